/*
 * Previews ModalActionbar with a title and an empty action list, which leaves the trailing row
 * with zero width.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewActionbarTitle() {
    ModalActionbar(previewActionbarTitleOnClose, stringResource(R.string.cd_close),
        emptyList())
}
