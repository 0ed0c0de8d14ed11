package com.dravelin.featureEditor

/** Callback called when a dismissable dialog is clicked */
private class ClearDialogAction(private val fragment: EditorFragment) : () -> Unit {
  /**
   * Same effect as DialogButton.None: the view model clears the dialog.
   */
  override fun invoke() {
    fragment.viewModel.cleanDialog()
  }
}
