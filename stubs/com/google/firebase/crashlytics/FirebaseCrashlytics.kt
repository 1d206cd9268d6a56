// Stand-in for the Crashlytics crash-report client, which no registry here serves. There is no server:
// it keeps what a later crash report would carry, the user id, the log lines in order and each custom
// key's latest value.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    val logs = mutableListOf<String>()
    /**
     * This accepts any value, unlike the real client's typed setCustomKey overloads.
     */
    val customKeys = mutableMapOf<String, Any>()

    fun setUserId(id: String) {
        userId = id
    }

    fun log(message: String) {
        logs += message
    }

    fun setCustomKey(key: String, value: Any) {
        customKeys[key] = value
    }

    companion object {
        val instance = FirebaseCrashlytics()
    }
}
