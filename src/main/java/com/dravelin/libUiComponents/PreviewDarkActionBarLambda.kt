/*
 * Renders DarkActionBar inside AppTheme with no items, so only the center icon appears.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.libStyle.AppTheme

@Preview
@Composable
fun PreviewDarkActionBar() {
    AppTheme {
        DarkActionBar(items = null, rightItem = null)
    }
}
