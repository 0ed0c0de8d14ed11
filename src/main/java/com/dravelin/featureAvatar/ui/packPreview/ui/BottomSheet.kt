/*
 * Lays out three caller-supplied slots top to bottom in one full-width column, keeping their order
 * fixed.
 */
package com.dravelin.featureAvatar.ui.packPreview.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BottomSheet(
        modifier: Modifier,
        info: @Composable ColumnScope.() -> Unit,
        conceptProfile: @Composable ColumnScope.() -> Unit,
        button: @Composable ColumnScope.() -> Unit
) {
    Column(
            modifier = modifier.fillMaxWidth(),
    ) {
        // Each slot runs inside ColumnScope, so it can use weight or align.
        info()
        conceptProfile()
        button()
    }
}
