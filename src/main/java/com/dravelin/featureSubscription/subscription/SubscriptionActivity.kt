/*
 * Shows SubscriptionFragment straight in the content view. It passes the launching intent's extras
 * on as the fragment's arguments, with isInSubscriptionActivity added as true.
 */
package com.dravelin.featureSubscription.subscription

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        val bundle = Bundle()
        intent.extras?.let { bundle.putAll(it) }
        // This is put after putAll, so it overrides any value for this key that the caller sent.
        bundle.putBoolean(IS_IN_SUBSCRIPTION_ACTIVITY_KEY, true);

        supportFragmentManager.beginTransaction().add(android.R.id.content, SubscriptionFragment::class.java, bundle, null).commit()
    }

    companion object {
        private const val IS_IN_SUBSCRIPTION_ACTIVITY_KEY = "isInSubscriptionActivity"
    }
}
