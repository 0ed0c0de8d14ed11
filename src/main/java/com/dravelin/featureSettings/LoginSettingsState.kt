/*
 * Groups an observable active flag, two dialog strings and two click callbacks into one value.
 */
package com.dravelin.featureSettings

import androidx.compose.runtime.State

data class LoginSettingsState(
    val isActive: State<Boolean>,
    val confirmationDialogTitle: String,
    val messageDialog: String,
    val onYourAccount: () -> Unit,
    val logInOnClick: () -> Unit,
)
