/*
 * Collects the click callbacks, nested login and subscription holders, version strings and an
 * observable update flag, so a single value carries them all.
 */
package com.dravelin.featureSettings

import androidx.compose.runtime.State

data class SettingsActions(
    val onWhatsNewClick: () -> Unit,
    val openSourceOnClick: () -> Unit,
    val termsOfUseOnClick: () -> Unit,
    val t2iTermsOfUseOnClick: () -> Unit,
    val refundPolicyClick: () -> Unit,
    val privacyPolicyOnClick: () -> Unit,
    val privacySettingsOnClick: () -> Unit,
    val contactUsOnClick: () -> Unit,
    val updateOnClick: () -> Unit,
    val secretSendLogByEmail: () -> Unit,
    val loginSettingsState: LoginSettingsState,
    val subscriptionSettings: SubscriptionSettings,
    val appVersion: String = "V1.0.0",
    val buildVersion: String = "V1.0.0",
    val showAppUpdate: State<Boolean>
)
