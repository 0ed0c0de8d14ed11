/*
 * Previews ModalActionbar with no title and an empty action list.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewActionbar() {
    ModalActionbar(previewActionbarOnClose, null, emptyList())
}
