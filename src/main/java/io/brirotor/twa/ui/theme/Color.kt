/*
 * Gold and blue palettes in light, default and dark shades, all fully opaque ARGB.
 */
package io.brirotor.twa.ui.theme

import androidx.compose.ui.graphics.Color

val GoldLight = Color(0xFFFFDC85)
val GoldDefault = Color(0xFFFFCF70)
val GoldDark = Color(0xFFC48F46)

val BlueLight = Color(0xFF42A4FF)
val BlueDefault = Color(0xFF1861B9)
val BlueDark = Color(0xFF081E47)
