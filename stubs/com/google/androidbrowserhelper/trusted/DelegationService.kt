// Stand-in for android-browser-helper's DelegationService, which no registry here serves. androidx.browser's
// TrustedWebActivityService does the browser binding and notification delegation; this adds the extra
// command handlers and keeps the verified browser's token in shared preferences.
package com.google.androidbrowserhelper.trusted

import android.os.Bundle
import android.util.Base64

import androidx.browser.trusted.Token
import androidx.browser.trusted.TokenStore
import androidx.browser.trusted.TrustedWebActivityCallbackRemote
import androidx.browser.trusted.TrustedWebActivityService

open class DelegationService : TrustedWebActivityService() {

    private val handlers = mutableListOf<ExtraCommandHandler>()

    fun registerExtraCommandHandler(handler: ExtraCommandHandler) {
        handlers += handler
    }

    /**
     * The callback is dropped here, while the library's handlers receive it with the command.
     */
    override fun onExtraCommand(commandName: String, args: Bundle,
                                callback: TrustedWebActivityCallbackRemote?): Bundle? =
        handlers.firstNotNullOfOrNull { it.handleExtraCommand(commandName, args) }

    override fun getTokenStore(): TokenStore = object : TokenStore {
        private val preferences = getSharedPreferences("DelegationService", MODE_PRIVATE)

        override fun store(token: Token?) {
            val serialized = token?.let { Base64.encodeToString(it.serialize(), Base64.NO_WRAP) }
            preferences.edit().putString("token", serialized).apply()
        }

        override fun load(): Token? =
            preferences.getString("token", null)?.let { Token.deserialize(Base64.decode(it, Base64.NO_WRAP)) }
    }
}
