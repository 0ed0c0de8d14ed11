/*
 * Holds a private composable lambda that renders ActionBarButtonAndIcon with a tick icon, a
 * confirm label and an empty click handler, padded 8 dp by 11 dp.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val darkActionBarPreviewLambda: @Composable () -> Unit = {
    ActionBarButtonAndIcon(
        ActionBarItem(
            icon = R.drawable.vd_tickmark,
            text = R.string.confirm,
            onIconClick = {}
        ),
        Modifier.padding(horizontal = 8.dp, vertical = 11.dp)
    )
}
