/*
 * Gson model of one avatar rail entry in the remote config array. Each field binds to the
 * snake_case key in its annotation, and AvatarRailFactory drops entries whose feature is empty.
 */
package com.dravelin.featureHome.avatarRail

import com.google.gson.annotations.SerializedName

data class AvatarRailItemDto(
    @SerializedName("feature") val feature: String,
    @SerializedName("title_remote_string") val title: RemoteText,
    @SerializedName("subtitle_remote_string") val subtitle: RemoteText,
    @SerializedName("image_path") val imagePath: String,
    @SerializedName("is_pro") val isPro: Boolean,
    @SerializedName("analytics_description") val analyticsDescription: String,
    @SerializedName("deeplink") val deeplink: Deeplink,
)
