/*
 * Builds a close callback that first applies the feature's config file, if there is one, then
 * sends Close on the action channel.
 */
package com.dravelin.featurePresetsAiCommon.ui

import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import kotlinx.coroutines.launch

fun PresetsAllAiViewModel.navigateToImagePickerOnClose(): () -> Unit {
    return {
        feature.configFile?.also {
            configFetcher.applyConfig(it)
        }
        viewModelScope.launch {
            actionChannel.send(PresetsAiAction.Close)
        }
    }
}
