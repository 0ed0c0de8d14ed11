/*
 * Describes the move from the subscription screen to the free-trial screen. It pairs the action id
 * R.id.SubscriptionToFreeTrialFragment with a Bundle whose keys FreeTrialFragmentArgs.fromBundle
 * reads back.
 */
package com.dravelin.featureSubscription.subscription

import android.os.Bundle
import androidx.navigation.NavDirections

public class SubscriptionFragmentDirections private constructor() {
  public data class SubscriptionToFreeTrialFragment(
    public val reason: String,
    public val keyRequest: String? = null,
    public val isInSubscriptionActivity: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.SubscriptionToFreeTrialFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null keyRequest is still stored under the key, and fromBundle reads it back as null.
        result.putString("key_request", this.keyRequest)
        result.putString("reason", this.reason)
        result.putBoolean("isInSubscriptionActivity", this.isInSubscriptionActivity)
        return result
      }
  }
}
