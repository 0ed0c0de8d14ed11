/*
 * Routes a grid tap three ways. A custom item opens the text prompt screen with trending prompts
 * read from its feature's config, or shows the rate-limit dialog when it needs a subscription.
 * Tapping the already selected item clears its cached result and selects it again. Any other item
 * is simply selected.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.analytics.delta_events.FeatureProcessEndedEvent
import com.dravelin.featurePresetsAiCommon.model.CustomPrompt
import com.dravelin.libUiComponents.filters.AiFilterGridItem
import com.dravelin.libUiComponents.textPrompt.TextPromptActivity
import com.dravelin.libUiComponents.textPrompt.TrendingItem
import org.json.JSONObject

/**
 * Handles a tap on a grid item.
 */
internal suspend fun AiFilterFeatureViewModel.initBottomPanelItem(item: AiFilterGridItem) {
    // Only custom items are looked up, since only the custom branch uses the result.
    val filterItem = if (item.isCustom) gridGenerator.findItem(item.id) else null

    // The branch order matters: a custom item that is also the selected one takes the custom
    // branch and keeps its cached result.
    when {
        item.isCustom -> {
            // The name falls back to "ai_filters" when the item is not found or has no feature.
            analytics.logCustomSelectionStarted(filterItem?.aiFeature?.analyticsName ?: "ai_filters")

            // When the custom item cannot be found, only the start event is logged and nothing
            // opens.
            if (filterItem != null) {
                if (subscriptionUseCase.requiresSubscription(filterItem)) {
                    analytics.logMessagePresented()
                    dialogs.showRateLimitDialog(dialogChannel, filterItem, toolbarLaunchBus)
                } else {
                    val promptUseCase = customPromptUseCase
                    // Set first because the saved prompt handed to the screen is looked up by
                    // currentPromptKey.
                    promptUseCase.currentPromptKey = filterItem.promptKey
                    val aiFeature = filterItem.aiFeature
                    val trendingItems: List<TrendingItem> = if (aiFeature == null) {
                        emptyList()
                    } else {
                        // Trending prompts come from the feature's remote config file
                        val factory = promptUseCase.trendPromptFactory
                        // A null config, a null read result or a null prompts list each lead to an
                        // empty trending list.
                        val promptsJson = aiFeature.promptsConfig?.let { factory.configReader.read(it) }
                        val customPrompt = promptsJson?.let { factory.gson.fromJson(it, CustomPrompt::class.java) }
                        // Each prompt becomes a TrendingItem made of its label text and its prompt
                        // text.
                        val items = customPrompt?.prompts?.map { promptItem ->
                            TrendingItem(promptItem.label.text, promptItem.prompt)
                        } ?: emptyList()

                        // The "displayed" event is logged only when at least one trending prompt
                        // exists.
                        if (items.isNotEmpty()) {
                            val presetsAnalytics = promptUseCase.analytics
                            val trendingPrompts = items.map { it.prompt }
                            val featureName = aiFeature.analyticsName
                            // A new process ID is made for each display and is sent as the event's
                            // process ID.
                            presetsAnalytics.processId = presetsAnalytics.newProcessId()
                            val properties = JSONObject().apply {
                                put("trending_prompts", trendingPrompts)
                                put("subfeature_usage_id", presetsAnalytics.subfeatureUsage.id.toString())
                            }.toString()
                            // The event name is built from the feature's analytics name, so
                            // "portrait" gives "portrait_trending_custom_displayed".
                            presetsAnalytics.analytics.logEvent(
                                FeatureProcessEndedEvent(
                                    null,
                                    presetsAnalytics.flowId?.toString(),
                                    properties,
                                    presetsAnalytics.processId.toString(),
                                    "${featureName}_trending_custom_displayed",
                                    "success",
                                )
                            )
                        }
                        // The items go to the screen whether or not the event was logged.
                        items
                    }
                    // The intent carries the trending list and the prompt saved under the current
                    // key.
                    promptUseCase.launchChannel.send(
                        TextPromptActivity.createIntent(
                            promptUseCase.application,
                            trendingItems,
                            promptUseCase.savedPrompts[promptUseCase.currentPromptKey],
                            "ai_filters",
                        )
                    )
                }
            }
        }

        item.id == gridGenerator.selectedItemId -> {
            // Tapping the selected item again drops its cached result so that it is fetched anew
            filterFetcher.helper.presetsResultsCache.remove(item.id)
            onItemSelected(item.id, false)
        }

        else -> onItemSelected(item.id, false)
    }
}
