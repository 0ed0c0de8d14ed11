/*
 * Forwards a dialog dismissal, as a no-argument callback, to the view model's report-content use
 * case.
 */
package com.dravelin.featureEditor

internal class DialogDismissAction constructor(
        private val fragment: EditorFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.reportContentUseCase
                .onDialogDismissed()
    }
}
