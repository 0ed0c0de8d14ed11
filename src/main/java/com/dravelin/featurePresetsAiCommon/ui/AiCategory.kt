/*
 * Models two kinds of AI category, each turning itself into an AiFilterTab plus grid items and
 * tracking a selected item and an unread flag. A feature category shows custom items, then presets
 * flagged as trending by id; a collection category shows the presets of its collection items. The
 * selected flag on each grid item is computed when buildTab runs, so a tab must be rebuilt after
 * selectedItem or unread changes.
 */
package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.filters.AiFilterTab
import com.dravelin.libUtil.rateLimit.GlobalRateLimit

sealed interface AiCategory {
    val name: String
    var selectedItem: FilterItem?

    fun buildTab(tabContainsNew: Boolean): Pair<AiFilterTab, List<AiFilterGridItem>>

    fun markRead()

    data class AiFeatureCategory(
        val aiFeature: AiFeature,
        val intensityCount: Int,
        val defaultIntensity: Int,
        val presetItems: List<PresetItem>,
        val customItems: List<CustomFilterItem>,
        val globalRateLimit: GlobalRateLimit,
        val trendingPresetIds: List<String>,
        val isNew: Boolean,
        var unread: Boolean
    ) : AiCategory {
        override val name = aiFeature.featureName

        // Null when presetItems is empty, which leaves the category with nothing selected.
        val defaultSceneItem: PresetItem? by lazy { presetItems.firstOrNull() }

        override fun buildTab(tabContainsNew: Boolean): Pair<AiFilterTab, List<AiFilterGridItem>> {
            // The first custom item is always replaced by the "create custom" entry
            val customAiFilterItems = customItems.mapIndexed { index, it ->
                if (index == 0) {
                    // The first custom item itself is never shown; an empty customItems list
                    // yields no create-custom entry at all.
                    AiFilterGridItem.CreateCustom
                } else {
                    CustomAiFilterGridItem(
                        it,
                        it.id == selectedItem?.id
                    )
                }
            }
            val presetAiFilterGridItems = presetItems.map {
                PresetAiFilterGridItem(
                    it,
                    it.id == selectedItem?.id,
                    trendingPresetIds.contains(it.id),
                )
            }
            // Grid order is create-custom, the remaining custom items, then presets: 3 custom and
            // 2 presets give CreateCustom, custom 2, custom 3, preset 1, preset 2.
            return Pair(
                AiFilterTab(
                    tabName = aiFeature.titleRes,
                    isNew = isNew,
                    tabContainsNew = tabContainsNew,
                    isAiCollection = false,
                    aiCategory = this,
                    unread = unread,
                ),
                customAiFilterItems + presetAiFilterGridItems
            )
        }

        // Declared in the body, not the constructor, so it is outside equals and hashCode and
        // copy() resets it to the default; the lazy delegate above already exists when this
        // initializer runs.
        override var selectedItem: FilterItem? = defaultSceneItem

        // Only clears the flag; tabs already built keep the unread value they captured.
        override fun markRead() {
            unread = false
        }
    }

    data class AiCollectionCategory(
        override val name: String,
        val isNew: Boolean,
        val localizedName: String,
        val analyticsName: String,
        val aiCollectionItems: List<AiCollectionItem>,
        var unread: Boolean
    ) : AiCategory {
        val identifier = name

        /**
         * Null when aiCollectionItems is empty.
         */
        val defaultSceneItem: PresetItem? by lazy { aiCollectionItems.firstOrNull()?.presetItem }

        override fun buildTab(tabContainsNew: Boolean): Pair<AiFilterTab, List<AiFilterGridItem>> {
            val presetAiFilterGridItems = aiCollectionItems.map {
                // Collection items are never marked trending.
                PresetAiFilterGridItem(
                    it.presetItem,
                    it.presetItem.id == selectedItem?.id,
                    false,
                )
            }
            return Pair(
                AiFilterTab(
                    localizedName,
                    isNew,
                    tabContainsNew,
                    this,
                    unread,
                ),
                presetAiFilterGridItems
            )
        }

        /**
         * As in the feature category, this sits outside equals and copy, so a copy starts again at
         * the first collection preset.
         */
        override var selectedItem: FilterItem? = defaultSceneItem

        /**
         * Tabs built earlier still show unread until they are rebuilt.
         */
        override fun markRead() {
            unread = false
        }
    }
}
