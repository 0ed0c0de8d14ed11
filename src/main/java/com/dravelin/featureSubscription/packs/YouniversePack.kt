/*
 * Pairs one set of pack offers with a flag saying whether it is the premium set.
 */
package com.dravelin.featureSubscription.packs

data class YouniversePack(val isPremium: Boolean, val youniversePackItems: YouniversePackItems)
