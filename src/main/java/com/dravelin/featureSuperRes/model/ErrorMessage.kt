package com.dravelin.featureSuperRes.model

import androidx.annotation.StringRes

/**
 * title, body and buttonText are string resource ids, not literal text.
 */
data class ErrorMessage(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @StringRes val buttonText: Int,
    val onClick: () -> Unit
)
