/*
 * Shows bundleScreen in the IDE preview with the Empty UI event, ErrorDialog.None and loading set
 * to false, plus two callbacks that do nothing. Each state sits in remember, so recompositions of
 * the preview reuse the same holders.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Suppress("FunctionName")
@Preview(showBackground = true)
@Composable
private fun PreviewBundlesEmptyList() {
    Column {
        val events = remember { mutableStateOf(AvatarRootViewModel.UIEvent.Empty) }
        val dialog = remember { mutableStateOf(AvatarRootViewModel.ErrorDialog.None) }
        val isLoading = remember { mutableStateOf(false) }
        bundleScreen(events, dialog, isLoading, PreviewBundlesEmptyListNoOp1, PreviewBundlesEmptyListNoOp2)
    }
}
