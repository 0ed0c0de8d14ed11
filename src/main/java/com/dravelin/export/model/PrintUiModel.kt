/*
 * States of the print flow; only Error carries data: the failed item and its dialog text.
 */
package com.dravelin.export.model

sealed interface PrintUiModel {
    object None : PrintUiModel

    object Prepare : PrintUiModel

    object Redirect : PrintUiModel

    object Enhance : PrintUiModel

    data class Error(val errorMessage: PrintDialogErrorMessage, val printItem: PrintItem) : PrintUiModel
}
