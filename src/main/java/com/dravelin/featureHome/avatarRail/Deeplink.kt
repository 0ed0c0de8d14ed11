/*
 * Gson holder for an entry's deeplink, read from the JSON key ios.
 */
package com.dravelin.featureHome.avatarRail

import com.google.gson.annotations.SerializedName

data class Deeplink(
    @SerializedName("ios") val deeplink: String,
)
