/*
 * Bundles string resource ids, defaulting to the different-background warning texts, with an
 * accept callback and a Compose MutableState flag; writing that flag recomposes whatever reads it.
 */
package com.dravelin.featurePresetsAiCommon.model

import androidx.compose.runtime.MutableState
import com.dravelin.featurePresetsAiCommon.R

data class ChangeImageWarning(
    val title: Int = R.string.ai_warning_different_background_title,
    val message: Int = R.string.ai_warning_different_background_message,
    val acceptText: Int = R.string.ai_warning_different_background_accept,
    val rejectText: Int = R.string.ai_warning_different_background_reject,
    val onAccept: () -> Unit,
    val openDialog: MutableState<Boolean>
)
