/*
 * Holds the action bar's display state: a three-way save/edit state plus two on/off flags.
 */
package com.dravelin.text2image.actionbar

data class ActionBarUiModel(
    val saveEditState: SaveEditState,
    val moreMenu: Boolean,
    val reportEnabled: Boolean,
) {

    enum class SaveEditState {
        HIDDEN,
        DISABLED,
        ENABLED,
    }

    companion object {
        /**
         * Preset with save/edit hidden and both flags set to false.
         */
        val hiddenModel = ActionBarUiModel(
            saveEditState = SaveEditState.HIDDEN,
            moreMenu = false,
            reportEnabled = false
        )
    }
}
