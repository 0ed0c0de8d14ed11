/*
 * Used as a callback, forwards a second-button click to the report-content use case.
 */
package com.dravelin.featureEditor

private class ReportContentSecondAction(private val fragment: EditorFragment) : () -> Unit {
  override fun invoke() =
    with(fragment) {
      viewModel.reportContentUseCase.onSecondButtonClicked()
      return@with
    }
}
