/*
 * Previews ModalActionbar with a title and two identical actions. Each action has its own no-op
 * callback, and the preview shows the 4dp gap inserted before the second icon.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun PreviewActionbarTitleActions() {
    ModalActionbar(previewActionbarTitleActionsOnClose,
        stringResource(R.string.cd_close), listOf(
                   ActionbarAction(R.drawable.close, R.string.cd_close,
            previewActionbarTitleActionsOnClick),
        ActionbarAction(R.drawable.close, R.string.cd_close,
            previewActionbarTitleActionsSecondOnClick),
    ))
}
