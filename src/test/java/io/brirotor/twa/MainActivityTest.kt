/*
 * Drives MainActivity under Robolectric. The first test checks the view intent fired at launch and
 * the locked orientation. The second walks the notification explanation dialog, the permission
 * request it leads to and how results are logged, and shows the dialog is skipped once the
 * permission is held.
 */
package io.brirotor.twa

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchOpensTheWebAppForThePlayStoreInLandscape() {
        // setup runs create, start and resume, so the launch has already happened before these
        // checks.
        val activity = buildActivity(MainActivity::class.java).setup().get()
        val launchUrl = activity.getString(activity.resources.getIdentifier("launchUrl", "string", activity.packageName))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The URL from the launchUrl string resource gets the AppPlatform=GooglePlayStore query
        // before it is opened.
        assertEquals("$launchUrl?AppPlatform=GooglePlayStore", opened.dataString)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }

    @Test
    fun notificationPermissionIsAskedThroughTheExplanation() {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.AllowNotificationsQ),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(activity.getString(R.string.AllowPushNotificationsRationale),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        // The click's work is posted to the main looper, which must be idled before the permission
        // request shows up.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(MainActivity.REQUEST_NOTIF_REQUEST_CODE, request.requestCode)
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)

        activity.onRequestPermissionsResult(MainActivity.REQUEST_NOTIF_REQUEST_CODE, arrayOf(POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denied result (-1) under the matching code is logged once, while the granted result
        // under code 7 leaves no log line, so only the activity's own request code is handled.
        activity.onRequestPermissionsResult(7, arrayOf(POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("Request for post notifications: $POST_NOTIFICATIONS\n -1"),
            ShadowLog.getLogsForTag("MainActivity").map { it.msg })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS)
        buildActivity(MainActivity::class.java).setup()
        // The count still holds only the first activity's dialog: with the permission granted, a
        // new launch shows no explanation.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
