package com.dravelin.featureBanners.deeplinks

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

/**
 * Built by the injector, which supplies the FeatureFlags instance that BannerFactory reads.
 */
class SupportedDeeplinkProvider @Inject constructor(
    val featureFlags: FeatureFlags
) {
}
