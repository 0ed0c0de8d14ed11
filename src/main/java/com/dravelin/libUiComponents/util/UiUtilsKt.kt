@file:JvmName("UiUtilsKt")

package com.dravelin.libUiComponents.util

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Landscape needs over 840dp, other orientations over 600dp; 700dp counts in portrait but not
 * landscape. Thresholds are strict, so exactly 600dp in portrait is not a tablet.
 */
@Composable
@ReadOnlyComposable
fun isTabletLayout(): Boolean {
    val configuration = LocalConfiguration.current
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        configuration.screenWidthDp > 840
    } else {
        configuration.screenWidthDp > 600
    }
}

/** A screen of a tablet's size, whatever its orientation: at least 600dp on its shorter side. */
@Composable
@ReadOnlyComposable
fun isLargeScreen(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600
