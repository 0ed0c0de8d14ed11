/*
 * Stacks three caller-supplied composable slots top to bottom in a full-width column, centered
 * horizontally. The caller owns each slot's content, and this function fixes only their order,
 * alignment and sizing.
 */
package com.dravelin.featureYouniverse.ui.preview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BottomSheet(
    modifier: Modifier,
    info: @Composable ColumnScope.() -> Unit,
    conceptProfile: @Composable ColumnScope.() -> Unit,
    button: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The call order sets the visual order: info on top, then the concept profile, then the
        // button last.
        info()
        conceptProfile()
        button()
    }
}
