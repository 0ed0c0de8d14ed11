/*
 * Holds one reusable composable that shows ProgressSpinner with no arguments.
 */
package com.dravelin.export.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingSpinnerKt {
    @JvmField
    var spinnerContent: @Composable () -> Unit = {
        ProgressSpinner()
    }
}
