/*
 * Groups a list of pack offers with one separately held default pack.
 */
package com.dravelin.featureSubscription.packs

data class YouniversePackItems(val packs: List<PackYouniverseItem>, val defaultPack: PackYouniverseItem)
