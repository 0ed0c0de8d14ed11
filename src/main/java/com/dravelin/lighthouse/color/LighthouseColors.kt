/*
 * Bundles Material colors with a Lighthouse theme variant and, through Kotlin delegation, answers
 * every theme color read from that variant.
 */
package com.dravelin.lighthouse.color

import androidx.compose.material.Colors

public data class LighthouseColors(
    val materialColors: Colors,
    val themeColors: LighthouseThemeColorsVariant,
) : LighthouseThemeColors by themeColors {
}
