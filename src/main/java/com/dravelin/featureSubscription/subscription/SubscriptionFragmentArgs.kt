/*
 * Rebuilds the subscription screen's arguments from a Bundle. "reason" is required and must be
 * non-null, while the other six keys are optional and have defaults. The isInSubscriptionActivity
 * key that SubscriptionActivity adds is not read here.
 */
package com.dravelin.featureSubscription.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SubscriptionFragmentArgs(
  public val reason: String,
  public val keyRequest: String? = null,
  public val allowTrial: Boolean = true,
  public val forceWeekly: Boolean = false,
  public val teaserInterchangeId: String? = null,
  public val teaserAnalyticsReason: String? = null,
  public val features: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
      bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
      val __keyRequest : String?
      if (bundle.containsKey("key_request")) {
        __keyRequest = bundle.getString("key_request")
      } else {
        __keyRequest = null
      }
      // "reason" must be present and non-null, or IllegalArgumentException is thrown, so no route
      // may leave it out.
      val __reason : String?
      if (bundle.containsKey("reason")) {
        __reason = bundle.getString("reason")
        if (__reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }
      // With "allow_trial" absent the value is true, so a trial is offered unless the caller puts
      // false explicitly.
      val __allowTrial : Boolean
      if (bundle.containsKey("allow_trial")) {
        __allowTrial = bundle.getBoolean("allow_trial")
      } else {
        __allowTrial = true
      }
      // When the key is absent, weekly is not forced.
      val __forceWeekly : Boolean
      if (bundle.containsKey("force_weekly")) {
        __forceWeekly = bundle.getBoolean("force_weekly")
      } else {
        __forceWeekly = false
      }
      // The two teaser keys and "features" each yield null whether they are absent or stored as
      // null.
      val __teaserInterchangeId : String?
      if (bundle.containsKey("teaser_interchange_id")) {
        __teaserInterchangeId = bundle.getString("teaser_interchange_id")
      } else {
        __teaserInterchangeId = null
      }
      val __teaserAnalyticsReason : String?
      if (bundle.containsKey("teaser_analytics_reason")) {
        __teaserAnalyticsReason = bundle.getString("teaser_analytics_reason")
      } else {
        __teaserAnalyticsReason = null
      }
      val __features : String?
      if (bundle.containsKey("features")) {
        __features = bundle.getString("features")
      } else {
        __features = null
      }
      // Arguments are passed by position in the constructor's order. Swapping two values of the
      // same type, such as the two teaser strings, would compile but mix them up.
      return SubscriptionFragmentArgs(__reason, __keyRequest, __allowTrial, __forceWeekly,
          __teaserInterchangeId, __teaserAnalyticsReason, __features)
    }
  }
}
