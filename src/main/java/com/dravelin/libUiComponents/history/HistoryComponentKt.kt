/*
 * Provides composables for an undo/redo control. HistoryComponent places two caller-supplied slots
 * in a start-aligned, vertically centred row. HistoryAction draws a drawable resource that
 * forwards clicks only while enabled.
 */
package com.dravelin.libUiComponents.history

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Lays out the undo and redo components next to each other in a row.
 */
@Composable
fun HistoryComponent(
    modifier: Modifier = Modifier,
    undoComponent: @Composable RowScope.() -> Unit,
    redoComponent: @Composable RowScope.() -> Unit
) {
    // Arrangement.Start adds no gap between the two slots, so any spacing must come from the
    // slots' own modifiers.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Undo is composed first, so it sits before redo in reading order.
        undoComponent()
        redoComponent()
    }
}

/**
 * A clickable icon for a single history action.
 */
@Composable
fun HistoryAction(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // When disabled, taps are ignored but the icon is drawn unchanged, with no dimming applied
    // here.
    Image(
        painter = painterResource(iconRes),
        contentDescription = stringResource(contentDescriptionRes),
        modifier = modifier.clickable(enabled = enabled, onClick = { onClick() })
    )
}
