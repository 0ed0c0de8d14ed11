package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import kotlinx.coroutines.launch

/**
 * Callback for a generated Pro filter bitmap; runs [handleProFilterResult] in the view model's
 * scope.
 */
internal class HandleProFilterCallback(
    private val viewModel: PresetsAllAiViewModel,
    private val item: PresetItem
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // invoke cannot suspend, so the handler runs in a coroutine on viewModelScope. It is
        // cancelled with the view model.
        viewModel.viewModelScope.launch {
            viewModel.handleProFilterResult(bitmap, item)
        }
    }
}
