/*
 * Bundles read-only Compose State for the UI event, error dialog and pull-refresh flag with the
 * refresh and browse-packs callbacks.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.runtime.State

data class ResultsArgs(
    val event: State<AvatarRootViewModel.UIEvent>,
    val errorDialogState: State<AvatarRootViewModel.ErrorDialog>,
    val pullRefreshing: State<Boolean>,
    val onRefresh: () -> Unit,
    val onBrowsePacks: () -> Unit
)
