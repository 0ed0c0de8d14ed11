/*
 * Groups plain string labels for avatar-flow analytics: screen, reason and source, plus view
 * names, sources and destinations of later steps.
 */
package com.dravelin.featureYouniverse.data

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
    val avatarRailItemName: String,
)
