/*
 * Builds the ordered list of avatar modes the choose screen may offer, combining two feature flags
 * with the SKU of an owned pack.
 */
package com.dravelin.featureYouniverse.ui.choose

import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class AvatarListProvider @Inject constructor(
    val featureFlags: FeatureFlags
) {

    /**
     * Order is School, Sitcom, Christmas, Individual, Pets, with absent modes dropped by
     * listOfNotNull; Sitcom is always present, and a null SKU keeps both Individual and Pets.
     */
    fun listAvailableModes(individualSKU: String?): List<AvatarMode> = listOfNotNull(
        if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.SchoolAvatars))
            AvatarMode.School
        else null,
        AvatarMode.Sitcom,
        if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ChristmasAvatars))
            AvatarMode.Christmas
        else null,
        if (individualSKU == null || YouniverseChooseFlowViewModel.restrictedPackSkus.contains(individualSKU))
            AvatarMode.Individual
        else null,
        if (individualSKU == null || YouniverseChooseFlowViewModel.petPackSkus.contains(individualSKU))
            AvatarMode.Pets
        else null
    )
}
