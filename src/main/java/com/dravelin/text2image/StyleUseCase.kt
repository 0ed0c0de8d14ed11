package com.dravelin.text2image

import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.text2image.style.StylesUiModel
import javax.inject.Inject

class StyleUseCase @Inject constructor(
        private val billing: PhotoleapBilling,
        val state: TextToImageState,
) {
    enum class SelectedStyleResult {
        Success, NeedsPro
    }

    /**
     * The pro style the user picked without premium, kept until the subscription screen returns.
     */
    var styleId: String? = null

    /**
     * A pro style needs premium: without it the style is only remembered and NeedsPro is returned.
     */
    fun selectStyle(cell: StylesUiModel.StyleCell): SelectedStyleResult {
        if (cell.isPro && billing.premiumStatus !is PremiumStatus.Premium) {
            styleId = cell.id
            return SelectedStyleResult.NeedsPro
        }
        toggleStyle(cell)
        return SelectedStyleResult.Success
    }

    // Selecting the already selected style clears the selection
    fun toggleStyle(cell: StylesUiModel.StyleCell) {
        // Example: toggling "a" twice leaves the selection null, then toggling "b" selects "b".
        state.selectedStyleId = if (cell.id != state.selectedStyleId) {
            cell.id
        } else {
            null
        }
        // Published after every toggle, including when the selection is cleared.
        state.publishState()
    }

}
