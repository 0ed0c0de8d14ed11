/*
 * Each flag answers its entry's declared default, with fixed fallbacks when that default has the
 * wrong type. Experiments always answer "control", and marketing attribution is always null.
 */
package com.dravelin.testing

import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libExperiment.RemoteConfigExperiment

/** Feature flags at their default values (what Remote Config answers before any fetch). */
object DefaultFlags : FeatureFlags {
    override fun getStringFlag(feature: FeatureFlags.FeatureFlagEntry) = feature.defaultValue.toString()
    /**
     * A default that is not a Boolean, including null, reads as false.
     */
    override fun getBooleanFlag(feature: FeatureFlags.FeatureFlagEntry) = feature.defaultValue as? Boolean ?: false
    /**
     * Any Number default is truncated to a Long, so 2.7 gives 2; any other default gives 0.
     */
    override fun getLongFlag(feature: FeatureFlags.FeatureFlagEntry) = (feature.defaultValue as? Number)?.toLong() ?: 0L
    override fun getMarketingAttribution(): Any? = null
    override fun getExperimentVariant(experiment: RemoteConfigExperiment) = "control"
}
