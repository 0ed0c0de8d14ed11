/*
 * Holds a login view name, source and reason, parcelable for Android bundles.
 */
package com.dravelin.featureLogin.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginAnalyticsParams(
    val viewName: String,
    val source: String,
    val reason: String
) : Parcelable
