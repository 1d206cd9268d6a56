/*
 * Builds the app's Material 3 theme. EternityTheme picks a colour scheme, tints the status bar to
 * match, and wraps its content in MaterialTheme with the shared typography. The fixed dark and
 * light schemes below use the palette colours and serve as the fallback when dynamic colour is off
 * or unavailable.
 */
package io.brirotor.twa.ui.theme

import android.app.Activity
import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme(
    primary = BlueDefault,
    secondary = GoldDefault,
    tertiary = Color.Black
)

private val LightColorScheme = lightColorScheme(
    primary = BlueLight,
    secondary = GoldDefault,
    tertiary = Color.Black
)

@Composable
fun EternityTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Order matters: on API 31 and up, dynamic colour wins over the fixed schemes, so there
    // darkTheme only chooses between the dynamic dark and light variants.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in the layout preview, where there is no real activity window to change; SideEffect
    // applies the status bar change after each successful composition.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
