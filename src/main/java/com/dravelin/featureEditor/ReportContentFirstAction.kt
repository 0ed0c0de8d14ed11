/*
 * Used as a callback, forwards a first-button click to the report-content use case.
 */
package com.dravelin.featureEditor

private class ReportContentFirstAction(private val fragment: EditorFragment) : () -> Unit {
  override fun invoke() =
    with(fragment) {
      viewModel.reportContentUseCase.onFirstButtonClicked()
      return@with
    }
}
