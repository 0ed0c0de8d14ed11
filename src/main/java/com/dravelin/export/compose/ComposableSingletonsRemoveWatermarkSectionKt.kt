/*
 * Holds one reusable composable that shows RemoveWatermarkSection with fixed values: a new state
 * set to true, default Modifier and empty callbacks.
 */
package com.dravelin.export.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

internal object ComposableSingletonsRemoveWatermarkSectionKt {
    @JvmField
    var removeWatermarkSectionContent: @Composable () -> Unit = {
        RemoveWatermarkSection(
            mutableStateOf(true), true, Modifier,
            {}, {},
            {}, false
        )
    }
}
