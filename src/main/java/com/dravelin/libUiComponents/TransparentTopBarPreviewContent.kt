/*
 * Previews TransparentTopBar with a bare Modifier, so the box wraps only the padded close icon.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TransparentTopBarPreview() {
    TransparentTopBar(modifier = Modifier, onClose = transparentTopBarPreviewOnClose)
}
