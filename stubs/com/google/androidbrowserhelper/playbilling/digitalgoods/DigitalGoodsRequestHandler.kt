// Stand-in for android-browser-helper's Play Billing digital goods handler, which no registry here serves.
// Billing is not rebuilt: it answers unpaid, with no items and no purchases, and refuses to consume.
package com.google.androidbrowserhelper.playbilling.digitalgoods

import android.content.Context
import android.os.Bundle

import com.google.androidbrowserhelper.trusted.ExtraCommandHandler

/**
 * Context and args are ignored here, while the library's handler queries Play Billing.
 */
class DigitalGoodsRequestHandler(context: Context) : ExtraCommandHandler {

    override fun handleExtraCommand(commandName: String, args: Bundle): Bundle? = when (commandName) {
        "getDetails" -> answer(RESPONSE_OK, "itemDetails")
        "listPurchases", "listPurchaseHistory" -> answer(RESPONSE_OK, "purchases")
        "consume" -> answer(RESPONSE_ITEM_NOT_OWNED)
        else -> null
    }

    private fun answer(responseCode: Int, emptyList: String? = null) = Bundle().apply {
        putInt("responseCode", responseCode)
        emptyList?.let { putParcelableArray(it, emptyArray()) }
    }

    companion object {
        // Play Billing's response codes.
        const val RESPONSE_OK = 0
        const val RESPONSE_ITEM_NOT_OWNED = 8
    }
}
