/*
 * Provides a composable that shows LayerOptions for Quad.fromSize of a fixed 400 by 800 Size.
 */
package com.dravelin.featureEditor.ui

import android.util.Size
import androidx.compose.runtime.Composable
import com.dravelin.libMaths.Quad

val layerOptionsComposable: @Composable () -> Unit =
    { LayerOptions(Quad.fromSize(Size(400, 800))) }
