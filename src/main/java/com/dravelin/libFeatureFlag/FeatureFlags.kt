package com.dravelin.libFeatureFlag

import com.dravelin.libExperiment.RemoteConfigExperiment

/**
 * Remote feature flags. Each flag is read under its entry's name and answers the entry's default
 * until fetched values are active. Callers read them under several names; every one of those
 * answers from the typed getters.
 */
interface FeatureFlags {
    fun getStringFlag(feature: FeatureFlagEntry): String

    fun getBooleanFlag(feature: FeatureFlagEntry): Boolean

    fun getLongFlag(feature: FeatureFlagEntry): Long

    fun getMarketingAttribution(): Any?

    fun getExperimentVariant(experiment: RemoteConfigExperiment): String

    fun isEnabled(feature: FeatureFlagEntry): Boolean = getBooleanFlag(feature)

    fun isOn(feature: FeatureFlagEntry): Boolean = getBooleanFlag(feature)

    fun local(feature: FeatureFlagEntry): Boolean = getBooleanFlag(feature)

    fun getString(feature: FeatureFlagEntry): String = getStringFlag(feature)

    fun getLong(feature: FeatureFlagEntry): Long = getLongFlag(feature)

    fun getNumber(feature: FeatureFlagEntry): Long = getLongFlag(feature)

    fun getNumericValue(feature: FeatureFlagEntry): Long = getLongFlag(feature)

    fun getValue(feature: FeatureFlagEntry): Long = getLongFlag(feature)

    operator fun get(feature: FeatureFlagEntry): Long = getLongFlag(feature)

    fun getVariant(experiment: RemoteConfigExperiment): String = getExperimentVariant(experiment)

    /**
     * The parsed JSON value of a flag; NoTrialSubscriptionForAttribution is the one JSON flag.
     */
    fun getFeatureFlag(feature: FeatureFlagEntry): Any? = getMarketingAttribution()

    /**
     * The default's type is the flag's type: Boolean, Long or String. Rate limits count uses per
     * window, result limits count results before a non-subscriber is sent to the subscription
     * screen, and ForceUpdateVersion is the lowest version code that must update.
     */
    enum class FeatureFlagEntry(val defaultValue: Any) {
        ForceUpdateVersion(0L),
        TextToImageV2(true),
        InAppUpdates(true),
        Print(true),
        AllowScreenRecording(false),
        NoTrialSubscriptionForAttribution("{}"),
        FreemiumCountry(false),
        FreeTrialNotificationTitle("Your free trial ends soon"),
        FreeTrialNotificationMessage("Your subscription starts in two days."),
        RemoteBannerConfig(true),
        ChristmasAvatars(false),
        SchoolAvatars(true),
        AiHiddenFace(true),
        AiStickers(true),
        GlobalRateLimitPerHour(10L),
        T2IRateLimitPerHour(10L),
        FaceSwitchRateLimitPerHour(10L),
        AvatarConceptRateLimitPerDay(3L),
        UncropResultsLimit(6L),
        AiTransformResultsLimit(4L),
        Blender2(true),
        PageTexturesEnabled(false),
        PageAllTextures(false),
        TrendsModeImagePicker(false),
        ExportScreenV2(false),
        AvatarRemoteConfig(true),
        ConceptProfiles(false),
        IsSitcomPro(true),
        IsChristmasAvatarsPro(true),
        IsSchoolAvatarsPro(true),
        RealisticVision(false),
    }
}
