/*
 * Injectable class that exposes the injected feature flags and defines no other members.
 */
package com.dravelin.featureUncrop.results

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class UncropRateLimitUseCase @Inject constructor(
    val featureFlags: FeatureFlags
) {

}
