/*
 * Emits a change-image warning that holds the bitmap and the state it came from; accepting it
 * opens the picker, clears the undo and redo history, then changes the image.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import com.dravelin.featurePresetsAiCommon.model.ChangeImageWarning
import kotlinx.coroutines.launch

fun PresetsAllAiViewModel.showWarning(bitmap: Bitmap) {
    viewModelScope.launch {
        uiState.emit(
            PresetsAiUiState.ShowChangeImageWarning(
                previousState = comingFrom,
                bitmap = bitmap,
                ChangeImageWarning(
                    onAccept = {
                        navigateToImagePicker()
                        // Forget the edit history of the previous image
                        val history = historyUseCase.filterHistory
                        synchronized(history) {
                            // Both stacks are cleared under the history object's lock, so other
                            // code synchronized on it never sees only one of them cleared.
                            history.undoStack.clear()
                            history.redoStack.clear()
                        }
                        viewModelScope.launch {
                            // changeImage runs in its own coroutine, only after
                            // navigateToImagePicker has returned and the history is cleared.
                            changeImage()
                        }
                    },
                    openDialog = mutableStateOf(true)
                )
            )
        )
    }

}
