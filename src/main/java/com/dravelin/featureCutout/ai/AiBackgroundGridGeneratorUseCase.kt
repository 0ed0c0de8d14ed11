/*
 * Keeps the state of an AI background picker and publishes it through panelDataFlow: one custom
 * tab plus one tab per preset group. Presets come from an injected factory that is configured on
 * first use. Custom items live in a mutable list. indexOfItem and indexOfTab update selectedItemId
 * or selectedTab, rebuild the panel data, then read positions back from the flow. Any other change
 * to selection or custom items needs rebuildPanelData before the flow shows it.
 */
package com.dravelin.featureCutout.ai

import android.app.Application
import android.graphics.Bitmap
import com.dravelin.featureCutout.R
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.factory.FromRemotePresetSceneItemFactory
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.ui.CustomAiFilterGridItem
import com.dravelin.featurePresetsAiCommon.ui.PresetAiFilterGridItem
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.filters.AiFilterTab
import com.dravelin.libUiComponents.filters.AiFiltersPanelData
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.CustomFilterItemMapper

class AiBackgroundGridGeneratorUseCase @Inject constructor(
    presetSceneItemFactory: FromRemotePresetSceneItemFactory,
    internal val uuidProvider: UUIDProvider,
    internal val context: Application,
) {

    val panelDataFlow: MutableStateFlow<AiFiltersPanelData> =
        MutableStateFlow(AiFiltersPanelData(emptyMap()))

    /**
     * Sets configFile and aiFeature on the injected factory the first time itemFactory is read, so
     * every presetItems lookup sees a configured factory.
     */
    private val itemFactoryLazy: Lazy<FromRemotePresetSceneItemFactory> = lazy {
        presetSceneItemFactory.also {
            it.configFile = ConfigFile.AiBackgroundPresets
            it.aiFeature = AiFeature.EXPAND
        }
    }
    internal var customItems: ArrayList<CustomFilterItem> = ArrayList()
    private var selectedTab: String? = null
    internal var selectedItemId: String? = null

    /**
     * Read once at construction and used as the custom tab's title and payload; selectedTab is
     * compared against it to select that tab.
     */
    private val customTabName = context.getString(R.string.tool_custom)


    val selectedItem: FilterItem?
        get() = selectedItemId?.let { itemId ->
            findPresetItem(itemId) ?: findCustomItem(itemId)
        }

    fun findCustomItem(id: String): CustomFilterItem? {
        return customItems.find { it.id == id }
    }

    /**
     * Returns the title of the first tab, in map order, whose tiles include the id, or null when
     * no tile matches.
     */
    fun findTabNameForItem(id: String): String? {
        return panelDataFlow.value.items
            .filter { it.value.map { it.id }.contains(id) }
            .keys
            .firstOrNull()
            ?.title
    }

    internal val itemFactory: FromRemotePresetSceneItemFactory
        get() = itemFactoryLazy.value

    // Falls back to the first preset of the selected tab when the id is neither a preset nor a custom item.
    fun findPresetItem(id: String): PresetItem? {
        val items = itemFactory.presetItems
        // Groups are recomputed on every call. For example, an unknown id with selectedTab "Beach"
        // yields the first preset whose group is "Beach", and null when selectedTab names no
        // preset group.
        return items.find { it.id == id } ?: selectedTab?.takeIf { findCustomItem(id) == null }?.let { tabName ->
            items.groupBy { it.group }[tabName]?.firstOrNull()
        }
    }


    fun indexOfItem(itemId: String): Int {
        // Rebuilds only when the selection changes. The index is then taken within the selected
        // tab: in the custom tab the CreateCustom tile holds 0, so the first custom item is at 1,
        // and -1 means the id is not in that tab.
        if (selectedItemId != itemId) {
            selectedItemId = itemId
            rebuildPanelData()
        }
        return panelDataFlow.value.items
            .filterKeys { it.isSelected }
            .values
            .first()
            .indexOfFirst { it.id == itemId }

    }

    fun indexOfTab(tab: String): Int {
        selectedTab = tab
        rebuildPanelData()
        // Returns -1 when no tab has that title, for example when the factory has no presets and
        // the flow was left unchanged.
        return panelDataFlow.value.items.keys.indexOfFirst { it.title == selectedTab }
    }

    fun rebuildPanelData() {
        val presetItems = itemFactory.presetItems
        if (presetItems.isEmpty()) return

        if (selectedTab == null) {
            selectedTab = presetItems.first().group
        }

        if (selectedItemId == null) {
            // Picks the first preset of the selected tab, which needs selectedTab to name a preset
            // group or first throws.
            selectedItemId = presetItems.first { it.group == selectedTab }.id
        }

        // Each preset is copied with isNew forced to false, so no tile shows the new indicator.
        val presetGridItems: List<PresetAiFilterGridItem> =
            presetItems.map { presetItem ->
                PresetAiFilterGridItem(
                    PresetItem(
                        type = presetItem.type,
                        id = presetItem.id,
                        group = presetItem.group,
                        groupAnalyticsName = presetItem.groupAnalyticsName,
                        presetName = presetItem.presetName,
                        presetAnalytics = presetItem.presetAnalytics,
                        imageThumbnailAssetFilename = presetItem.imageThumbnailAssetFilename,
                        imageThumbnailAwsUrl = presetItem.imageThumbnailAwsUrl,
                        backendProperties = presetItem.backendProperties,
                        isNew = false,
                        watermarks = presetItem.watermarks,
                        exportVideoType = presetItem.exportVideoType,
                        requiresPrompt = presetItem.requiresPrompt,
                        aiFeature = presetItem.aiFeature,
                        excludedRegions = presetItem.excludedRegions,
                        disablePrintOnExport = presetItem.disablePrintOnExport
                    ),
                    isSelected = selectedItemId == presetItem.id
                )
            }

        // groupBy keeps groups in the order they first appear, so tab order follows preset order.
        val groupedPresets = presetGridItems.groupBy { it.presetItem.group }
            .map {
                AiFilterTab(
                    title = it.key,
                    isSelected = it.key == selectedTab,
                    payload = it.key,
                    isPro = false
                ) to it.value
            }
            .toTypedArray()

        // The custom tab always lists the CreateCustom tile first, then one tile per custom item
        // in list order.
        val myCustomTab = AiFilterTab(
            title = customTabName,
            isSelected = selectedTab == customTabName,
            payload = customTabName,
            isPro = false
        ) to listOf<AiFilterGridItem>(
            AiFilterGridItem.CreateCustom
        ) + customItems.map {
            CustomAiFilterGridItem(
                it, selectedItemId == it.id
            )
        }

        // The custom tab comes first, followed by one tab per preset group.
        panelDataFlow.value = AiFiltersPanelData(mapOf(myCustomTab, *groupedPresets))
    }


    fun updateCustomItemBitmap(itemId: String, bitmap: Bitmap?) {
        // Each custom item is passed through the mapper built from itemId and bitmap, then the
        // panel is rebuilt so the tiles match the list.
        customItems.replaceAll(CustomFilterItemMapper(itemId, bitmap, 0))
        rebuildPanelData()
    }

}
