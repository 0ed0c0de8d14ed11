package com.dravelin.libUiComponents.imageResultsUi

/**
 * Holds the UI state of a result of network operation to obtain images.
 */
data class ResultsUiState(
    /**
     * The list of the states of the image results.
     * In case of an error returned on one or more of the requests - it will be represented
     * as [SingleResultUiState.Error] in the list.
     */
    val resultStates: List<SingleResultUiState>,
    /**
     * The currently selected item, if any.
     */
    val selectedImage: SingleResultUiState.Success?
)
