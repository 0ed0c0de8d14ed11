/*
 * Pairs a premium flag with the pack items chosen for it.
 */
package com.dravelin.featureSubscription.packs

data class AvatarPack(
    val isPremium: Boolean,
    val avatarPackItems: AvatarPackItems,
)
