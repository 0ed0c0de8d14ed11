/*
 * Provides a composable that shows SnapLines for a SnappingState whose Size comes from fixed pixel
 * dimensions converted to dp.
 */
package com.dravelin.featureEditor.ui

import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import com.dravelin.featureEditor.snaplines.SnappingState

val snapLinesComposable: @Composable () -> Unit =
    {
        val width = with(LocalDensity.current) { 1000.toDp().value.toInt() }
        val height = with(LocalDensity.current) { 2000.toDp().value.toInt() }
        SnapLines(mutableStateOf(SnappingState(Size(width, height))))
    }
