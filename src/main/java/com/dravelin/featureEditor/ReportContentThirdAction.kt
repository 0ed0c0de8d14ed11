/*
 * Used as a callback, forwards a third-button click to the report-content use case.
 */
package com.dravelin.featureEditor

private class ReportContentThirdAction(private val fragment: EditorFragment) : () -> Unit {
  override fun invoke() =
    with(fragment) {
      viewModel.reportContentUseCase.onThirdButtonClicked()
      return@with
    }
}
