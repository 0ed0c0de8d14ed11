/*
 * Serves feature flags and experiment variants from Firebase Remote Config, keyed by the names of
 * FeatureFlags.FeatureFlagEntry. Construction sets the fetch interval, registers each entry's
 * defaultValue as its default and starts a fetch. On success, every entry gets an activation event
 * and then an exposure event carrying its current value. The getters read the active config on
 * every call, so they see newly activated values without any caching here.
 */
package com.dravelin.libFeatureFlag

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libFeatureFlag.model.MarketingAttribution
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import timber.log.Timber
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours

internal class DefaultFeatureFlags @Inject constructor(
    private val firebaseRemoteConfigAnalyticsV2: FirebaseRemoteConfigAnalyticsV2,
    private val analytics: FirebaseRemoteConfigAnalytics
) : FeatureFlags {
    init {
        val configSettings = remoteConfigSettings {
            // This is 3600 seconds, so fetches within an hour of the last one are served from the
            // cache.
            val cacheExpiration: Long = 1.hours.inWholeSeconds
            minimumFetchIntervalInSeconds = cacheExpiration
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)

        val defaultsMap =
            FeatureFlags.FeatureFlagEntry.values().associate { it.name to it.defaultValue }
        Firebase.remoteConfig.setDefaultsAsync(defaultsMap)

        Firebase.remoteConfig.fetchAndActivate().addOnSuccessListener { updated ->
            fun exposeAllFlags() {
                // Each entry's value is read by the type of its default. A default that is not a
                // Boolean, String or Long throws here and skips the remaining exposures.
                @Suppress("EnumValuesSoftDeprecate")
                FeatureFlags.FeatureFlagEntry.values().forEach { featureFlagEntry ->
                    val variant: Any = when (featureFlagEntry.defaultValue) {
                        is Boolean -> Firebase.remoteConfig[featureFlagEntry.name].asBoolean()
                        is String -> Firebase.remoteConfig[featureFlagEntry.name].asString()
                        is Long -> Firebase.remoteConfig[featureFlagEntry.name].asLong()
                        else -> error("Unrecognized variant type")
                    }
                    firebaseRemoteConfigAnalyticsV2.exposureEvent(featureFlagEntry.name, variant)
                }
            }

            // All activation events go out before any exposure event.
            @Suppress("EnumValuesSoftDeprecate")
            FeatureFlags.FeatureFlagEntry.values().forEach { featureFlagEntry ->
                analytics.activateEvent(featureFlagEntry.name)
            }

            exposeAllFlags()

        }.addOnFailureListener {
            // On failure nothing is reported, and the getters keep reading whatever config is
            // already active.
            Timber.e(it)
        }
    }

    override fun getStringFlag(feature: FeatureFlags.FeatureFlagEntry): String {
        return Firebase.remoteConfig[feature.name].asString()
    }

    override fun getBooleanFlag(feature: FeatureFlags.FeatureFlagEntry): Boolean {
        return Firebase.remoteConfig[feature.name].asBoolean()
    }

    override fun getLongFlag(feature: FeatureFlags.FeatureFlagEntry): Long {
        return Firebase.remoteConfig[feature.name].asLong()
    }
    
    /**
     * Gson parses the text under this fixed key into MarketingAttribution and returns null when
     * that text is empty. The Any? return type leaves casting to callers.
     */
    override fun getMarketingAttribution(): Any? {
        val json = Firebase.remoteConfig["NoTrialSubscriptionForAttribution"]
        val jsonText = json.asString()
        val marketingAttribution = Gson().fromJson(jsonText, MarketingAttribution::class.java)
        Timber.tag("FeatureFlag").d("getJsonValues: $marketingAttribution")
        return marketingAttribution
    }

    /**
     * Experiments are looked up by remoteKey and have no default registered here.
     */
    override fun getExperimentVariant(experiment: RemoteConfigExperiment): String {
        return Firebase.remoteConfig[experiment.remoteKey].asString()
    }
}
