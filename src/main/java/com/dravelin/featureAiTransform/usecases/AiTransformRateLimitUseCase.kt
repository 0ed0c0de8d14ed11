/*
 * Only holds the injected feature flags and defines no methods.
 */
package com.dravelin.featureAiTransform.usecases

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class AiTransformRateLimitUseCase @Inject constructor(
    val featureFlags: FeatureFlags,
)
