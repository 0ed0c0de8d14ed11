package com.dravelin.featurePresetsAiCommon

import androidx.annotation.StringRes

/**
 * Deep link type and analytics name of an AI feature, together with its title.
 */
data class AiFeatureFromType(
    val deepLinkType: String,
    val analyticsName: String,
    @StringRes val titleRes: Int = R.string.edit_action_overlay_menu_ai_title_text
)
