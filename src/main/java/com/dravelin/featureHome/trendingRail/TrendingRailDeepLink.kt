/*
 * Holds a pair of link strings, read by Gson from keys "ios" and "android", with plain getters.
 */
package com.dravelin.featureHome.trendingRail

import com.google.gson.annotations.SerializedName

data class TrendingRailDeepLink(
    @SerializedName("ios") private val ios: String,
    @SerializedName("android") private val android: String
) {
    fun getAndroid(): String = android
    fun getIos(): String = ios
}
