/*
 * Builds the home avatar rail from a remote config JSON array and publishes it through a
 * StateFlow. buildItems parses the config, drops entries with an empty feature and maps the rest
 * to RemoteItem, always after one MyPacks tile. If the config is not yet available,
 * subscribeForUpdates collects config changes and emits a rebuilt list for each one.
 */
package com.dravelin.featureHome.avatarRail

import com.google.gson.Gson
import com.dravelin.featureHome.avatarRail.AvatarHomeItem.Loading
import com.dravelin.featureHome.avatarRail.AvatarHomeItem.MyPacks
import com.dravelin.featureHome.avatarRail.AvatarHomeItem.RemoteItem
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AvatarRailFactory @Inject constructor(
    private val configFetcher: ConfigFetcher,
    private val gson: Gson,
    private val mapper: AvatarItemModelMapper,
) {
    private val homeScreen = ConfigFile.AvatarRailHomeScreen
    /**
     * Lazy, so the first parse happens on the first read of avatarRailItems or the first call to
     * subscribeForUpdates, not at construction.
     */
    private val avatarItems = lazy { MutableStateFlow(buildItems()) }
    val avatarRailItems: StateFlow<List<AvatarHomeItem>> get() = avatarItems.value

    private fun buildItems(): List<AvatarHomeItem> {
        val remoteItems =
            configFetcher.readConfigValue(homeScreen)?.let {
                gson.fromJson(it, Array<AvatarRailItemDto>::class.java).toList()
                    .filterNot { dto -> dto.feature.isEmpty() }
                    .map {
                        RemoteItem(
                            thumbnailUrl = mapper.assetUrlBase + it.imagePath,
                            title = mapper.stringProvider.getLocalizedString(it.title.localised)
                                ?: it.title.default,
                            isPro = it.isPro,
                            deeplink = it.deeplink.deeplink,
                            analyticsName = it.analyticsDescription,
                        )
                    }
            }.orEmpty()

        val packsRail = listOf(MyPacks())

        // Loading placeholders are used while there are no remote items
        val placeholders =
            List(3) { Loading }.takeIf { remoteItems.isEmpty() }.orEmpty()

        // With no config, or with every entry filtered out, the result is MyPacks plus three
        // Loading items. With two valid entries, it is MyPacks followed by two RemoteItems.
        return packsRail + remoteItems + placeholders
    }

    suspend fun subscribeForUpdates() {
        configFetcher.isConfigAvailable(homeScreen).takeIf { it }
            ?: configFetcher.observeConfig(homeScreen)
                .collect {
                    avatarItems.value.emit(buildItems())
                }
    }

    companion object
}
