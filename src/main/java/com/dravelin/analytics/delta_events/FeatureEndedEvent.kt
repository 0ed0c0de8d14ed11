/*
 * Records the end of one feature use, with required name, usage id and reason, and turns it into a
 * feature_ended base event. The public constructor takes nine values, forwards them in the primary
 * constructor's order and inserts false as the sixth, isVipSubFeaturesUsed; toLTBaseEvent then
 * copies all ten properties onto a new feature_ended.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_ended

/**
 * Deprecated with an empty message, so using it warns without naming a replacement.
 */
@Deprecated("")
data class FeatureEndedEvent private constructor(
    val assetType: CharSequence?,
    val didProjectChange: Boolean,
    val featureName: CharSequence,
    val featureUsageDuration: Double,
    val featureUsageId: CharSequence,
    val isVipSubFeaturesUsed: Boolean,
    val layerId: CharSequence?,
    val layerType: CharSequence?,
    val reason: CharSequence,
    val subFeatureState: CharSequence?
) : DeltaEvent {
    // VIP sub-features are never reported as used.
    constructor(
        assetType: CharSequence?,
        didProjectChange: Boolean,
        featureName: CharSequence,
        featureUsageDuration: Double,
        featureUsageId: CharSequence,
        layerId: CharSequence?,
        layerType: CharSequence?,
        reason: CharSequence,
        subFeatureState: CharSequence?
    ) : this(
        assetType,
        didProjectChange,
        featureName,
        featureUsageDuration,
        featureUsageId,
        false,
        layerId,
        layerType,
        reason,
        subFeatureState
    )

    override fun toLTBaseEvent(): LTBaseEvent {
        return feature_ended().apply {
            this.assetType = this@FeatureEndedEvent.assetType
            this.didProjectChange = this@FeatureEndedEvent.didProjectChange
            this.featureName = this@FeatureEndedEvent.featureName
            // Copied as a raw Double with no unit conversion or range check, so a negative or NaN
            // duration reaches the target unchanged.
            this.featureUsageDuration = this@FeatureEndedEvent.featureUsageDuration
            this.featureUsageId = this@FeatureEndedEvent.featureUsageId
            this.isVipSubFeaturesUsed = this@FeatureEndedEvent.isVipSubFeaturesUsed
            this.layerId = this@FeatureEndedEvent.layerId
            this.layerType = this@FeatureEndedEvent.layerType
            this.reason = this@FeatureEndedEvent.reason
            this.subFeatureState = this@FeatureEndedEvent.subFeatureState
        }
    }
}
