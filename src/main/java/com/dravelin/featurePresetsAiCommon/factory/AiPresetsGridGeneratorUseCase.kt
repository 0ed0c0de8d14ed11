/*
 * Builds the tabbed grid of AI filter presets for a filters panel and publishes it through
 * panelData. Categories come from four sources: remote preset groups, custom preset groups,
 * remote-config collections, and user-created custom items. rebuildPanelData does the work: it
 * rebuilds categories, overwrites itemFactory.presets and emits a new AiFiltersPanelData.
 * selectTab and indexOfItem change the selection state (selectedTabName, selectedItemId and the
 * two selection flows) and then call it. findItem reads itemFactory.presets, which
 * rebuildPanelData replaces on each successful run.
 */
package com.dravelin.featurePresetsAiCommon.factory

import android.app.Application
import com.google.gson.Gson
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.featurePresetsAiCommon.model.PresetType
import com.dravelin.featurePresetsAiCommon.model.remote.RemoteAiCategoriesConfig
import com.dravelin.featurePresetsAiCommon.ui.CustomAiFilterGridItem
import com.dravelin.featurePresetsAiCommon.ui.PresetAiFilterGridItem
import com.dravelin.featurePresetsAiCommon.usecase.AiGeneralCategory
import com.dravelin.featurePresetsAiCommon.usecase.UnseenPresetItemsUseCase
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getLocalizedString
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.filters.AiFilterTab
import com.dravelin.libUiComponents.filters.AiFiltersPanelData
import com.dravelin.libUtil.uuid.UUIDProvider
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import javax.inject.Inject

class AiPresetsGridGeneratorUseCase
@Inject
constructor(
    private val itemFactory: RemotePresetsFactory,
    val uuidProvider: UUIDProvider,
    private val configFetcher: ConfigFetcher,
    private val unreadUseCase: UnseenPresetItemsUseCase,
    val context: Application,
    private val analytics: PresetsAiAnalytics,
) {
    // Maps each tab to its ordered grid items. It stays empty until a rebuild runs with non-empty
    // presetGroups.
    val panelData = MutableStateFlow(AiFiltersPanelData(mapOf()))

    // These entries appear only in the tab whose category name equals their group.
    val customItems = mutableListOf<CustomFilterItem>()
    var categories = listOf<AiGeneralCategory>()
    var selectedTabName: String? = null
    var selectedItemId: String? = null

    val selectedItem = MutableStateFlow<SelectedItem>(SelectedItem.Nothing)
    val selectedCategory: MutableStateFlow<AiGeneralCategory?> = MutableStateFlow(null)

    init {
        // Config files are fetched only once per process
        if (!configsFetched) {
            configsFetched = true
            // Null entries are skipped. Because configsFetched lives in the companion object, only
            // the first instance created triggers these fetches.
            itemFactory.trendingConfigFiles.values.filterNotNull().forEach {
                configFetcher.fetchConfig(it, false)
            }
        }
    }

    // Presets win over custom items that share an id. The result is null when neither source holds
    // the id.
    fun findItem(itemId: String): FilterItem? {
        return itemFactory.presets[itemId]
            ?: customItems.firstOrNull { it.id == itemId }
    }

    fun findCategory(name: String?): AiGeneralCategory? {
        return name?.let { categories.firstOrNull { it.name == name } }
    }

    // Returns the payload, which is the category name, of the first tab whose grid contains the
    // id, or null if no tab does.
    fun findTabNameForItem(id: String): String? {
        return panelData.value.items.filter { (_, withItems) ->
            id in withItems.map { it.id }
        }.toList().firstOrNull()?.first?.payload as String?
    }

    fun getSelectedPresetItem(): PresetItem? {
        return (selectedItem.value as? SelectedItem.SelectedFilterItem)?.item as? PresetItem
    }

    // The selection is updated and the panel rebuilt only when the id differs from the stored
    // selectedItemId. The returned index counts create-custom entries and user items first. For
    // example, with 2 create-custom entries and 1 user item, the first preset is at index 3. The
    // result is -1 if the id is not in the selected tab. This method requires panelData to contain
    // a selected tab.
    fun indexOfItem(itemId: String): Int {
        if (selectedItemId != itemId) {
            selectedItemId = itemId
            val selectedPreset = getSelectedPresetItem()
            // If the selected preset already has this id, its SelectedFilterItem is kept, along
            // with the category it was chosen under.
            if (selectedPreset?.id != selectedItemId) {
                // An id unknown to findItem clears the selection to Nothing.
                selectedItem.value =
                    selectedItemId?.let { findItem(it) }?.let {
                        SelectedItem.SelectedFilterItem(it, selectedCategory.value)
                    } ?: SelectedItem.Nothing
            }
            rebuildPanelData()
        }

        val tab = panelData.value.items.filterKeys { it.isSelected }.values.first()
        return tab.indexOfFirst {
            it.id == itemId
        }
    }

    fun selectTab(tabName: String) {
        selectedTabName = tabName
        // The rebuild runs first so that isSelected flags and tab keys are current before tabIndex
        // is looked up. tabIndex is -1 if no tab has this payload.
        rebuildPanelData()

        val tabIndex = panelData.value.items.keys.indexOfFirst { it.payload == tabName }
        findCategory(tabName)?.let {
            selectedCategory.value = it
            unreadUseCase.markAsSeen(it.itemKeys)
            // A new flow id is created before logging, so each tab selection starts its own
            // analytics flow.
            analytics.subFeatureFlowId = analytics.createFlow()
            analytics.logSubFeatureStarted(it.analyticsName, tabIndex, "ai_filters")
        }
    }

    fun rebuildPanelData() {
        // With no preset groups, nothing is rebuilt and all existing state is left unchanged.
        if (itemFactory.presetGroups.isNullOrEmpty()) return

        // This local snapshot shadows the field and is passed to every category for highlight
        // checks.
        val selectedItemId = selectedItemId

        val customCategories =
            itemFactory.customPresetGroups?.map {
                // Each custom group becomes one create-custom PresetItem. The item carries an
                // AiFeature, which gets a prompt config file only when trendingPromptsPath is set.
                val items =
                    PresetItem(
                        if (it.clientProperties.isPro) PresetType.PRO else PresetType.FREE,
                        it.id,
                        it.clientProperties.name,
                        it.clientProperties.analyticsName ?: it.clientProperties.name,
                        it.clientProperties.name,
                        it.clientProperties.analyticsName ?: it.clientProperties.name,
                        null,
                        null,
                        FilterItem.BackendProperties.IntensityList(
                            it.clientProperties.defaultIntensity,
                            it.backendProperties,
                        ),
                        it.clientProperties.isNew,
                        emptyList(),
                        null,
                        AiFilterGridItem.CreateCustom.isCustom,
                        AiFeature(
                            it.clientProperties.name,
                            it.clientProperties.name,
                            it.clientProperties.endpoint,
                            // Check if trending prompts are configured
                            it.clientProperties.trendingPromptsPath?.let { path -> createPromptConfigFile(path, it.id) },
                        ),
                        emptyList(),
                        false,
                    )
                // Custom categories have no presets and are never flagged unread.
                AiGeneralCategory(
                    it.clientProperties.name,
                    it.clientProperties.isNew,
                    it.clientProperties.localization?.getLocalizedString() ?: it.clientProperties.name,
                    it.clientProperties.analyticsName ?: it.clientProperties.name,
                    emptyList(),
                    listOf(items),
                    selectedItemId,
                    false,
                )
            }.orEmpty()

        // Groups that end up with neither presets nor custom presets are dropped.
        val presetCategories =
            itemFactory.presetGroups?.map {
                val items = it.presets.map { item -> itemFactory.toPresetItem(it, item, isCustom = false) }
                AiGeneralCategory(
                    it.name,
                    it.isNew,
                    it.localization?.getLocalizedString() ?: it.name,
                    it.analyticsName ?: it.name,
                    items,
                    // Map custom PresetItems defined in Remote Config
                    it.customPresets.map { presetItem ->
                        itemFactory.toPresetItem(it, presetItem, isCustom = true)
                    },
                    selectedItemId,
                    unreadUseCase.hasUnseenItems(items.map { item -> "${item.group}-${item.id}" }),
                )
            }?.filter { it.presetItems.isNotEmpty() || it.createCustomItems.isNotEmpty() }.orEmpty()

        // If two groups share an id, associateBy keeps the later item.
        itemFactory.presets =
            presetCategories.flatMap { it.presetItems + it.createCustomItems }.associateBy { it.id }

        // A missing config yields no remote categories. The trending category, when present, comes
        // before the additional ones.
        val rawCollections = configFetcher.readConfigValue(ConfigFile.AiFilterCollections)
        val remoteAiCategoriesConfig =
            rawCollections?.let {
                Gson().fromJson(rawCollections, RemoteAiCategoriesConfig::class.java)
            }
        val remoteCategories =
            listOfNotNull(remoteAiCategoriesConfig?.trendingCategory) + remoteAiCategoriesConfig?.additionalCategories.orEmpty()

        val additionalUseCases =
            remoteCategories.map { category ->
                val presetIds = category.presetIds
                // Only plain presets from the groups are eligible, so unmatched ids are dropped.
                // The order follows presetIds: ids [b, a] give presets [b, a].
                val presets =
                    presetCategories.flatMap { it.presetItems }
                        .filter { it.id in presetIds }
                        .sortedBy { presetIds.indexOf(it.id) }
                AiGeneralCategory(
                    category.name,
                    category.isNew,
                    category.localizations.getLocalizedString() ?: category.name,
                    category.analyticsName ?: category.name.lowercase(Locale.getDefault()),
                    presets,
                    emptyList(),
                    selectedItemId,
                    unreadUseCase.hasUnseenItems(presets.map { item -> "${item.group}-${item.id}" }),
                )
            }.filter { it.presetItems.isNotEmpty() || it.createCustomItems.isNotEmpty() }

        val seenCheckCategories = presetCategories + additionalUseCases
        // On the first run, with no seen items recorded, everything currently listed is marked
        // seen. The unread flags above were computed before this, so the change shows on later
        // rebuilds.
        if (unreadUseCase.getSeenItems().isEmpty()) {
            unreadUseCase.markAsSeen(seenCheckCategories.flatMap { it.itemKeys })
        }

        // Tab order is custom categories, then remote collections, then preset groups.
        categories = customCategories + additionalUseCases + presetCategories

        // The first category is chosen only when no tab was ever set. A stale name that matches no
        // category is kept, and then no tab is selected.
        if (selectedTabName == null) {
            val firstCategory = categories.firstOrNull()
            selectedTabName = firstCategory?.name
            selectedCategory.value = firstCategory
        }

        val panelItems =
            categories.associate { category ->
                val isTabSelected = selectedTabName == category.name

                val tabCustomItems = customItems.filter { it.group == category.name }
                val tab =
                    AiFilterTab(
                        category.localizedName,
                        isTabSelected,
                        payload = category.name,
                        isNew = category.unread,
                    )
                // Grid order is create-custom entries first, then this tab's user items (titled by
                // their own names), then presets.
                val colorItems =
                    category.createCustomItems.map {
                        // Create-custom entries all share the same localized title. Whether one
                        // counts as custom comes from requiresPrompt.
                        AiFilterGridItem(
                            it.id,
                            context.getString(R.string.ai_filters_custom),
                            isCustom = it.requiresPrompt,
                        )
                    } +
                        tabCustomItems.map { item ->
                            CustomAiFilterGridItem(item, item.id == category.selectedItemId)
                        } +
                        category.presetItems.map {
                            // Highlighting uses the selectedItemId snapshot passed into the
                            // category.
                            PresetAiFilterGridItem(it, it.id == category.selectedItemId)
                        }
                tab to colorItems
            }

        // Publishing a new value replaces the whole panel for collectors.
        panelData.value = AiFiltersPanelData(panelItems)
    }

    // Either no selection, or a filter item together with the category that was selected when it
    // was picked.
    sealed class SelectedItem {
        object Nothing : SelectedItem()

        data class SelectedFilterItem(val item: FilterItem, val tab: AiGeneralCategory?) : SelectedItem()
    }

    companion object {
        /**
         * This flag is shared by all instances and is never reset, so config fetching in init
         * happens at most once while the class stays loaded.
         */
        private var configsFetched = false
    }
}
