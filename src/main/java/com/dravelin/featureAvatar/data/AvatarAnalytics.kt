/*
 * Holds eleven string values naming screens, sources, views and destinations used for avatar
 * analytics.
 */
package com.dravelin.featureAvatar.data

data class AvatarAnalytics(
    val screenName: String,
    val reason: String,
    val source: String,
    val loginViewName: String,
    val loginSource: String,
    val avatarPickerDestination: String,
    val uploadScreenViewName: String,
    val uploadScreenSource: String,
    val introViewName: String,
    val introDestination: String,
    val avatarRailItemName: String
) {
    /**
     * The companion is empty, so it only gives the type a place for companion extension members.
     */
    companion object
}
