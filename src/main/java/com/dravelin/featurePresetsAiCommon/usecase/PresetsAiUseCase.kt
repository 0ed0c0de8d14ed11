/*
 * Bundles remote config, shared preferences, feature flags, the base URL provider, the unseen-item
 * and extra-category use cases and region handling into one injectable holder with no behaviour of
 * its own.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.content.SharedPreferences

import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.photoleap.analytics.region.RegionHandler

import javax.inject.Inject

class PresetsAiUseCase @Inject constructor(
        val configFetcher: ConfigFetcher,
        val preferences: SharedPreferences,
        val featureFlags: FeatureFlags,
        val baseUrlProvider: BaseUrlProvider,
        val unseenPresetItemsUseCase: UnseenPresetItemsUseCase,
        val additionalCategoriesUseCase: AdditionalCategoriesUseCase,
        val regionHandler: RegionHandler
)
