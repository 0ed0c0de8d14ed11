/*
 * Whenever the fragment's view lifecycle is at least STARTED, sets Compose content on the
 * add-image container that collects the toolbar use case's bottom-dialog trait flow and renders
 * the matching bottom dialog inside the app theme. The last non-null trait is kept in remembered
 * state, so the dialog stays composed when the flow emits null.
 */
package com.dravelin.featureEditor

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dravelin.featureEditor.ui.PresetsBottomPanel
import com.dravelin.libStyle.AppTheme
import com.dravelin.photoleap.featureToolbar.action.BottomDialog

internal suspend fun EditorFragment.observeBottomDialogs() {
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    binding.buttonAddImageContainer.setContent {
      val uiState by
      viewModel.toolbarUseCase
        .bottomDialogTraitFlow
        .collectAsState(initial = null)
      // Remembered across recompositions, so it keeps the last non-null trait.
      val model = remember { mutableStateOf(uiState) }
      // Null emissions, including the initial null, leave the retained trait unchanged.
      if (uiState != null) {
        model.value = uiState
      }
      val bottomDialog =
        model.value
          ?.getBottomDialog()
          ?.collectAsState(initial = null)
          ?.value
      // Nothing is drawn until a trait has arrived and its dialog flow has emitted a non-null
      // value.
      if (bottomDialog != null) {
        AppTheme {
          when (bottomDialog) {
            is BottomDialog.PresetsBottomPanel -> {
              // visible reads the live uiState, not the retained one, so it is false
              // while uiState is null.
              PresetsBottomPanel(
                bottomDialog = bottomDialog as BottomDialog.PresetsBottomPanel,
                visible =
                  uiState
                    ?.getBottomDialog()
                    ?.collectAsState(initial = null)
                    ?.value is BottomDialog.PresetsBottomPanel
              )
            }
            is BottomDialog.Text -> {
              val textDialog = bottomDialog as BottomDialog.Text
              // While the text dialog is shown, back presses call its onClose.
              BackHandler(onBack = textDialog.onClose)
              TextBoxWithArrow(textDialog.text, textDialog.onNext, textDialog.onClose)
            }
            is BottomDialog.CategoriesBottomSheet -> {
              renderCategoriesBottomSheet(bottomDialog as BottomDialog.CategoriesBottomSheet)
            }
            BottomDialog.None ->
              /* no op */
              Unit
          }
        }
      }
    }
  }
}
