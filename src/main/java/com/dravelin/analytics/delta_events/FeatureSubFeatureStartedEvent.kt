/*
 * Records that a sub-feature started, with its root feature, path, segmentation, starting slider
 * value, VIP flag and toolbar position. It copies all ten properties onto the object from
 * feature_sub_feature_started(). Unlike the other feature events, this one takes isVipFeature from
 * the constructor. A secondary constructor fills assetType, initialSliderValue and
 * selectedSegmentation with null and subFeaturePath with an empty string. equals compares every
 * property, and hashCode folds the same ten properties in the same order.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_sub_feature_started

class FeatureSubFeatureStartedEvent(
    assetType: CharSequence?,
    featureUsageId: CharSequence,
    initialSliderValue: Int?,
    isVipFeature: Boolean,
    rootFeatureName: CharSequence,
    selectedSegmentation: CharSequence?,
    subFeatureName: CharSequence,
    subFeaturePath: CharSequence,
    subFeatureUsageId: CharSequence,
    toolbarItemIndex: Int
) : DeltaEvent {

    /**
     * Instances built here all share those four fixed values. They can only equal a
     * primary-constructed instance that passes the same nulls and the same path.
     */
    constructor(
        featureUsageId: CharSequence,
        isVipFeature: Boolean,
        rootFeatureName: CharSequence,
        subFeatureName: CharSequence,
        subFeatureUsageId: CharSequence,
        toolbarItemIndex: Int
    ) : this(
        null,
        featureUsageId,
        null,
        isVipFeature,
        rootFeatureName,
        null,
        subFeatureName,
        "",
        subFeatureUsageId,
        toolbarItemIndex
    )

    /**
     * Returns the object produced by feature_sub_feature_started() once every field is set; no
     * value is checked or transformed on the way.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_sub_feature_started().also {
        it.assetType = assetType
        it.featureUsageId = featureUsageId
        it.initialSliderValue = initialSliderValue
        it.isVipFeature = isVipFeature
        it.rootFeatureName = rootFeatureName
        it.selectedSegmentation = selectedSegmentation
        it.subFeatureName = subFeatureName
        it.subFeaturePath = subFeaturePath
        it.subFeatureUsageId = subFeatureUsageId
        it.toolbarItemIndex = toolbarItemIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureSubFeatureStartedEvent) return false
        if (assetType != other.assetType) return false
        if (featureUsageId != other.featureUsageId) return false
        if (initialSliderValue != other.initialSliderValue) return false
        if (isVipFeature != other.isVipFeature) return false
        // CharSequence properties such as rootFeatureName use the sequence's own equals, which is
        // content-based for String but identity-based for StringBuilder.
        if (rootFeatureName != other.rootFeatureName) return false
        if (selectedSegmentation != other.selectedSegmentation) return false
        if (subFeatureName != other.subFeatureName) return false
        if (subFeaturePath != other.subFeaturePath) return false
        if (subFeatureUsageId != other.subFeatureUsageId) return false
        return toolbarItemIndex == other.toolbarItemIndex
    }

    override fun hashCode(): Int {
        var result = assetType?.hashCode() ?: 0
        result = result * 31 + featureUsageId.hashCode()
        result = result * 31 + (initialSliderValue?.hashCode() ?: 0)
        // A Boolean adds 1 for true and 0 for false. Flipping only isVipFeature therefore changes
        // the final hash by 31^6 (wrapped to Int), since six more multiplications follow.
        result = result * 31 + (if (isVipFeature) 1 else 0)
        result = result * 31 + rootFeatureName.hashCode()
        result = result * 31 + (selectedSegmentation?.hashCode() ?: 0)
        result = result * 31 + subFeatureName.hashCode()
        result = result * 31 + subFeaturePath.hashCode()
        result = result * 31 + subFeatureUsageId.hashCode()
        // An Int hashes to itself, so this step adds the raw toolbarItemIndex.
        result = result * 31 + toolbarItemIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "FeatureSubFeatureStartedEvent(assetType=$assetType, featureUsageId=$featureUsageId, " +
                "initialSliderValue=$initialSliderValue, isVipFeature=$isVipFeature, " +
                "rootFeatureName=$rootFeatureName, selectedSegmentation=$selectedSegmentation, " +
                "subFeatureName=$subFeatureName, subFeaturePath=$subFeaturePath, " +
                "subFeatureUsageId=$subFeatureUsageId, toolbarItemIndex=$toolbarItemIndex)"

    val assetType: CharSequence? = assetType
    val featureUsageId: CharSequence = featureUsageId
    val initialSliderValue: Int? = initialSliderValue
    val isVipFeature: Boolean = isVipFeature
    val rootFeatureName: CharSequence = rootFeatureName
    val selectedSegmentation: CharSequence? = selectedSegmentation
    val subFeatureName: CharSequence = subFeatureName
    val subFeaturePath: CharSequence = subFeaturePath
    val subFeatureUsageId: CharSequence = subFeatureUsageId
    val toolbarItemIndex: Int = toolbarItemIndex
}
