/*
 * Renders ButtonText inside EternityTheme in light and dark mode with dynamic colour off. It then
 * checks the window's status bar colour and that the composed text reads Play.
 */
package io.brirotor.twa

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import io.brirotor.twa.ui.theme.BlueDefault
import io.brirotor.twa.ui.theme.BlueLight
import io.brirotor.twa.ui.theme.EternityTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @Test
    fun themeShowsTheTextAndColoursTheStatusBar() {
        for ((darkTheme, statusBar) in listOf(false to BlueLight, true to BlueDefault)) {
            val activity = buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { EternityTheme(darkTheme = darkTheme, dynamicColor = false) { ButtonText("Play") } }
            // Idling the main looper lets composition and its effects run before the status bar
            // colour is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(statusBar.toArgb(), activity.window.statusBarColor)
            // The content view holds the ComposeView, whose first child is the root that exposes
            // the semantics tree.
            val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
            // Passing true reads the merged tree, and each node's Text list is flattened, so any
            // extra text would fail the list compare.
            val texts = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            assertEquals(listOf("Play"), texts.map { it.text })
        }
    }
}
