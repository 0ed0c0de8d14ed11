/*
 * Lays out a list row from caller-supplied slots: a left icon, a title stacked over a subtitle,
 * then a right icon.
 */
package com.dravelin.libUiComponents.link

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LinkItem(
    modifier: Modifier = Modifier,
    leftIcon: @Composable RowScope.() -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    subTitle: @Composable ColumnScope.() -> Unit,
    rightIcon: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        leftIcon()
        // Weight 1f gives this text column all width the two icons leave, pushing the right icon
        // to the row's end; CenterVertically overrides the row's Top alignment for this column
        // alone.
        Column(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            title()
            subTitle()
        }
        rightIcon()
    }
}
