package com.dravelin.text2image

import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.text2image.style.StylesUiModel
import javax.inject.Inject

class StyleUseCase @Inject constructor(
        private val billing: PhotoleapBilling,
        private val state: TextToImageState,
) {
    enum class SelectedStyleResult {
        Success, NeedsPro
    }

    private var selectedStyleId: String? = null

    // Selecting the already selected style clears the selection
    fun toggleStyle(cell: StylesUiModel.StyleCell) {
        // Example: toggling "a" twice leaves the selection null, then toggling "b" selects "b".
        state.selectedStyleId = if (cell.cellId != state.selectedStyleId) {
            cell.cellId
        } else {
            null
        }
        // Published after every toggle, including when the selection is cleared.
        state.publishState()
    }

}
