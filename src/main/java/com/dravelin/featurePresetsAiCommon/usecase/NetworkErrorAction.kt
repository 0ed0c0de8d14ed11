/*
 * Sends a one-button dialog to the view model's dialog channel. The dialog uses the network error
 * title and description strings, and its dismiss callback does nothing.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

class NetworkErrorAction(private val viewModel: AiFilterFeatureViewModel) {
    suspend fun execute() { viewModel.dialogChannel
        .send(RegularDialog(titleRes = R.string.ai_service_network_error_title,
          descriptionRes = R.string.ai_service_network_error_description,
          dismissButtonRes = R.string.general_Ok, onDismiss = {})) }
}
