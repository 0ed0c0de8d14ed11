/*
 * Maps each dialog button to a view model call: None and Retry2 clear the dialog, and Preview and
 * Retry navigate home.
 */
package com.dravelin.featureEditor

/** Callback called when buttons in a Dialog are clicked */
private class DialogButtonAction(
  private val fragment: EditorFragment,
  private val button: EditorViewModel.DialogButton
) : () -> Unit {
  override fun invoke() {
    // This when is an expression, so it must cover every button value.
    return when (button) {
      EditorViewModel.DialogButton.None -> fragment.viewModel.clearDialog()
      EditorViewModel.DialogButton.Preview -> fragment.viewModel.navigateHome()
      EditorViewModel.DialogButton.Retry -> fragment.viewModel.navigateHome()
      EditorViewModel.DialogButton.Retry2 -> fragment.viewModel.clearDialog()
    }
  }
}
