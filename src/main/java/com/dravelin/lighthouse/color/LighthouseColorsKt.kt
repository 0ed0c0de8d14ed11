/*
 * Builds two ready-made LighthouseColors sets once, when this file's class is initialized, each
 * pairing Material colors with the matching Lighthouse theme variant in its default form.
 */
@file:JvmName("LighthouseColorsKt")

package com.dravelin.lighthouse.color

import androidx.compose.material.darkColors as materialDarkColors
import androidx.compose.material.lightColors as materialLightColors
import androidx.compose.ui.graphics.Color

/**
 * The Material light colors come from the library defaults unchanged; only the Lighthouse side is
 * supplied, through Light() and its default holder.
 */
public val lightColors: LighthouseColors = LighthouseColors(
    materialColors = materialLightColors(),
    themeColors = LighthouseThemeColorsVariant.Light()
)

/**
 * The Material dark slots get explicit 0xAARRGGBB values, where the 0xFF prefix means fully
 * opaque; secondary and secondaryVariant share one value.
 */
public val darkColors: LighthouseColors = LighthouseColors(
    materialColors = materialDarkColors(
        primary = Color(0xFFBB86FC),
        primaryVariant = Color(0xFF3700B3),
        secondary = Color(0xFF03DAC6),
        secondaryVariant = Color(0xFF03DAC6),
        background = Color(0xFF121212),
        surface = Color(0xFF121212),
        error = Color(0xFFCF6679),
        onPrimary = Color.Black,
        onSecondary = Color.Black,
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.Black,
    ),
    themeColors = LighthouseThemeColorsVariant.Dark()
)
