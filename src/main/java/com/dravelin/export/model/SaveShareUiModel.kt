/*
 * Save or share progress states; Error carries the dialog to show.
 */
package com.dravelin.export.model

sealed interface SaveShareUiModel {

    object None : SaveShareUiModel

    object Loading : SaveShareUiModel

    data class Error(val errorMessage: DialogErrorMessage) : SaveShareUiModel
}
