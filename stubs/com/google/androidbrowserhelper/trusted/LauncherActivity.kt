// Stand-in for android-browser-helper's LauncherActivity, which no registry here serves. No browser that
// hosts Trusted Web Activities exists here, so it opens the launching URL in a Custom Tab, the launcher's
// fallback.
package com.google.androidbrowserhelper.trusted

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent

open class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CustomTabsIntent.Builder().build().launchUrl(this, getLaunchingUrl())
    }

    /** The launching intent's data, else the DEFAULT_URL meta-data of this activity in the manifest. */
    protected open fun getLaunchingUrl(): Uri {
        intent.data?.let { return it }
        val metaData = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData
        return Uri.parse(metaData.getString("android.support.customtabs.trusted.DEFAULT_URL"))
    }
}
