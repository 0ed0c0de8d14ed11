/*
 * Groups Compose State holders for the view model's current UI event, error dialog and
 * pull-refresh flag with the create and refresh callbacks. Readers see new values through each
 * State rather than through a new ResultsArgs.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import androidx.compose.runtime.State

data class ResultsArgs(val event: State<YouniverseBundlesListViewModel.UIEvent?>,
                       val errorDialogState: State<YouniverseBundlesListViewModel.ErrorDialog?>,
                       val pullRefreshing: State<Boolean>,
                       val onCreate: () -> Unit,
                       val onRefresh: () -> Unit)
