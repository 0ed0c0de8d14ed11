/*
 * Builds the list of home banners. When the remote banner flag is on, it reads banner configs as
 * JSON from remote config. It keeps each config only if its link passes the deeplink filter and
 * its region filter passes, in that order. It then maps each one to a remote banner item with
 * localized text and a CDN asset URL. When the flag is off, it returns a single fixed sitcom
 * banner instead.
 */
package com.dravelin.featureBanners

import com.google.gson.reflect.TypeToken
import com.dravelin.featureBanners.deeplinks.SupportedDeeplinkProvider
import com.dravelin.featureBanners.models.BannerBackground
import com.dravelin.featureBanners.models.BannerConfig
import com.dravelin.featureBanners.models.BannerCta
import com.dravelin.featureBanners.models.BannerItem
import com.dravelin.featureBanners.models.BannerLogo
import com.dravelin.featureBanners.models.BannerText
import com.dravelin.featureBanners.remote.RemoteConfigProvider
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getLocalizedString
import com.dravelin.photoleap.analytics.region.RegionHandler
import javax.inject.Inject

class BannerFactory @Inject constructor(
    private val baseUrlProvider: BaseUrlProvider,
    private val supportedDeeplinkProvider: SupportedDeeplinkProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val regionHandler: RegionHandler,
    private val featureFlags: FeatureFlags
) {

    /**
     * A banner passes only when its link appears inside one of these supported links. The Android
     * link is used, or the iOS link when the Android link is empty.
     */
    private val deeplinkFilter: BannerParamFilter = { bannerConfig ->
        setOfNotNull(
            "photoleap://ai-filters?type=Aquaman&skipSubScreen=true",
            "photoleap://ai-filters?type=Wonka&skipSubScreen=true",
            "photoleap://aiavatars/result?bundleType=sitcom",
            // The christmas avatars link is only supported while its feature flag is on
            if (supportedDeeplinkProvider.featureFlags.isOn(FeatureFlags.FeatureFlagEntry.ChristmasAvatars))
                "photoleap://aiavatars/result?bundleType=christmas" else null
        ).any {
            val link =
                bannerConfig.deeplink.android.ifEmpty { bannerConfig.deeplink.ios }
            it.contains(link)
        }
    }
    private val regionFilter: BannerParamFilter = { bannerConfig ->
        bannerConfig.excludedRegions.any {
            // Regions are compared without regard to case, so an excluded "us" drops the banner
            // for a user whose region is "US". The banner is kept only when no excluded region
            // matches.
            it.compareTo(regionHandler.getUserRegion(), ignoreCase = true) == 0
        }.not()
    }

    fun loadBanners(): List<BannerItem> {
        val bannerList: List<BannerItem>

        if (featureFlags.isOn(FeatureFlags.FeatureFlagEntry.RemoteBannerConfig)) {
            val configJSON = remoteConfigProvider.configFetcher.readConfigValue(ConfigFile.Banner)
            val listType = object : TypeToken<List<BannerConfig>>() {}.type
            val bannersRemoteConfig =
                configJSON?.let { remoteConfigProvider.gson.fromJson<List<BannerConfig>>(it, listType) }
                    ?: emptyList()
            bannerList =
                bannersRemoteConfig.filter(deeplinkFilter).filter(regionFilter)
                    .map {
                        BannerItem.Remote(
                            deeplink = it.deeplink.android
                                .ifEmpty { it.deeplink.ios },
                            background = BannerBackground(
                                "$bannerRemoteAssetsBaseUrl${it.backgroundAsset.path}"
                            ),
                            message = BannerText(it.subTitle.getLocalizedString()),
                            cta = BannerCta(it.ctaText.getLocalizedString()),
                            title = it.title.getLocalizedString()?.let { text ->
                                BannerText(text)
                            },
                            logo = when (it.feature) {
                                "AvatarsSitcom" -> BannerLogo(0.44f)
                                else -> BannerLogo.DEFAULT
                            }.takeIf { _ ->
                                it.title.getLocalizedString() == null
                            }
                        )
                    }

        } else {
            // With the flag off, remote config and both filters are skipped entirely.
            bannerList = listOf(BannerItem.Sitcom)
        }
        return bannerList
    }

    /**
     * Built from the provider's CDN base URL on every read. For example, an asset path of x.png
     * becomes the base URL followed by /ODR/RemoteAssets/x.png.
     */
    private val bannerRemoteAssetsBaseUrl: String
        get() = "${baseUrlProvider.cdnBaseUrl}/ODR/RemoteAssets/"
}
