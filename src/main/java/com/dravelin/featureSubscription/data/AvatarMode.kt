package com.dravelin.featureSubscription.data

import androidx.annotation.StringRes
import com.dravelin.featureSubscription.R

/**
 * The avatar set a pack purchase is for, passed by name from the avatar flows ("avatar_mode"):
 * the packs screen's [title] and the pack sizes it offers ([packs]: title and subtitle resources,
 * the avatar count the title is formatted with, and the recommended size).
 */
enum class AvatarMode(@StringRes val title: Int, val packs: Map<PackType, PacksModel> = standardPacks) {
    Individual(R.string.pack_screen_title),
    Couple(R.string.pack_screen_title_couple),
    Pets(R.string.pack_screen_title_pets),
    Dnd(R.string.pack_screen_title_dnd),
    Sitcom(R.string.pack_screen_title_sitcom),
    Christmas(R.string.pack_screen_title_christmas),
    School(R.string.pack_screen_title_school),
}

private val standardPacks: Map<PackType, PacksModel>
    get() = mapOf(
        PackType.Small to PacksModel(R.string.pack_title_avatars, R.string.pack_subtitle_small, 50, false),
        PackType.Medium to PacksModel(R.string.pack_title_avatars, R.string.pack_subtitle_medium, 100, true),
        PackType.Large to PacksModel(R.string.pack_title_avatars, R.string.pack_subtitle_large, 200, false),
    )
