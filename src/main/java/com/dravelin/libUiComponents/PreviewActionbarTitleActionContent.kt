/*
 * Previews ModalActionbar with a title and one action. It reuses the close icon and the close
 * description string for both the title and the action.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewActionbarTitleAction() {
    ModalActionbar(previewActionbarTitleActionOnClose, stringResource(R.string.cd_close),
        listOf(ActionbarAction(R.drawable.close, R.string.cd_close,
            previewActionbarTitleActionOnClick)))
}
