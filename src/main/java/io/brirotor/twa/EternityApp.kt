/*
 * Application entry point that records an app-start breadcrumb and logs low-memory warnings to
 * crash reporting.
 */
package io.brirotor.twa

import android.app.Application

import io.brirotor.twa.logging.Monitoring

class EternityApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Monitoring.start()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Monitoring.log("Warning! Low Memory")
    }
}
