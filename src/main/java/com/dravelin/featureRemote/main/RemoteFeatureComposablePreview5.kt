/*
 * Preview of RemoteFeatureComposable in its None state, with callbacks that do nothing and no
 * error, so it shows the spinner layout without a dialog.
 */
package com.dravelin.featureRemote.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.featureRemote.data.RemoteFeatureError
import com.dravelin.featureRemote.data.UiModel

@Suppress("UnusedPrivateMember", "UnstableApiUsage")
@Preview
@Composable
private fun RemoteFeatureComposablePreview() {
    // remember keeps the same State across preview recompositions.
    val previewState = remember {
        mutableStateOf(RemoteFeatureError.None.instance)
    }
    RemoteFeatureComposable(
        feature = UiModel.None,
        onItemClick = {},
        onActionBarItemClick = {},
        errorDialogState = previewState,
        onDismissDialog = {}
    )
}
