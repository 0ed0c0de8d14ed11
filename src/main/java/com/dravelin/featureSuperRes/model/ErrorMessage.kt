package com.dravelin.featureSuperRes.model

import androidx.annotation.StringRes

/**
 * title, message and buttonText are string resource ids, not literal text.
 */
data class ErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val buttonText: Int,
    val onClick: () -> Unit
)
