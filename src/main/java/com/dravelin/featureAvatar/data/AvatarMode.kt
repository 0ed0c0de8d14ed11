package com.dravelin.featureAvatar.data

/**
 * The kind of avatar set the user creates. Each mode names its screens and sources in analytics
 * after its own prefix, e.g. "sitcom_ai_avatar_login".
 */
enum class AvatarMode(val analytics: AvatarAnalytics) {
    Individual(analyticsFor("ai_avatar", "individual")),
    Couple(analyticsFor("couple_ai_avatar", "couple")),
    Dnd(analyticsFor("dnd_ai_avatar", "dnd")),
    Sitcom(analyticsFor("sitcom_ai_avatar", "sitcom")),
    Christmas(analyticsFor("christmas_ai_avatar", "christmas")),
    School(analyticsFor("school_ai_avatar", "school"));

    /**
     * Every avatar photo must show exactly one face; the picker takes this as both the least and
     * the most faces a photo may hold.
     */
    fun requiresSingleFace(): Int = 1

    /** A couple's avatars show more than one person. */
    fun isGroup() = this == Couple
}

private fun analyticsFor(prefix: String, reason: String) = AvatarAnalytics(
    screenName = prefix,
    reason = reason,
    source = "ai_avatar_welcome",
    loginViewName = "${prefix}_login",
    loginSource = prefix,
    avatarPickerDestination = "${prefix}_picker",
    uploadScreenViewName = "${prefix}_upload",
    uploadScreenSource = prefix,
    introViewName = "${prefix}_intro",
    introDestination = "${prefix}_choose_photos",
    avatarRailItemName = prefix,
)
