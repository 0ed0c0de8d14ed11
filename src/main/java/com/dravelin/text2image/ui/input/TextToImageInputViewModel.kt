/*
 * Holds the state of the text-to-image input screen and sends its analytics. On creation it loads
 * the style list from remote config on the IO dispatcher and starts an analytics flow whose id
 * tags every later event. User actions (typing, picking a prompt or a style, going back) go
 * through updateState, which swaps in a new immutable State that the UI observes through state.
 * setPreselectedItem waits for the style list to leave the loading status before it applies an
 * incoming style and prompt.
 */
package com.dravelin.text2image.ui.input

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.textToImage.TextToImageAnalytics
import com.dravelin.text2image.R
import com.dravelin.text2image.data.TextToImageStyleItem
import com.dravelin.text2image.utils.LoadableResource
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TextToImageInputViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val projectState: ProjectState,
    val analytics: TextToImageAnalytics,
    private val configFetcher: ConfigFetcher,
    @ApplicationContext context: Context,
) : ViewModel() {
    /**
     * Written only through updateState. It starts with the styles status LOADING, which
     * setPreselectedItem waits on.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()
    /**
     * Fifteen suggestion strings, resolved once from the context at construction.
     */
    val promptSuggestions = listOf(
        context.getString(R.string.t2i_default_prompt_1),
        context.getString(R.string.t2i_default_prompt_2),
        context.getString(R.string.t2i_default_prompt_3),
        context.getString(R.string.t2i_default_prompt_4),
        context.getString(R.string.t2i_default_prompt_5),
        context.getString(R.string.t2i_default_prompt_6),
        context.getString(R.string.t2i_default_prompt_7),
        context.getString(R.string.t2i_default_prompt_8),
        context.getString(R.string.t2i_default_prompt_9),
        context.getString(R.string.t2i_default_prompt_10),
        context.getString(R.string.t2i_default_prompt_11),
        context.getString(R.string.t2i_default_prompt_12),
        context.getString(R.string.t2i_default_prompt_13),
        context.getString(R.string.t2i_default_prompt_14),
        context.getString(R.string.t2i_default_prompt_15),
    )

    init {
        // The config read and JSON parse run inside the update lambda, so the new state is written
        // only after parsing finishes.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            updateState {
                // Each style keeps its id, its x2 thumbnail URL and its English title. A missing
                // config value gives an empty list rather than an error.
                val styles = configFetcher.readConfigValue(ConfigFile.T2IStyles)?.let { json ->
                    Gson().fromJson(json, Array<TextToImageStyleItem>::class.java).map { item ->
                        StyleItemsAdapter.StyleItem(
                            id = item.id,
                            thumbnailUri = Uri.parse(item.thumbnailUrls.x2),
                            name = item.localizedTitles.en
                        )
                    }
                } ?: emptyList()
                // Set to LOADED even when the list is empty, which lets setPreselectedItem stop
                // waiting.
                it.copy(stylesLoadingStatus = LoadableResource.LOADED(styles))
            }
        }
        analytics.isGenerating = false
        // The new flow's uuid becomes the featureUsageId and flowId of this screen's events. It
        // falls back to "" if the flow is null.
        analytics.secondaryFlowId = analytics.createFlow()
        analytics.analytics.sendDeltaEvent(
            FeatureStartedEvent(
                assetType = "image",
                featureName = "text to image",
                featureUsageId = analytics.secondaryFlowId?.uuid?.toString() ?: "",
                layerId = null,
                layerType = null,
                source = "homescreen",
                toolbarItemIndex = 0
            )
        )
    }

    /**
     * Once onBackPressed has cleared the flow, events sent from here carry an empty flowId.
     */
    fun trackButtonPressed(buttonIdentifier: CharSequence) {
        analytics.analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier, "top",
                flowId = analytics.secondaryFlowId?.uuid?.toString() ?: "",
                flowName = "text to image",
                inputValue = "feature usage",
                screenName = "text_to_image"
            )
        )
    }

    /**
     * The order matters: the button event and FeatureEndedEvent both read secondaryFlowId.
     * Clearing it earlier would send empty ids and 0 elapsed seconds.
     */
    fun onBackPressed() {
        trackButtonPressed("back")
        projectState.reset()
        analytics.analytics.sendDeltaEvent(
            FeatureEndedEvent(
                "image",
                false,
                "text to image",
                analytics.secondaryFlowId?.getElapsedSeconds() ?: 0.toDouble(),
                analytics.secondaryFlowId?.uuid?.toString() ?: "",
                null,
                null,
                "back arrow",
                null
            )
        )
        analytics.secondaryFlowId = null
    }

    /**
     * Any manual edit drops the prompt selection, even when the typed text matches a prompt.
     */
    fun manualTextUpdate(text: String?) {
        updateState {
            it.copy(
                selectedPrompt = null,
                // default to none selected
                text = text
            )
        }
    }

    /**
     * Passing null clears the selection and sets text to "" rather than null.
     */
    fun selectPrompt(prompt: PromptItemsAdapter.PromptItem?) {
        updateState {
            it.copy(
                selectedPrompt = prompt,
                text = prompt?.text ?: ""
            )
        }
    }

    fun selectStyle(style: StyleItemsAdapter.StyleItem?) {
        updateState { it.copy(selectedStyle = style) }
    }

    // Waits until the styles have finished loading, then applies the preselected style and prompt
    fun setPreselectedItem(input: TextToImageUserInput) {
        // collectLatest gets the current value first, so if styles are already loaded the
        // preselection is applied at once.
        viewModelScope.launch {
            state.collectLatest {
                // Reads state.value rather than the emitted item, so it always sees the newest
                // state.
                if (state.value.stylesLoadingStatus.state == LoadableResource.State.LOADED) {
                    val resource = state.value.stylesLoadingStatus
                    check(resource is LoadableResource.LOADED) { "Resource not loaded. State is: ${resource.state}" }
                    // An unknown styleId gives null, which clears any selected style. The text is
                    // still replaced with input.prompt.
                    val styleItem = resource.data.firstOrNull { item ->
                        item.id == input.styleId
                    }
                    updateState { current ->
                        current.copy(
                            selectedStyle = styleItem,
                            text = input.prompt
                        )
                    }
                }
                if (state.value.stylesLoadingStatus.state != LoadableResource.State.LOADING) {
                    // Cancels the launched coroutine, so the preselection is applied at most once.
                    // It also stops waiting if the status leaves LOADING without becoming LOADED,
                    // and in that case nothing is applied.
                    cancel()
                }
            }
        }
    }

    /**
     * Reads the current value, applies update, then writes the result. Callers use copy, so fields
     * they don't touch carry over.
     */
    private fun updateState(update: (State) -> State) {
        mutableState.value = update(mutableState.value)
    }

    /**
     * text is null until the first edit. selectedPrompt is set only through selectPrompt.
     */
    data class State(
        val selectedStyle: StyleItemsAdapter.StyleItem? = null,
        val selectedPrompt: PromptItemsAdapter.PromptItem? = null,
        val stylesLoadingStatus: LoadableResource<List<StyleItemsAdapter.StyleItem>> = LoadableResource.LOADING,
        val text: String? = null,
    )
}
