/*
 * Wraps Firebase Crashlytics in a singleton whose methods forward a breadcrumb message, the user
 * id or a typed custom key straight to the Crashlytics instance. Each setter returns the object
 * itself so calls can be chained, as in Monitoring.start().setUserId(id). start only records an
 * "App Start" log line and does no setup of its own.
 */
package io.brirotor.twa.logging

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object Monitoring {

    fun start(): Monitoring {
        log("App Start")
        return this
    }

    fun setUserId(id: String): Monitoring {
        Firebase.crashlytics.setUserId(id)
        return this
    }

    fun log(message: String): Monitoring {
        Firebase.crashlytics.log(message)
        return this
    }

    fun setCustomData(key: String, value: Int): Monitoring {
        Firebase.crashlytics.setCustomKey(key, value)
        return this
    }

    fun setCustomData(key: String, value: Long): Monitoring {
        Firebase.crashlytics.setCustomKey(key, value)
        return this
    }

    fun setCustomData(key: String, value: Float): Monitoring {
        Firebase.crashlytics.setCustomKey(key, value)
        return this
    }

    fun setCustomData(key: String, value: String): Monitoring {
        Firebase.crashlytics.setCustomKey(key, value)
        return this
    }

    fun setCustomData(key: String, value: Boolean): Monitoring {
        Firebase.crashlytics.setCustomKey(key, value)
        return this
    }

    /**
     * Throws every time to produce a crash report, so control never returns to the caller.
     */
    fun testCrash() {
        throw RuntimeException("Test Crash")
    }
}
