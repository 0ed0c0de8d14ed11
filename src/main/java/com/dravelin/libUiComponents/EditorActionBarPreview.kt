/*
 * Holds a private composable lambda that renders ToolbarActionBar with accept/reject hidden and
 * disabled, a title resource of 0 and no accept or reject callbacks.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable

import com.dravelin.libUiComponents.data.ActionBar

private val editorActionBarPreviewLambda: @Composable () -> Unit = {
    ToolbarActionBar(
        actionBar = ActionBar(
            acceptRejectVisible = false,
            acceptEnabled = false,
            rejectEnabled = false,
            titleRes = 0,
            onAccept = null,
            onReject = null,
        )
    )
}
