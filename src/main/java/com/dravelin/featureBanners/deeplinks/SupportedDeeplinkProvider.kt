package com.dravelin.featureBanners.deeplinks

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

/**
 * Built by the injector, which supplies the FeatureFlags instance; it exposes no members.
 */
class SupportedDeeplinkProvider @Inject constructor(
    private val featureFlags: FeatureFlags
) {
}
