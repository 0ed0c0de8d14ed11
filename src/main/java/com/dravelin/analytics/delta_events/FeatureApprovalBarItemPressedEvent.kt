/*
 * Packages an approval-bar press, four nullable text fields plus a VIP flag, and copies them
 * unchanged onto a new feature_approval_bar_item_pressed in toLTBaseEvent.
 */
package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.feature_approval_bar_item_pressed

/**
 * The empty message means call sites get a deprecation warning with no replacement hint.
 */
@Deprecated("")
data class FeatureApprovalBarItemPressedEvent private constructor(
    val assetType: CharSequence?,
    val buttonName: CharSequence?,
    val featureName: CharSequence?,
    val featureUsageId: CharSequence?,
    val isVipFeaturesUsed: Boolean
) : DeltaEvent {
    // Every field is empty and no VIP feature is used.
    constructor() : this(null, null, null, null, false)

    override fun toLTBaseEvent(): LTBaseEvent {
        return feature_approval_bar_item_pressed().apply {
            this.assetType = this@FeatureApprovalBarItemPressedEvent.assetType
            this.buttonName = this@FeatureApprovalBarItemPressedEvent.buttonName
            this.featureName = this@FeatureApprovalBarItemPressedEvent.featureName
            this.featureUsageId = this@FeatureApprovalBarItemPressedEvent.featureUsageId
            // The only Boolean here is non-nullable, so the target always receives true or false,
            // never null.
            this.isVipFeaturesUsed = this@FeatureApprovalBarItemPressedEvent.isVipFeaturesUsed
        }
    }
}
