/*
 * Builds the home screen's trending rail list from a remote config JSON array and exposes it as a
 * StateFlow. buildUiItems parses the entries with Gson and drops any entry that has no recognised
 * feature, is excluded for the user's region, or belongs to a disabled AI feature flag. It maps
 * the rest to UI items, orders them once, and caches that order in the use case's fallbackItems.
 * When the config is not yet available, subscribeForUpdates rebuilds the list on each config
 * emission. Once fallbackItems is non-empty, every rebuild returns that cached order.
 */
package com.dravelin.featureHome.trendingRail

import com.google.gson.GsonBuilder
import com.dravelin.featureHome.TrendingRailUiItem
import com.dravelin.featurePresetsAiCommon.AiFeatureFlag
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.photoleap.analytics.region.RegionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import javax.inject.Inject

class TrendingRailFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    private val trendingRailUseCase: RandomiseTrendingRailUseCase,
    private val regionHandler: RegionHandler,
    private val featureFlags: FeatureFlags,
    baseUrlProvider: BaseUrlProvider,
) {

    private val assetUrlBase by lazy {
        baseUrlProvider.remoteConfigUrl
        "https://resources.example/" + REMOTE_ASSETS_DIRECTORY
    }

    /**
     * The custom deserializer turns each "feature" string into an enum value, or into null when
     * the label is unknown.
     */
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(TrendingRailFeature::class.java, TrendingRailFeatureDeserializer())
            .create()
    }

    private val homeScreen = ConfigFile.TrendingRailHomeScreen
    /**
     * Because this is lazy, the first read of trendingItems or the first subscribeForUpdates call
     * runs buildUiItems with whatever config can be read at that moment.
     */
    private val _trendingItems by lazy { MutableStateFlow(buildUiItems()) }
    val trendingItems: StateFlow<List<TrendingRailUiItem>> get() = _trendingItems

    /**
     * If the config is already available, this returns at once without collecting. Otherwise it
     * suspends while collecting config emissions and emits a rebuilt list for each one.
     */
    suspend fun subscribeForUpdates() {
        if(configFetcher.isConfigAvailable(homeScreen)){
            return
        }

        configFetcher.observeConfig(homeScreen).collect {
            _trendingItems.emit(buildUiItems())
        }
    }

    /**
     * Matches the feature enum's name against the flag entry's name, so an item is removed only
     * when those two names are equal.
     */
    private fun handleFlag(items: MutableList<TrendingRailItem>, flagName: FeatureFlags.FeatureFlagEntry) {
        items.removeAll { it.feature?.name.equals(flagName.name) }
    }

    private fun buildUiItems(): List<TrendingRailUiItem> {
        val config = configFetcher.readConfigValue(homeScreen)

        // A missing config gives an empty list. For each remaining item, the Android deeplink is
        // used unless it is empty, in which case the iOS deeplink is used.
        val parsedTrendingRailItems = if (config != null) {
            val aiFeatureFlag = AiFeatureFlag.fromFeatureFlags(featureFlags)
            // Items whose feature is null are dropped first, because unknown labels deserialize to
            // null. Items whose excluded regions contain the user's region are dropped next.
            gson.fromJson(config, Array<TrendingRailItem>::class.java)
                .filter { it.feature != null }
                .filter { item ->
                    !(item.excludedRegions?.contains(regionHandler.getUserRegion()) ?: false)
                }
                .toMutableList().apply {
                    // drop items whose feature is switched off
                    val removeDisabled = { isEnabled: Boolean, flagName: FeatureFlags.FeatureFlagEntry ->
                        if (!isEnabled) handleFlag(this, flagName)
                    }
                    removeDisabled(aiFeatureFlag.includeSchool, FeatureFlags.FeatureFlagEntry.SchoolAvatars)
                    removeDisabled(aiFeatureFlag.includeHiddenFace, FeatureFlags.FeatureFlagEntry.AiHiddenFace)
                    removeDisabled(aiFeatureFlag.includeT2Iv2, FeatureFlags.FeatureFlagEntry.TextToImageV2)
                    removeDisabled(aiFeatureFlag.includeAiStickers, FeatureFlags.FeatureFlagEntry.AiStickers)
                }
                .map { item ->
                    TrendingRailUiItem(
                        "${assetUrlBase}${item.imagePath}",
                        item.title,
                        item.subtitle,
                        item.deeplink.getAndroid().ifEmpty { item.deeplink.getIos() },
                        item.analyticsDescription,
                        item.isPro,
                        item.isPositionFixed,
                    )
                }
        } else {
            emptyList()
        }

        // will return empty list when no data
        if (parsedTrendingRailItems.isEmpty()) {
            // The empty result is not cached, so a later config emission can still build a list
            // and cache it.
            return emptyList()
        }

        // if we have non randomised list and this is the first call, randomise it else return same
        // randomised list
        return if (trendingRailUseCase.fallbackItems.isEmpty()) {

            // split items with a fixed position from the ones that may be reordered
            val fixed = parsedTrendingRailItems
                .filter { it.isFixed }

            // Non-fixed items are taken in reversed config order, and partition keeps that order.
            // free.reversed().take(2) is therefore the first two free items in config order, and
            // pro.reversed().first() is the earliest pro.
            val freePositions = parsedTrendingRailItems
                .filter { it.isFixed.not() }
                .reversed()
            val (free, pro) = freePositions.partition { it.isPro.not() }

            // Shaping the order needs at least two free items and one pro. Otherwise every
            // non-fixed item goes to the use case without shaping.
            val randomised = if (free.size >= 2 && pro.isNotEmpty()) {

                // take two first free items
                val firstFree = free.reversed().take(2)

                // take pro item for the first batch
                val firstPro = pro.reversed().first()

                // the rest of the pros
                val secondBatchPros = (pro - firstPro).take(3)

                // take enough free items to fill 10 spots
                val filler = free - firstFree.toSet()
                // With 5 pros, secondBatchPros holds 3, so fillerCount = 10 - 3 - 2 - 1 = 4 and
                // finalOrder holds 2 + 1 + 7 = 10 items. With fewer items, take simply returns
                // what is there.
                val fillerCount = FINAL_ORDER_SIZE - secondBatchPros.size - 2 - 1
                val secondBatchFree = filler.take(fillerCount) + secondBatchPros

                // Reversing the second batch puts it back into config order, with its pros ahead
                // of its free filler items.
                val finalOrder = firstFree + firstPro + secondBatchFree.reversed()

                // let the use case randomise the resulting order
                trendingRailUseCase.randomise(finalOrder, parsedTrendingRailItems).toMutableList().apply {
                    // make sure the third spot holds a pro item when one is found further down the list
                    val thirdSpot = getOrNull(POSITION_OF_FIRST_PRO_ITEM)
                    // A non-pro, non-fixed item at index 2 is swapped with the first non-fixed pro
                    // found after index 2. If there is no such pro, the order stays as it is.
                    if (thirdSpot != null && !thirdSpot.isPro && !thirdSpot.isFixed) {
                        if (size >= POSITION_OF_FIRST_PRO_ITEM + 1) {
                            val thirdSpotItem = this[POSITION_OF_FIRST_PRO_ITEM]
                            val firstProInExtendedList = indexOfFirst { it.isPro && !it.isFixed && indexOf(it) > 2 }
                            if (firstProInExtendedList > -1) {
                                val firstProItem = this[firstProInExtendedList]
                                set(firstProInExtendedList, thirdSpotItem)
                                set(POSITION_OF_FIRST_PRO_ITEM, firstProItem)
                            }
                        }
                    }
                }
            } else {
                Timber.tag("RandomiseTrendingRailUseCase").d("Insufficient items to randomise")
                trendingRailUseCase.randomise(free + pro, parsedTrendingRailItems)
            }

            // Storing the result here means every later call returns this same list, ignoring new
            // config, for as long as fallbackItems stays non-empty.
            trendingRailUseCase.fallbackItems = randomised
            trendingRailUseCase.fallbackItems
        } else {
            trendingRailUseCase.fallbackItems
        }
    }

    companion object {
        private const val REMOTE_ASSETS_DIRECTORY = "ODR/RemoteAssets/"
        private const val FINAL_ORDER_SIZE = 10 // 6 free and 4 pro items
        private const val POSITION_OF_FIRST_PRO_ITEM = 2 // zero based position
    }
}
