/*
 * Pairs an observable premium flag with a click callback that does nothing by default.
 */
package com.dravelin.featureSettings

import androidx.compose.runtime.State

data class SubscriptionSettings(
    val isPremium: State<Boolean>,
    val onClick: () -> Unit = {}
)
