/*
 * Named group of avatar pack groups shown together as one category.
 */
package com.dravelin.featureYouniverse.packsSelection

data class AvatarCategory(
    val id: String,
    val localizedName: String,
    val packs: List<AvatarPackGroup>
)
