/*
 * Describes what the subscription screen shows: a bundled video with its first-frame drawable, an
 * optional teaser bitmap, optional plan texts and feature ids.
 */
package com.dravelin.featureSubscription.subscription

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.dravelin.featureSubscription.R

data class SubscriptionScreenUiModel(
    @RawRes
    val videoId: Int,
    @DrawableRes
    val firstFrameId: Int,
    val teaserBitmap: Bitmap?,
    val subscriptionPlansUiModel: SubscriptionPlansUiModel?,
    val featuresList: List<Int>
) {
    /**
     * Fills in this module's own video and first-frame resources; called with no arguments, the
     * model has no bitmap, no plans and an empty feature list.
     */
    constructor(
        teaserBitmap: Bitmap? = null,
        subscriptionPlansUiModel: SubscriptionPlansUiModel? = null,
        featuresList: List<Int> = listOf()
    ) : this(
        videoId = R.raw.subscription,
        firstFrameId = R.drawable.subscription_video_first_frame,
        teaserBitmap = teaserBitmap, subscriptionPlansUiModel = subscriptionPlansUiModel,
        featuresList = featuresList
    )
}
