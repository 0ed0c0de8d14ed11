/*
 * Shows a circular progress indicator with no progress value, so it spins without end, inset by 6
 * dp and drawn with a 3 dp stroke.
 */
@file:JvmName("LoadingKt")

package com.dravelin.libUiComponents.filters.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Loading(
    modifier: Modifier = Modifier
) {
    CircularProgressIndicator(
        modifier.padding(6.dp), strokeWidth = 3.dp
    )
}
