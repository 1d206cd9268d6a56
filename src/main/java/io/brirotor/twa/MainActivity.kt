/*
 * Launches the web app through the browser helper's launcher activity and adds a platform query
 * parameter to the start URL. On creation it sets the screen orientation by API level. On Android
 * 13 and later, if notifications are not yet allowed, it shows a rationale dialog first. Tapping
 * OK sends the system permission request, and its outcome comes back to onRequestPermissionsResult
 * under the shared request code, where it is only logged.
 */
package io.brirotor.twa

import android.Manifest
import android.app.ActivityManager
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.androidbrowserhelper.trusted.LauncherActivity

class MainActivity : LauncherActivity() {

    companion object {
        const val REQUEST_NOTIF_REQUEST_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lock the screen to landscape on newer API levels
        requestedOrientation = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            // The test above is strict, so API 26 (O) and below land here and keep whatever
            // orientation the system chooses.
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // This check runs on every onCreate, so a user who declined sees the dialog again at each
        // launch; below API 33 no dialog appears at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            showExplanation(getString(R.string.AllowNotificationsQ),
                getString(R.string.AllowPushNotificationsRationale),
                Manifest.permission.POST_NOTIFICATIONS, REQUEST_NOTIF_REQUEST_CODE)
        }
    }

    /**
     * Keeps the URL the base launcher would open, along with any query it already has, and appends
     * AppPlatform=GooglePlayStore after those parameters.
     */
    override fun getLaunchingUrl(): Uri {
        return super.getLaunchingUrl()
            .buildUpon()
            .appendQueryParameter("AppPlatform", "GooglePlayStore")
            .build()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // Only the notification request code is handled, and only by logging: for one
            // permission that was granted, the second part reads 0, the value of
            // PERMISSION_GRANTED.
            REQUEST_NOTIF_REQUEST_CODE -> {
                Log.d("MainActivity", "Request for post notifications: " +
                        "${permissions.joinToString(" - ")}\n ${grantResults.joinToString()}")
            }
        }
    }

    /**
     * A new dialog is built on each call; only the positive button leads to the request, so
     * dismissing it skips the request for this launch.
     */
    private fun showExplanation(title: String, message: String, permission: String, permissionRequestCode: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.OK) { _, _ ->
                requestPermission(permission, permissionRequestCode)
            }
            .create()
            .show()
    }

    private fun requestPermission(permissionName: String, permissionRequestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(permissionName), permissionRequestCode)
    }

    private fun __debug_getRunningServices() {
        // For debug purpose
        // Get the list of running background service to make sure things a travaillin'
        val serviceController = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        Log.i("MainActivity", "Checking for running services...")
        val runningServices = serviceController.getRunningServices(100)
        for(running in runningServices) {
            Log.i("MainActivity", "Service running: ${running.service.className}")
        }
    }
}
