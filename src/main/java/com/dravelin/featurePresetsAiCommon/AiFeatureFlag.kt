/*
 * Captures four feature flag states as an immutable value, and because it is a data class, two
 * instances built from the same flags compare equal.
 */
package com.dravelin.featurePresetsAiCommon

import com.dravelin.libFeatureFlag.FeatureFlags

/**
 * A data class for determining which features should be used in the app.
 * Create with AiFeatureFlag.fromFeatureFlags.
 */
data class AiFeatureFlag(
    val includeHiddenFace: Boolean,
    val includeSchool: Boolean,
    val includeT2Iv2: Boolean,
    val includeAiStickers: Boolean
) {
    companion object {
        /**
         * Each field comes from a single isEnabled lookup made here, so an existing instance keeps
         * the values it read at creation.
         */
        fun fromFeatureFlags(featureFlags: FeatureFlags): AiFeatureFlag = AiFeatureFlag(
            includeHiddenFace = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.AiHiddenFace),
            includeSchool = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.SchoolAvatars),
            includeT2Iv2 = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.TextToImageV2),
            includeAiStickers = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.AiStickers)
        )
    }
}
