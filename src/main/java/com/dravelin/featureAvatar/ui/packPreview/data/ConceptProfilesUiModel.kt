/*
 * Describes the states of the profile selection list: loading, an error with retry text, no list,
 * and loaded items. Each state carries a heading string and a flag saying whether confirmation
 * should be triggered.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

import androidx.annotation.StringRes
import com.dravelin.featureAvatar.R

sealed class ConceptProfilesUiModel(
    @StringRes
    open val title: Int? = R.string.select_profile,
    open val shouldTriggerConfirmation: Boolean = false
) {
    object Loading : ConceptProfilesUiModel(shouldTriggerConfirmation = false)
    data class Error(
        @StringRes val errorDescription: Int = R.string.something_went_wrong,
        @StringRes val buttonText: Int = R.string.try_again
    ) : ConceptProfilesUiModel(shouldTriggerConfirmation = false)

    /**
     * None is the only state without a title, and it keeps the default false confirmation flag.
     */
    object None : ConceptProfilesUiModel(title = null)
    data class Success(
        val items: List<ConceptUserProfileUiModel>,
        override val shouldTriggerConfirmation: Boolean
    ) : ConceptProfilesUiModel(
        title = R.string.select_profile,
        shouldTriggerConfirmation = shouldTriggerConfirmation
    )
}
