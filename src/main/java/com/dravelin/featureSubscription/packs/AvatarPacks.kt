/*
 * Holds the two item sets that loadPacks chooses between by isPremium.
 */
package com.dravelin.featureSubscription.packs

data class AvatarPacks(val premium: AvatarPackItems, val nonPremium: AvatarPackItems)
