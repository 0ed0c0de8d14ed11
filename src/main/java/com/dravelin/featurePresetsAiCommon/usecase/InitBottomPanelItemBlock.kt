/*
 * Handles a tap on an AI filter grid item. A custom prompt item logs the click, sets the current
 * template key, builds trending prompts from the feature's config when there is one, logs an event
 * if any prompts exist, and sends text prompt screen params through a channel. Any other item is
 * fetched again if it matches the current fetch id, and is then selected.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.featurePresetsAiCommon.model.CustomPrompt
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.libUiComponents.textPrompt.TrendingItem
import org.json.JSONObject

private class InitBottomPanelItemBlock(
    private val gridItem: AiFilterGridItem,
    private val useCase: AiFilterToolbarUseCase
) {

    suspend operator fun invoke() {
        if (gridItem.isCustomPrompt) {
            // Custom prompt
            val feature = useCase.presetsGridGenerator.findFilterItem(gridItem.id)
            // Falls back to "ai_filters" when the filter item or its AI feature is missing.
            useCase.analytics.onCustomPromptClicked(feature?.aiFeature()?.name ?: "ai_filters")
            useCase.customPromptUseCase.apply {
                // If no filter item matches the grid id, no template key is set and no params are
                // sent, although the click has already been logged.
                feature?.let { nonNullFeature ->
                    currentTemplateKey = nonNullFeature.templateKey()
                    val aiFeature = nonNullFeature.aiFeature()
                    val trendingData: List<TrendingItem> = if (aiFeature == null) {
                        emptyList()
                    } else {
                        // Trending prompts come from the feature's config file, when it has one
                        val configJson = aiFeature.trendingConfig?.let {
                            trendPromptFactory.configProvider.read(it)
                        }
                        val customPrompt: CustomPrompt? = configJson?.let {
                            trendPromptFactory.gson.fromJson(it, CustomPrompt::class.java)
                        }
                        // Each config item becomes a label text and prompt pair; a missing config
                        // or a null parse result gives an empty list.
                        val trending = customPrompt?.items()?.map {
                            TrendingItem(it.label().text(), it.prompt())
                        } ?: emptyList()
                        if (trending.isNotEmpty()) {
                            val prompts = trending.map { it.prompt }
                            val featureName = aiFeature.name
                            with(presetsAnalytics) {
                                // A new process id is stored on presetsAnalytics before the event
                                // is built, so the event carries that id.
                                processId = generateProcessId()
                                val details = JSONObject().apply {
                                    put("trending_prompts", prompts)
                                    put("subfeature_usage_id", subfeatureUsage.id.toString())
                                }.toString()
                                analytics.logEvent(
                                    FeatureProcessEndedEvent(
                                        null,
                                        flowId?.toString(),
                                        details,
                                        processId.toString(),
                                        featureName + "_trending_custom_displayed",
                                        "success"
                                    )
                                )
                            }
                        }
                        trending
                    }
                    // send may suspend until the channel accepts the params, which include the
                    // template for the key set above.
                    textPromptActivityParamsChannel.send(
                        TextPromptActivity.createParams(
                            application,
                            trendingData,
                            templates[currentTemplateKey],
                            "ai_filters"
                        )
                    )
                }
            }
        } else {
            // Preset asset (non custom prompt)
            if (gridItem.id == useCase.presetsGridGenerator.currentFetchItemId) {
                // Fetches the item again when it is the one currently being fetched, before it is
                // selected.
                useCase.filterFetch.helper.fetcher.fetch(gridItem.id)
            }
            useCase.onItemSelected(gridItem.id, false)
        }
    }

}
