/*
 * Injects FeatureFlags and exposes them as a public property; the companion is empty.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class YouniverseFeatureUseCase @Inject constructor(val featureFlags: FeatureFlags) {

    companion object
}
