/*
 * Groups avatar pack groups under one localized category name.
 */
package com.dravelin.featureAvatar.packsSelection

data class AvatarCategory(
    val id: String,
    val localizedName: String,
    val packs: List<AvatarPackGroup>,
)
