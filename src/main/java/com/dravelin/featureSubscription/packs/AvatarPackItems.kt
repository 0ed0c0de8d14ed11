/*
 * Holds the pack offers to list together with one designated default offer.
 */
package com.dravelin.featureSubscription.packs

data class AvatarPackItems(
    val packs: List<AvatarPackItem>,
    val defaultPack: AvatarPackItem,
)
