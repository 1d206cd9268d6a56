package io.brirotor.twa.services

import android.util.Log

import com.google.androidbrowserhelper.playbilling.digitalgoods.DigitalGoodsRequestHandler

/**
 * New custom service to handle the Google Play Request handler.
 */
class DelegationService : com.google.androidbrowserhelper.trusted.DelegationService() {

    override fun onCreate() {
        super.onCreate()
        Log.i("DelegationService", "Delegation service created")
        // Adds the Play Billing digital goods handler on top of the base delegation commands; it
        // uses the application context so it does not hold this service.
        this.registerExtraCommandHandler(DigitalGoodsRequestHandler(applicationContext))
    }
}
