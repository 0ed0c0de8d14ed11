/*
 * Holds either no results, or the result list together with the currently selected result.
 */
package com.dravelin.text2image.results

sealed interface ResultsUiModel {
    object NoResults : ResultsUiModel

    data class Results(
        val selectedResult: ResultUiModel,
        val results: List<ResultUiModel>,
    ) : ResultsUiModel
}
