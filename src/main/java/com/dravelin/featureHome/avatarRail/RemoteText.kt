/*
 * Pairs a localization key with the default text AvatarRailFactory uses when no localized string
 * is found.
 */
package com.dravelin.featureHome.avatarRail

import com.google.gson.annotations.SerializedName

data class RemoteText(
    @SerializedName("default_value") val default: String,
    @SerializedName("localization_key") val localised: String,
)
