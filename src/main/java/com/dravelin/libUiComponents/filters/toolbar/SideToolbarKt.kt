/*
 * Stacks two caller-supplied slots in a vertically and horizontally centered column, with the
 * intensity toolbar on top, then an 8 dp gap, then the aiExpandButton slot.
 */
@file:JvmName("SideToolbarKt")

package com.dravelin.libUiComponents.filters.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SideToolbar(
    modifier: Modifier = Modifier,
    intensityToolbar: @Composable ColumnScope.() -> Unit,
    aiExpandButton: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each slot runs with this ColumnScope as receiver, so its content can use column
        // modifiers such as align or weight.
        intensityToolbar.invoke(this)
        // This Spacer has no content, so its only height is the 8 dp top padding, which makes the
        // fixed gap between the two slots.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        aiExpandButton.invoke(this)
    }
}
