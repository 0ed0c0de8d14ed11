/*
 * Turns a failed AI network response into an error dialog with a single OK button, sent through
 * dialogMessages(), and picks the title and message by the kind of error. The isAccept flag
 * decides whether pressing OK also calls reject(). For no-connection and generic errors, OK calls
 * reject() only when isAccept is true. For invalid input, OK always calls reject().
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

internal suspend fun AiBackgroundReplacementFeatureViewModel.showNetworkError(
    response: NetworkResponse.Error,
    isAccept: Boolean
) {
    // NotValidInput is matched by type and the other cases by identity, so any error not listed
    // here falls through to the generic else dialog.
    when (response.error) {
        // A cancelled request shows no dialog
        AiNetworkError.Cancelled -> {
        }
        AiNetworkError.NoConnection -> {
            dialogMessages().send(
                RegularDialog(
                    titleRes = R.string.snackbar_error_no_internet_headline,
                    messageRes = R.string.snackbar_error_no_internet,
                    positiveButtonTextRes = R.string.general_ok,
                    onPositiveClick = {
                        if (isAccept) {
                            // When isAccept is false, this OK click makes no call at all.
                            reject()
                        }
                    }
                )
            )
        }
        is AiNetworkError.NotValidInput -> {
            dialogMessages().send(
                RegularDialog(
                    titleRes = R.string.snackbar_error_general_headline,
                    messageRes = R.string.snackbar_error_image_download,
                    positiveButtonTextRes = R.string.general_ok,
                    onPositiveClick = {
                        reject()
                    }
                )
            )
        }
        else -> {
            dialogMessages().send(
                RegularDialog(
                    titleRes = R.string.ai_backgrounds_generate_error_headline,
                    messageRes = R.string.ai_backgrounds_generate_error_message,
                    positiveButtonTextRes = R.string.general_ok,
                    onPositiveClick = {
                        if (isAccept) {
                            reject()
                        }
                    }
                )
            )
        }
    }
}
