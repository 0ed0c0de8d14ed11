/*
 * Sends the same one-button network error dialog as the other network error action, but with the
 * second title and description strings and a dismiss callback that does nothing.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

class NetworkErrorAltAction(private val viewModel: AiFilterFeatureViewModel) {
    suspend fun execute() { viewModel.dialogChannel
        .send(RegularDialog(titleRes = R.string.ai_service_network_error_title2,
          descriptionRes = R.string.ai_service_network_error_description2,
          dismissButtonRes = R.string.general_Ok, onDismiss = {})) }
}
