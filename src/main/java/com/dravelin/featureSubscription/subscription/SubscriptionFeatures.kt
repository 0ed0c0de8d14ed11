package com.dravelin.featureSubscription.subscription

import com.dravelin.featureSubscription.R

/**
 * The benefit lists the paywall can show; a caller passes one by [name] in the "features"
 * argument (the avatar flows pass the list of their avatar mode).
 */
enum class SubscriptionFeatures(val featureIds: List<Int>) {
    DEFAULT(listOf(R.string.subscription_feature_all_tools, R.string.subscription_feature_no_watermark, R.string.subscription_feature_ai)),
    SITCOM(listOf(R.string.subscription_feature_sitcom, R.string.subscription_feature_all_tools, R.string.subscription_feature_ai)),
    SCHOOL(listOf(R.string.subscription_feature_school, R.string.subscription_feature_all_tools, R.string.subscription_feature_ai)),
    CHRISTMAS(listOf(R.string.subscription_feature_christmas, R.string.subscription_feature_all_tools, R.string.subscription_feature_ai)),
}
