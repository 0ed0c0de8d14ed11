/*
 * Holds two pack sets side by side, one for premium and one for non-premium.
 */
package com.dravelin.featureSubscription.packs

data class YouniversePacks(val premium: YouniversePackItems, val nonPremium: YouniversePackItems)
