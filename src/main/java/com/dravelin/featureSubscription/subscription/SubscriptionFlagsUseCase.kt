/*
 * Groups two Firebase remote-config analytics objects and FeatureFlags so they can be injected as
 * one dependency; the class itself has no behaviour.
 */
package com.dravelin.featureSubscription.subscription

import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import javax.inject.Inject

class SubscriptionFlagsUseCase @Inject constructor(
  val firebaseRemoteConfigAnalyticsV2: FirebaseRemoteConfigAnalyticsV2,
  val analytics: FirebaseRemoteConfigAnalytics,
  val featureFlags: FeatureFlags
) {
}
