/*
 * Records that a sub-feature ended after a change, with usage ids, the duration and the final
 * slider or text value. It copies all nine properties onto the object from
 * feature_sub_feature_ended_with_change(). A secondary constructor covers the case with no asset
 * type and no slider values by passing null for those three. isVipFeature has no parameter and is
 * always false. equals and hashCode walk the same properties in the same order, so equal instances
 * share a hash.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_sub_feature_ended_with_change

class FeatureSubFeatureEndedWithChangeEvent(
    assetType: CharSequence?,
    featureUsageId: CharSequence,
    finalSliderValue: Int?,
    finalValueOfSlider: Double?,
    finalValue: CharSequence?,
    subFeatureName: CharSequence,
    subFeatureUsageDuration: Double,
    subFeatureUsageId: CharSequence
) : DeltaEvent {

    /**
     * Delegates to the primary constructor with null for assetType, finalSliderValue and
     * finalValueOfSlider. Two instances built this way from the same five arguments are therefore
     * equal.
     */
    constructor(
        featureUsageId: CharSequence,
        finalValue: CharSequence?,
        subFeatureName: CharSequence,
        subFeatureUsageDuration: Double,
        subFeatureUsageId: CharSequence
    ) : this(
        null,
        featureUsageId,
        null,
        null,
        finalValue,
        subFeatureName,
        subFeatureUsageDuration,
        subFeatureUsageId
    )

    /**
     * Assigns each property, including the always-false isVipFeature, to the object from
     * feature_sub_feature_ended_with_change() and returns that same object unchanged otherwise.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_sub_feature_ended_with_change().also {
        it.assetType = assetType
        it.featureUsageId = featureUsageId
        it.finalSliderValue = finalSliderValue
        it.finalValueOfSlider = finalValueOfSlider
        it.finalValue = finalValue
        it.isVipFeature = isVipFeature
        it.subFeatureName = subFeatureName
        it.subFeatureUsageDuration = subFeatureUsageDuration
        it.subFeatureUsageId = subFeatureUsageId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureSubFeatureEndedWithChangeEvent) return false
        if (assetType != other.assetType) return false
        if (featureUsageId != other.featureUsageId) return false
        // Int? values compare by value, and null equals only null, so 5 and null differ.
        if (finalSliderValue != other.finalSliderValue) return false
        // Compared like boxed values: NaN equals NaN, 0.0 differs from -0.0
        if ((finalValueOfSlider as Any?) != other.finalValueOfSlider) return false
        if (finalValue != other.finalValue) return false
        if (isVipFeature != other.isVipFeature) return false
        if (subFeatureName != other.subFeatureName) return false
        // compareTo gives a total order: a NaN duration equals another NaN, and 0.0 differs from
        // -0.0. This agrees with Double.hashCode used in hashCode.
        if (subFeatureUsageDuration.compareTo(other.subFeatureUsageDuration) != 0) return false
        if (subFeatureUsageId != other.subFeatureUsageId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = assetType?.hashCode() ?: 0
        result = result * 31 + featureUsageId.hashCode()
        result = result * 31 + (finalSliderValue?.hashCode() ?: 0)
        // A Double? hashes through Double.hashCode, which agrees with the boxed comparison in
        // equals; a null slider value adds 0.
        result = result * 31 + (finalValueOfSlider?.hashCode() ?: 0)
        result = result * 31 + (finalValue?.hashCode() ?: 0)
        result = result * 31 + (if (isVipFeature) 1 else 0)
        result = result * 31 + subFeatureName.hashCode()
        result = result * 31 + subFeatureUsageDuration.hashCode()
        result = result * 31 + subFeatureUsageId.hashCode()
        return result
    }

    override fun toString(): String =
        "FeatureSubFeatureEndedWithChangeEvent(assetType=$assetType, featureUsageId=$featureUsageId, " +
                "finalSliderValue=$finalSliderValue, finalValueOfSlider=$finalValueOfSlider, " +
                "finalValue=$finalValue, isVipFeature=$isVipFeature, subFeatureName=$subFeatureName, " +
                "subFeatureUsageDuration=$subFeatureUsageDuration, subFeatureUsageId=$subFeatureUsageId)"

    val assetType: CharSequence? = assetType
    val featureUsageId: CharSequence = featureUsageId
    val finalSliderValue: Int? = finalSliderValue
    val finalValueOfSlider: Double? = finalValueOfSlider
    val finalValue: CharSequence? = finalValue
    val isVipFeature: Boolean = false
    val subFeatureName: CharSequence = subFeatureName
    val subFeatureUsageDuration: Double = subFeatureUsageDuration
    val subFeatureUsageId: CharSequence = subFeatureUsageId
}
