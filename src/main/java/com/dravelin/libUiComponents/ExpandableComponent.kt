/*
 * Stacks the header and, only while expanded is true, the content beneath it in one Column; the
 * caller holds and flips the flag.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExpandableComponent(
    expanded: Boolean = false,
    modifier: Modifier = Modifier,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        header()
        if (expanded) {
            content()
        }
    }
}
