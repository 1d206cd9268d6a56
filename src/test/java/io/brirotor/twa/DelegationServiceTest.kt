/*
 * Checks the service a browser binds for the web app. It covers the answers to the digital goods
 * commands and checks that the manifest routes the trusted web activity bind action to it.
 */
package io.brirotor.twa

import android.content.Intent
import android.os.Bundle
import io.brirotor.twa.services.DelegationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildService
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegationServiceTest {

    @Test
    fun digitalGoodsCommandsGetTheUnpaidAnswer() {
        val service = buildService(DelegationService::class.java).create().get()
        // Details come back with response code 0 and an empty itemDetails array, so the web app is
        // offered no products.
        val details = service.onExtraCommand("getDetails", Bundle(), null)!!
        assertEquals(0, details.getInt("responseCode"))
        assertEquals(0, details.getParcelableArray("itemDetails")!!.size)
        assertEquals(0, service.onExtraCommand("listPurchases", Bundle(), null)!!.getParcelableArray("purchases")!!.size)
        // Consume answers 8, the item-not-owned code, and a command no handler knows gets null.
        assertEquals(8, service.onExtraCommand("consume", Bundle(), null)!!.getInt("responseCode"))
        assertNull(service.onExtraCommand("checkNotificationPermission", Bundle(), null))

        val bind = Intent("android.support.customtabs.trusted.TRUSTED_WEB_ACTIVITY_SERVICE")
            .addCategory(Intent.CATEGORY_DEFAULT).setPackage(service.packageName)
        // A browser finds the service through this action, so the manifest must declare it for
        // this class in this package.
        assertEquals(DelegationService::class.java.name, service.packageManager.resolveService(bind, 0)!!.serviceInfo.name)
    }
}
