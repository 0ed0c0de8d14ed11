/*
 * Records that a feature was started, as an analytics event carrying asset, layer, feature, source
 * and toolbar details. Those details are copied onto the object from feature_started() when the
 * event is converted. Seven properties come from the constructor. isVipFeature is always false and
 * preprocessingPercentageCompletion is always 0f, because neither has a parameter, so those two
 * never make instances differ. equals, hashCode and toString cover all nine properties in one
 * order, and hashCode uses only what equals compares, so equal instances hash alike.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_started

@Deprecated("This event is deprecated.")
class FeatureStartedEvent(
    assetType: CharSequence?,
    featureName: CharSequence,
    featureUsageId: CharSequence,
    layerId: CharSequence?,
    layerType: CharSequence?,
    source: CharSequence,
    toolbarItemIndex: Int
) : DeltaEvent {

    /**
     * Returns the object from feature_started() after assigning every property to it, including
     * the two fixed ones.
     */
    override fun toLTBaseEvent(): LTBaseEvent = feature_started().also {
        it.assetType = assetType
        it.featureName = featureName
        it.featureUsageId = featureUsageId
        it.isVipFeature = isVipFeature
        it.layerId = layerId
        it.layerType = layerType
        it.preprocessingPercentageCompletion = preprocessingPercentageCompletion
        it.source = source
        it.toolbarItemIndex = toolbarItemIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureStartedEvent) return false
        if (assetType != other.assetType) return false
        // Non-null CharSequence properties compare with their own equals. That is content-based
        // for String but identity-based for StringBuilder, so a String and a StringBuilder with
        // the same text are not equal.
        if (featureName != other.featureName) return false
        if (featureUsageId != other.featureUsageId) return false
        if (isVipFeature != other.isVipFeature) return false
        if (layerId != other.layerId) return false
        if (layerType != other.layerType) return false
        // Compared like boxed values: NaN equals NaN, 0.0 differs from -0.0
        if (preprocessingPercentageCompletion.compareTo(other.preprocessingPercentageCompletion) != 0) return false
        if (source != other.source) return false
        return toolbarItemIndex == other.toolbarItemIndex
    }

    override fun hashCode(): Int {
        var result = assetType?.hashCode() ?: 0
        result = result * 31 + featureName.hashCode()
        result = result * 31 + featureUsageId.hashCode()
        result = result * 31 + (if (isVipFeature) 1 else 0)
        result = result * 31 + (layerId?.hashCode() ?: 0)
        result = result * 31 + (layerType?.hashCode() ?: 0)
        // Float.hashCode is built from the value's bits, which agrees with the compareTo check in
        // equals; the fixed 0f always adds the same amount.
        result = result * 31 + preprocessingPercentageCompletion.hashCode()
        result = result * 31 + source.hashCode()
        // An Int hashes to its own value, so a toolbarItemIndex of 3 adds exactly 3 after the
        // previous total is multiplied by 31.
        result = result * 31 + toolbarItemIndex.hashCode()
        return result
    }

    override fun toString(): String =
        "FeatureStartedEvent(assetType=$assetType, featureName=$featureName, " +
                "featureUsageId=$featureUsageId, isVipFeature=$isVipFeature, layerId=$layerId, " +
                "layerType=$layerType, preprocessingPercentageCompletion=$preprocessingPercentageCompletion, " +
                "source=$source, toolbarItemIndex=$toolbarItemIndex)"

    val assetType: CharSequence? = assetType
    val featureName: CharSequence = featureName
    val featureUsageId: CharSequence = featureUsageId
    val isVipFeature: Boolean = false
    val layerId: CharSequence? = layerId
    val layerType: CharSequence? = layerType
    val preprocessingPercentageCompletion: Float = 0f
    val source: CharSequence = source
    val toolbarItemIndex: Int = toolbarItemIndex
}
