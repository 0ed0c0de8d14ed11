/*
 * Handles AppsFlyer attribution callbacks. Conversion data is logged, and its media source is
 * checked with isAttributedCampaign on the marketing attribution flag. On app open, the pid is
 * checked the same way, and any deep_link_value goes to the deeplink use case.
 */
package com.dravelin.photoleap

import android.content.SharedPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libFeatureFlag.model.MarketingAttribution
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import javax.inject.Inject
import timber.log.Timber

class DeeplinkConversionListener @Inject constructor(
    val deeplinkUseCase: DeeplinkUseCase,
    val featureFlags: FeatureFlags,
    sharedPreferences: SharedPreferences,
) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        Timber.tag("AppsFlyer").i("onConversionDataSuccess: $conversionData"
        )
        // The safe cast gives null for a missing or non-string media_source, so the flag is not
        // consulted in that case.
        val mediaSource: String? = conversionData["media_source"] as? String
        // The flag value is hard-cast, so a flag that is not a MarketingAttribution throws
        // ClassCastException.
        mediaSource?.let {
            (featureFlags.getFeatureFlag(FeatureFlags.FeatureFlagEntry.NoTrialSubscriptionForAttribution) as MarketingAttribution)
                .isAttributedCampaign(name = it, onDemo = true)
        }
    }

    override fun onConversionDataFail(errorMessage: String) {

    }

    /**
     * The pid check and the deeplink dispatch run independently and in that order, so both may
     * happen for the same callback.
     */
    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        (attributionData["pid"])?.let {
            (featureFlags.getFeatureFlag(FeatureFlags.FeatureFlagEntry.NoTrialSubscriptionForAttribution) as MarketingAttribution)
                .isAttributedCampaign(name = it, onDemo = true)

            // Only the pid block ends here; deep_link_value is still dispatched below.
            return@let
        }

        (attributionData["deep_link_value"])?.let {
            // Reached whenever deep_link_value is present.
            deeplinkUseCase.dispatchDeeplink(it)
        }
    }

    override fun onAttributionFailure(errorMessage: String) {

    }
}
