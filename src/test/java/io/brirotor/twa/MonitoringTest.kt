/*
 * Checks that app lifecycle events and the Monitoring helpers reach the shared crash-report
 * client, read back through its user id, log lines and custom keys.
 */
package io.brirotor.twa

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.brirotor.twa.logging.Monitoring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MonitoringTest {

    private val crashReport = Firebase.crashlytics

    @Test
    fun appStartAndLowMemoryReachTheCrashLog() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest must name EternityApp as the application, since its start is expected to
        // have written the latest log line.
        assertTrue(app is EternityApp)
        assertEquals("App Start", crashReport.logs.last())
        app.onLowMemory()
        assertEquals("Warning! Low Memory", crashReport.logs.last())
    }

    @Test
    fun chainedCallsReachTheCrashReport() {
        Monitoring.setUserId("player-7").log("Level loaded")
            .setCustomData("level", 3).setCustomData("coins", 5_000_000_000L).setCustomData("speed", 1.5f)
            .setCustomData("mode", "story").setCustomData("muted", true)
        assertEquals("player-7", crashReport.userId)
        assertEquals("Level loaded", crashReport.logs.last())
        // 5_000_000_000 is beyond Int range, so this checks that the Long overload keeps a Long;
        // the map compare would fail if 3 came back as any type but Int.
        assertEquals(mapOf("level" to 3, "coins" to 5_000_000_000L, "speed" to 1.5f, "mode" to "story", "muted" to true),
            crashReport.customKeys)
        assertEquals("Test Crash", assertThrows(RuntimeException::class.java) { Monitoring.testCrash() }.message)
    }
}
