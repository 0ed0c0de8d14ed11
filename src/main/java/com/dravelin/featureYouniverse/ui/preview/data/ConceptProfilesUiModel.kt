/*
 * States of the concept profile picker. Each state carries an optional header title resource and a
 * confirmation flag. None has no title, while Loading, Success and Error share the same header
 * title.
 */
package com.dravelin.featureYouniverse.ui.preview.data

import androidx.annotation.StringRes
import com.dravelin.featureYouniverse.R

internal sealed class ConceptProfilesUiModel(
    @StringRes val titleRes: Int? = null,
    open val shouldTriggerConfirmation: Boolean = false
) {

    object None : ConceptProfilesUiModel()

    object Loading : ConceptProfilesUiModel(R.string.generate_bottom_sheet_emcapsulated_header_title, false)

    /**
     * Only Success can set shouldTriggerConfirmation to true; it overrides the property and
     * forwards the value to the base constructor, while the other states pass false.
     */
    data class Success(
        val items: List<ConceptUserProfileUiModel>,
        override val shouldTriggerConfirmation: Boolean,
    ) : ConceptProfilesUiModel(R.string.generate_bottom_sheet_emcapsulated_header_title, shouldTriggerConfirmation)

    data class Error(
        @StringRes val errorDescription: Int = R.string.generic_error_message,
        @StringRes val buttonText: Int = R.string.general_retry_button_text,
    ) : ConceptProfilesUiModel(R.string.generate_bottom_sheet_emcapsulated_header_title, false)
}
