/*
 * Rebuilds the free-trial screen's arguments from a Bundle, using the same keys that
 * SubscriptionFragmentDirections writes. "reason" is required, while "key_request" and
 * "isInSubscriptionActivity" fall back to null and false when absent.
 */
package com.dravelin.featureSubscription.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FreeTrialFragmentArgs(
  public val reason: String,
  public val keyRequest: String? = null,
  public val isInSubscriptionActivity: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FreeTrialFragmentArgs {
      bundle.setClassLoader(FreeTrialFragmentArgs::class.java.classLoader)
      // A "key_request" key that is present but holds null gives the same null as an absent key.
      val __keyRequest : String?
      if (bundle.containsKey("key_request")) {
        __keyRequest = bundle.getString("key_request")
      } else {
        __keyRequest = null
      }
      // "reason" must be present and non-null; either failure throws IllegalArgumentException, so
      // every caller has to put it.
      val __reason : String?
      if (bundle.containsKey("reason")) {
        __reason = bundle.getString("reason")
        if (__reason == null) {
          throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
      }
      val __isInSubscriptionActivity : Boolean
      // SubscriptionActivity puts this flag as true; any other route without it gets false.
      if (bundle.containsKey("isInSubscriptionActivity")) {
        __isInSubscriptionActivity = bundle.getBoolean("isInSubscriptionActivity")
      } else {
        __isInSubscriptionActivity = false
      }
      return FreeTrialFragmentArgs(__reason, __keyRequest, __isInSubscriptionActivity)
    }
  }
}
