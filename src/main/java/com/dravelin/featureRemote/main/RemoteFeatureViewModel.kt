/*
 * Runs the remote feature screen. It reads the navigation origin, interchange id and feature name
 * from SavedStateHandle, steps through the prerequisites in prerequisitesUseCase, then builds the
 * UI model from the imported bitmap and applies the default toolbar item. The UI model lives in
 * state.uiModelState, one-shot events go out through eventChannel, and errors go out through
 * errorFlow. Applying an item sets the state to processing and asks featureManager for a result
 * image. On success the result becomes the preview and, optionally, the item's thumbnail; on error
 * the error is emitted and the selection is cleared.
 */
package com.dravelin.featureRemote.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureRemote.RemoteFeatureState
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.data.EditorComponent
import com.dravelin.featureRemote.data.RemoteFeature
import com.dravelin.featureRemote.data.RemoteFeatureError
import com.dravelin.featureRemote.data.RemoteFeatureEvent
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.data.RemoteFeaturePreset
import com.dravelin.featureRemote.data.ToolbarItem
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.featureRemote.data.findRemoteFeatureName
import com.dravelin.featureRemote.main.RemoteFeaturePrerequisitesUseCase.Prerequisite
import com.dravelin.featureRemote.usecase.CustomPromptUseCase
import com.dravelin.featureRemote.usecase.DefaultToolbarItemUseCase
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureRemote.usecase.UpdateOriginalImageUseCase
import com.dravelin.featureRemote.usecase.UpdateToolbarItemThumbnailUseCase
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RemoteFeatureViewModel @Inject constructor(
    val state: RemoteFeatureState,
    val dispatchers: InjectedDispatchers,
    private val featureManager: RemoteFeatureManager,
    val analytics: RemoteFeatureAnalytics,
    savedStateHandle: SavedStateHandle,
    val prerequisitesUseCase: RemoteFeaturePrerequisitesUseCase,
    val selectedToolbarItemUseCase: SelectedToolbarItemUseCase,
    val customPromptUseCase: CustomPromptUseCase,
    private val updateToolbarItemThumbnailUseCase: UpdateToolbarItemThumbnailUseCase,
    val updateOriginalImageUseCase: UpdateOriginalImageUseCase,
    val bitmapToUriUseCase: BitmapToUriUseCase,
    private val defaultToolbarItemUseCase: DefaultToolbarItemUseCase,
) : ViewModel() {
    /**
     * Assigned only at the end of the init coroutine, after loadFeatureAfterPrerequisitesCompleted
     * returns. Reading it earlier, for example from sendImagePickerEvent, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteFeatureInfo: RemoteFeature
    /**
     * Resolved on first access rather than at construction. If "navigation_origin" is missing,
     * that first access throws IllegalStateException.
     */
    val navigationSource: NavigationOrigin by lazy {
        NavigationOrigin.fromAnalyticsName(
            savedStateHandle.get<String>(
                "navigation_origin"
            )
                ?: error("Navigation Origin Required")
        )
    }

    /**
     * Null when no "interchangeId" was passed; consumeBitmap receives it unchanged.
     */
    val inputInterchangeId: String? by lazy {
        savedStateHandle.get<String>("interchangeId")
    }

    /**
     * The init block reads this directly, so a missing feature name, or one with no matching enum
     * entry, throws while the view model is being created.
     */
    private val remoteFeatureName: RemoteFeatureName by lazy {
        findRemoteFeatureName(
            savedStateHandle.get<String>("feature_name")
                ?: error("feature name required")
        ) ?: error("feature name needs to match with the enum class")
    }
    /**
     * A default Channel is rendezvous, so every send suspends until the UI receives the event.
     */
    val eventChannel = Channel<RemoteFeatureEvent>()
    /**
     * Starts at None and is reset to None by dismissDialogError. Because it is a StateFlow,
     * emitting an error equal to the current one does not notify collectors again.
     */
    val errorFlow = MutableStateFlow<RemoteFeatureError>(RemoteFeatureError.None.instance)

    init {
        analytics.currentFeatureName = remoteFeatureName.key
        // featureName must be set before consumeBitmap and the prerequisite steps run.
        // remoteFeatureInfo is set only after loading, which may already have built the UI model
        // and launched applyItem.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            prerequisitesUseCase.featureName = remoteFeatureName
            prerequisitesUseCase.consumeBitmap(inputInterchangeId)
            loadFeatureAfterPrerequisitesCompleted()
            remoteFeatureInfo = featureManager.getFeature(remoteFeatureName)
        }
    }

    suspend fun loadFeatureAfterPrerequisitesCompleted() {
        // A false result stops here, so the UI model is built only once advanceNextPrerequisite
        // reports true.
        if (prerequisitesUseCase.advanceNextPrerequisite(eventChannel).not()) {
            return
        }

        setRemoteFeatureUIModelIfOriginalImageIsImported()
    }

    fun applyItem(item: ToolbarItem, shouldUpdateThumbnail: Boolean) {
        // The processing flag and the selection are updated before the fetch, so the UI reflects
        // the choice at once.
        state.isProcessing = true
        state.refreshUiModel()
        selectedToolbarItemUseCase.selectItem(item)
        // Without a RemoteFeatureUIModel there is no originalBitmap to send, so nothing is
        // fetched.
        val model = state.uiModelState.value as? UiModel.RemoteFeatureUIModel ?: return
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            // Runs on the default dispatcher; the callbacks below write the outcome into state and
            // the use cases.
            featureManager.fetchImage(
                remoteFeatureName = remoteFeatureName,
                inputImage = model.originalBitmap,
                prompt = item.customPrompt,
                presetId = item.preset.encryptedParams,
                onSuccess = {
                    state.isProcessing = false
                    state.previewImage = it
                    selectedToolbarItemUseCase.selectItem(item)
                    if (shouldUpdateThumbnail) {
                        // Only prompt-created items pass true (from onCreatePresetFromPrompt); the
                        // default item applied on load passes false.
                        updateToolbarItemThumbnailUseCase.updateItemThumbnail(item.id, it)
                    }
                },
                onError = { error ->
                    viewModelScope.launch {
                        // The error is published through errorFlow; the lines below clear
                        // processing and the selection so no item stays marked after a failure.
                        errorFlow.emit(error)
                    }
                    state.isProcessing = false
                    state.refreshUiModel()
                    selectedToolbarItemUseCase.selectItem(null)
                }
            )
        }
    }

    /**
     * The prompt screen's answer: a prompt becomes a new custom item of the root custom preset,
     * made at once (its result becomes its thumbnail); null (cancelled) changes nothing.
     */
    fun onCreatePresetFromPrompt(prompt: String?) {
        // Takes the first RootCustomPreset across every item of every RemoteToolbar in the current
        // model. The result is null when the model is not a RemoteFeatureUIModel or no such preset
        // exists.
        val root = (state.uiModelState.value as? UiModel.RemoteFeatureUIModel)?.components
            ?.filterIsInstance<EditorComponent.RemoteToolbar>()?.flatMap { it.groups }?.flatMap { it.items }
            ?.firstNotNullOfOrNull { it.preset as? RemoteFeaturePreset.RootCustomPreset }
        // Example: a prompt arrives but no root preset exists, so nothing is created or fetched.
        if (prompt == null || root == null) return
        applyItem(customPromptUseCase.createCustomItem(prompt, root), true)
    }

    fun onPrerequisiteCancel() {
        viewModelScope.launch {
            // Maps the current step to the step to return to: ChooseSelfieInfo and Consent go back
            // to Intro, while every other case, including null, leaves the feature.
            val previousPrerequisite = when (prerequisitesUseCase.prerequisite) {
                Prerequisite.Intro, Prerequisite.UnsupportedConsent -> null
                Prerequisite.ChooseSelfieInfo -> Prerequisite.Intro
                is Prerequisite.Image -> null
                is Prerequisite.Consent -> Prerequisite.Intro
                is Prerequisite.UnsupportedImage -> null
                null -> null
            }
            if (previousPrerequisite != null) {
                prerequisitesUseCase.sendPrerequisiteEvent(previousPrerequisite, eventChannel)
            } else {
                eventChannel.send(RemoteFeatureEvent.Exit)
            }
        }
    }

    fun onPrerequisiteContinue() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            loadFeatureAfterPrerequisitesCompleted()
        }
    }

    /**
     * Called again from handleReceivedImage once an image arrives, since it does nothing while
     * prerequisitesUseCase.bitmap is null.
     */
    suspend fun setRemoteFeatureUIModelIfOriginalImageIsImported() {
        val inputImage = prerequisitesUseCase.bitmap ?: return
        val uiModel = featureManager.getRemoteFeatureUIModel(
            remoteFeatureName = remoteFeatureName,
            originalBitmap = inputImage,
        )
        // The model is published before the default item is looked up, so applyItem below sees it
        // in uiModelState.
        state.uiModelState.value = uiModel
        // Both reads below go through defaultToolbarItemUseCase.featureState rather than state.
        // The id comes from the first RemoteToolbar only, but the item is then searched across all
        // toolbars.
        val defaultItemId = (defaultToolbarItemUseCase.featureState.uiModelState.value as? UiModel.RemoteFeatureUIModel)?.components
            ?.filterIsInstance<EditorComponent.RemoteToolbar>()
            ?.firstOrNull()
            ?.defaultItemId
        if (defaultItemId != null) {
            val defaultItem = (defaultToolbarItemUseCase.featureState.uiModelState.value as? UiModel.RemoteFeatureUIModel)?.components
                ?.filterIsInstance<EditorComponent.RemoteToolbar>()
                ?.flatMap { it.groups }
                ?.flatMap { it.items }
                ?.firstOrNull { it.id == defaultItemId }
            // If no item carries the id, for example defaultItemId "a" with no item "a", nothing
            // is applied.
            if (defaultItem != null) applyItem(defaultItem, false)
        }
    }
}
