/*
 * Holds the injected feature flags and adds no logic of its own.
 */
package com.dravelin.featureForceUpdate

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class ForceUpdateUseCase @Inject constructor(val featureFlags: FeatureFlags)
