/*
 * Runs the editor screen: it starts the render, pre-processing, touch and toolbar use cases at
 * construction, then turns user actions into use-case calls inside viewModelScope. Results go back
 * to the UI two ways: navigation and image-pick requests through eventFlow, and dialogs through
 * dialogChannel, where null means dismiss. args must be assigned before the toolbar collector sees
 * a closed tool in instant mode, and before any deeplink tool is resolved. When cleared, it
 * disposes its own use cases and then resets shared project, zoom, texture and margin state,
 * unless a newer editor's pre-processing scope is still active.
 */
package com.dravelin.featureEditor

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.featureAiTransform.hints.HintsBus
import com.dravelin.featureAiVanish.toolbar.VanishToolbarType
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.featureCutout.backgroundRemoval.ToolItemType
import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureItemToolbarType
import com.dravelin.featureEditor.toolbar.DeeplinkTools
import com.dravelin.featureEditor.toolbar.EditorToolbarFactory
import com.dravelin.featureEditor.touch.TouchUseCase
import com.dravelin.featureEditor.usecase.ExportEditorUseCase
import com.dravelin.featureEditor.usecase.LayerOptionUseCase
import com.dravelin.featureEditor.usecase.LayerTempFileSaver
import com.dravelin.featureEditor.usecase.NewLayerUseCase
import com.dravelin.featureEditor.usecase.OverlayUseCase
import com.dravelin.featureEditor.usecase.RenderUseCase
import com.dravelin.featureEditor.usecase.ReplaceLayerUseCase
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitch
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.gestures.GestureEvent
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.interceptor.BeforeAfterInterceptor
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libState.ExportState
import com.dravelin.libState.LayerSource
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.analytics.editor.InstantEditAnalyticState
import com.dravelin.photoleap.featureToolbar.ToolbarUseCase
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for the editor screen
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    val newLayerUseCase: NewLayerUseCase,
    val layerOptionUseCase: LayerOptionUseCase,
    private val segmentationUseCase: SegmentationUseCase,
    val renderUseCase: RenderUseCase,
    val beforeAfterInterceptor: BeforeAfterInterceptor,
    private val preProcessorUseCase: PreProcessorUseCase,
    val overlayUseCase: OverlayUseCase,
    val loadingUseCase: LoadingUseCase,
    val touchUseCase: TouchUseCase,
    val hintsBus: HintsBus,
    private val exportEditorUseCase: ExportEditorUseCase,
    val toolbarUseCase: ToolbarUseCase,
    val editorToolbarFactory: EditorToolbarFactory,
    val projectState: ProjectState,
    private val zoomState: ZoomState,
    private val textureManager: TextureManager,
    private val analytics: EditorAnalytics,
    private val openProjectIdProvider: OpenProjectIdProvider,
    private val exportState: ExportState,
    val instantEditAnalyticState: InstantEditAnalyticState,
    private val textureCache: TextureCache,
    private val layerTempFileSaver: LayerTempFileSaver,
    private val replaceLayerUseCase: ReplaceLayerUseCase,
    val featureNavigationState: FeatureNavigationState,
    val cropMarginInterceptor: CropMarginInterceptor,
    private val deeplinkTools: DeeplinkTools,
    val restartWithImageUseCase: RestartWithImageUseCase,
    private val marginsState: MarginsState,
    val reportContentUseCase: ReportContentUseCase,
) : ViewModel() {

    /**
     * Deeplink URI. Its host picks a fallback tool in resolveDeeplinkToolbarItem, and it is passed
     * on to showToolbarItem. restartWithImage overwrites it with the restarted image's URI.
     */
    var pendingUri: Uri? = null
    /**
     * Read for keyOpenTool by the instant-mode collector in init and by
     * resolveDeeplinkToolbarItem. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: EditorFragmentArgs

    /**
     * Built with no replay and no buffer, so emit suspends until current collectors take the
     * value, and an event emitted while nothing collects is lost.
     */
    val eventFlow = MutableSharedFlow<Event>()

    /**
     * Rendezvous channel: send suspends until the UI receives. trySend fails and drops the dialog
     * when no receiver is waiting. A null value asks the UI to dismiss the shown dialog.
     */
    val dialogChannel = Channel<DialogEvent?>()

    init {
        // Starts the editor with no loading keys, no spinner and no loading attributes, whatever
        // an earlier screen left in the loading use case.
        with(loadingUseCase) {
            loadingKeys.clear()
            isLoading.value = false
            attributes.value = null
        }

        // Each long-running job gets its own coroutine so none blocks the others; all end when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            toolbarUseCase.init(editorToolbarFactory)
        }

        viewModelScope.launch {
            renderUseCase.observeAndRender()
        }

        viewModelScope.launch {
            preProcessorUseCase.preProcess()
        }

        touchUseCase.handleTouchEvents()

        // In Instant edit mode, a null active toolbar means the tool was closed, so the editor is
        // left through onBackPressed. The exception is an editor opened for "uncrop", which stays
        // open. collectLatest drops handling of a value once a newer one arrives.
        viewModelScope.launch {
            toolbarUseCase.activeToolToolbarFlow.collectLatest { toolToolbar ->
                if (toolToolbar == null && toolbarUseCase.editMode == EditMode.Instant) {
                    if (args.keyOpenTool != "uncrop") {
                        onBackPressed()
                    }
                }
            }
        }

        viewModelScope.launch {
            // Keeps the textures of the current layers plus the branch layers and lets
            // retainTextures drop the rest. Example: layers A and B with branch layer A give the
            // set {A, B}, because the set removes the duplicate.
            projectState.renderModelFlow.collectLatest { renderModel ->
                val mutableSet = renderModel.layersList.map { it.textureUuid }.toMutableSet()
                mutableSet.addAll(projectState.branchLayers.map { it.textureUuid })
                textureManager.retainTextures(mutableSet)
            }
        }
    }

    override fun onCleared() {
        // Tears down this editor's own scopes and disposables first; the early return below must
        // not skip them.
        toolbarUseCase.cancelViewModelScopes()

        renderUseCase.dispose()

        editorToolbarFactory.dispose()

        exportEditorUseCase.dispose()

        // The above were this editor's own. viewModelScope is cancelled before onCleared, so an active
        // pre-processing scope is a newer editor's (a link opens the editor over this one before this one
        // is cleared): the project and the shared state below are that editor's now, kept.
        if (preProcessorUseCase.scope?.isActive == true) return

        // Everything from here resets shared state to defaults for the next editor.
        projectState.reset()

        with(segmentationUseCase.itemsState) {
            // Restores the segmentation items state to the full segmentationItems list.
            value = segmentationUseCase.segmentationItems
        }
        openProjectIdProvider.openProjectId = null
        instantEditAnalyticState.apply {
            activeEditor = "main_editor"
            editSource = null
            enabled = false
            editId = null
        }
        zoomState.reset()

        // Runs outside viewModelScope, which is cancelled once the view model is cleared.
        CoroutineScope(Job()).launch {
            preProcessorUseCase.onCleared()
            textureManager.clearTextures()
        }

        textureCache.clear()
        // Zeroes all four margins so the next editor starts without insets.
        with(marginsState) {
            left = 0.0f
            top = 0.0f
            right = 0.0f
            bottom = 0.0f
        }
    }

    /**
     * Launched because send suspends until the UI takes the null that dismisses the dialog.
     */
    fun cleanDialog() {
        viewModelScope.launch {
            dialogChannel.send(null)
        }
    }

    fun emitNavigateHome() {
        viewModelScope.launch {
            eventFlow.emit(Event.NavigateHome)
        }
    }

    /**
     * Checks keyOpenTool first and falls back to the host of pendingUri only when keyOpenTool
     * matches nothing. Example: keyOpenTool "filters" with host "faceswitch-editor" gives the
     * filter item. The result is Any? because tools use unrelated types; null means no tool is
     * opened.
     */
    fun resolveDeeplinkToolbarItem(): Any? {
        val toolFromArgs = when (args.keyOpenTool) {
            "double_exposure" -> AnonToolbarItem(
                DoubleExposureItemToolbarType(DoubleExposureItem.values().first()),
                null
            )
            "background_replace" -> ToolItemType.BackgroundReplace
            "filters" -> com.dravelin.filter.ToolItemType.FilterItemNone
            "uncrop" -> AnonToolbarItem(UncropToolItemType.UncropDefine, null)
            "ai_background_replace" -> ToolItemType.AiBackgroundReplace
            "ai_transform" -> com.dravelin.featureAiTransform.toolbar.ToolItemType.AiTransform
            "ai_vanish" -> VanishToolbarType
            else -> null
        }
        // Fall back to the tool named by the host of the pending deeplink
        return toolFromArgs ?: when (pendingUri?.host) {
            "ai-backgrounds" -> ToolItemType.AiBackgroundReplace
            "ai-filters" -> com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType.AiFilters
            "ai-filters-editor" -> com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType.AiFilters
            "faceswitch-editor" -> FaceSwitch
            else -> null
        }
    }

    fun hasLayers() = projectState.currentLayers.isNotEmpty()

    /**
     * Shared by the add and replace results. A null URI is tracked as a user cancel and returns
     * before any loading starts. Otherwise it resets zoom, raises the "replace layer" loading key
     * for both add and replace, runs addSegment, then clears the key and tracks either the failure
     * reason or "accept".
     */
    private fun onAddReplaceLayerResults(
        uri: Uri?,
        eventId: String?,
        layerType: String,
        addSegment: suspend () -> Result<Unit>
    ) {
        if (uri == null) {
            layerOptionUseCase.trackLayerOption(eventId.orEmpty(), layerType, "cancelled", "cancelled by user")
            Timber.w("No uri returned from gallery")
            return
        }
        viewModelScope.launch {
            zoomState.reset()
            loadingUseCase.setIsLoadingForKey("replace layer", true)
            val result = addSegment()
            // The tracked reason is the exception's localized message, or "unknown" when that is
            // null.
            result.exceptionOrNull()?.let {
                loadingUseCase.setIsLoadingForKey("replace layer", false)
                layerOptionUseCase.trackLayerOption(
                    action = eventId.orEmpty(),
                    source = layerType,
                    acceptanceStatus = "cancelled",
                    reason = it.localizedMessage ?: "unknown"
                )
            }
            if (result.isSuccess) {
                loadingUseCase.setIsLoadingForKey("replace layer", false)
                layerOptionUseCase.trackLayerOption(eventId.orEmpty(), layerType, "accept", "")
            }
        }
    }

    /**
     * Emits the same ReplaceImage event as onReplaceLayerPressed; the two differ only in which
     * result method receives the chosen URI.
     */
    fun onAddLayerPressed() {
        viewModelScope.launch {
            eventFlow.emit(Event.ReplaceImage)
        }
    }

    fun onReplaceLayerPressed() {
        viewModelScope.launch {
            eventFlow.emit(Event.ReplaceImage)
        }
    }

    fun onAddLayerResults(uri: Uri?, eventId: String?, layerType: String) {
        // map { } discards the added layer to fit Result<Unit>. uri is never null here, since the
        // null case returned before this lambda runs.
        onAddReplaceLayerResults(uri, eventId, layerType) {
            newLayerUseCase.addLayerFromUri(uri.toString(), LayerSource.GALLERY).map { }
        }
    }

    fun onReplaceLayerResults(uri: Uri?, eventId: String?, layerType: String) {
        onAddReplaceLayerResults(uri, eventId, layerType) {
            // The !! cannot throw, because this lambda runs only after the null check. A gallery
            // replacement is not aligned with the previous layer, unlike replaceOrAddLayer.
            replaceLayerUseCase.onUserChosenUri(uri!!, alignWithPreviousLayer = false)
        }
    }

    fun onGestureEvent(event: GestureEvent) {
        touchUseCase.onGestureEvent(event)
    }

    /**
     * Order of checks: if the top layer's texture is the exported file, go home with no prompt.
     * Otherwise, undo history asks for confirmation first. Example: exportFilePath "p" and top
     * layer texture "p" navigates home even when undo history exists.
     */
    fun onBackPressed() {
        val shouldNavigateHomeFromExport = exportState.exportFilePath != null && 
            projectState.currentLayers.lastOrNull()?.textureUuid == 
            exportState.exportFilePath
        if (shouldNavigateHomeFromExport) {
            emitNavigateHome()
        }else if (projectState.hasUndoHistory()) {
            // trySend does not suspend; if no collector is waiting, the exit dialog is dropped.
            dialogChannel.trySend(DialogEvent.ExitDialog)
        } else {
            emitNavigateHome()
        }
    }

    /**
     * Uses its own "new layer" loading key. A failed load shows ErrorLeaveDialog. A successful
     * load opens any tool requested through args or pendingUri.
     */
    fun onUserChosenUri(uri: String, layerSource: LayerSource) {
        viewModelScope.launch {
            zoomState.reset()
            loadingUseCase.setIsLoadingForKey("new layer", true)
            val layer = newLayerUseCase.addLayerFromUri(uri, layerSource)
            layer.exceptionOrNull()?.let {
                loadingUseCase.setIsLoadingForKey("new layer", false)
                dialogChannel.send(DialogEvent.ErrorLeaveDialog)
            }
            // On success, open the tool requested by the deeplink, if any
            if (layer.isSuccess) {
                loadingUseCase.setIsLoadingForKey("new layer", false)
                val deepLinkToolbarItem = resolveDeeplinkToolbarItem()
                deepLinkToolbarItem?.let {
                    editorToolbarFactory.showToolbarItem(deepLinkToolbarItem, pendingUri)
                }
            }
        }
    }

    /**
     * With a selected layer, the toolbar is reset before the replacement, which keeps the previous
     * layer's alignment. Without one, a new gallery layer is added instead. The exception is only
     * logged at debug level, never thrown.
     */
    fun replaceOrAddLayer(uri: Uri) {
        if (projectState.selectedLayer != null) {
            viewModelScope.launch {
                toolbarUseCase.resetToolbar()
                replaceLayerUseCase.onUserChosenUri(uri, alignWithPreviousLayer = true)
            }
        } else {
            Timber.d(java.lang.NullPointerException("Missing selected layer, creating a new layer"))
            onUserChosenUri(uri.toString(), LayerSource.GALLERY)
        }
    }

    /**
     * On failure, shows ErrorLeaveDialog. On success with a non-null URI, sets pendingUri before
     * resolving, so the fallback tool follows the new URI's host. Success with a null URI does
     * nothing further.
     */
    fun restartWithImage(uri: Uri) {
        viewModelScope.launch {
            val result = restartWithImageUseCase.restartWithImage(uri)
            if (result.exceptionOrNull() != null) {
                dialogChannel.send(DialogEvent.ErrorLeaveDialog)
            }
            if (result.isSuccess) {
                val newUri = result.getOrNull()
                if (newUri != null) {
                    pendingUri = newUri
                    val deepLinkToolbarItem = resolveDeeplinkToolbarItem()
                    deepLinkToolbarItem?.let {
                        editorToolbarFactory.showToolbarItem(deepLinkToolbarItem, pendingUri)
                    }
                }
            }
        }
    }

    /**
     * Saves the active layer to a temporary file and calls [block] with its path.
     * [block] is not called when nothing was saved.
     */
    fun saveActiveLayerToInterchangeThen(block: (String) -> Unit) {
        viewModelScope.launch {
            // also runs block only for a non-null path; a null from the saver skips it.
            layerTempFileSaver.saveActiveLayerToInterchange()?.also(block)
        }
    }

    /**
     * One-shot UI requests sent through eventFlow.
     */
    sealed interface Event {
        data class ShowToast(val text: String) : Event
        data class NavigateExport(val exportParams: ExportScreenArgs) : Event
        object NavigateHome : Event
        object ReplaceImage : Event
    }

    /**
     * Each dialog carries its title, its message and its buttons in display order;
     * onDialogButtonClick maps the buttons to actions.
     */
    enum class DialogEvent(val titleRes: Int, val messageRes: Int, val buttons: List<DialogButton>) {
        ExitDialog(
            R.string.editor_edit_exit_title, R.string.editor_edit_exit_message, listOf(DialogButton.ExitStay, DialogButton.ExitDiscard)
        ),
        ErrorLeaveDialog(
            R.string.global_label_error, R.string.editor_edit_exit_error_message, listOf(DialogButton.ErrorLeaveEditor)
        ),
        GeneralErrorDialog(
            R.string.global_label_error, R.string.editor_edit_exit_error_message, listOf(DialogButton.ErrorOk)
        )
    }

    /**
     * ErrorLeaveEditor and ErrorOk share a label and style but lead to different actions.
     */
    enum class DialogButton(val titleRes: Int, val buttonStyle: PLAlertButtonStyle) {
        ExitStay(R.string.editor_edit_exit_cta_yes, PLAlertButtonStyle.CONFIRM),
        ExitDiscard(R.string.editor_edit_exit_cta_no, PLAlertButtonStyle.DISMISS),
        ErrorLeaveEditor(R.string.editor_edit_exit_error_button_positive, PLAlertButtonStyle.CONFIRM),
        ErrorOk(R.string.editor_edit_exit_error_button_positive, PLAlertButtonStyle.CONFIRM),
    }

    /** The editor's own action bar: home leaves the editor, export saves the picture. */
    val mainActionBarEvents = MainActionBarEvents(
        onHome = ::mainActionBarEventsOnBack,
        onExport = ::mainActionBarEventsOnExport
    )

    /**
     * Stay and Ok only dismiss the dialog; Discard and Leave navigate home without further checks.
     */
    fun onDialogButtonClick(button: DialogButton) {
        when (button) {
            DialogButton.ExitStay, DialogButton.ErrorOk -> cleanDialog()
            DialogButton.ExitDiscard, DialogButton.ErrorLeaveEditor -> emitNavigateHome()
        }
    }

    fun mainActionBarEventsOnBack() {
        onBackPressed()
    }

    /**
     * The export button press is tracked before anything else, whatever the outcome. Non-null
     * overrideExportArgs go straight to navigation and skip the export use case. Otherwise
     * navigation waits for a successful export, and a failure shows GeneralErrorDialog.
     */
    fun mainActionBarEventsOnExport(overrideExportArgs: ExportScreenArgs?) {
        val source = instantEditAnalyticState.analyticsSource()
        analytics.analytics.track(
            ButtonPressedEvent(
                buttonIdentifier = "export",
                buttonLocation = "top",
                destination = "export_screen",
                inputValue = null,
                flowName = "editing",
                screenName = source
            )
        )

        viewModelScope.launch {
            if (overrideExportArgs != null) {
                emitNavigateExport(overrideExportArgs)
                return@launch
            }

            exportEditorUseCase.onExportClicked()
                .onSuccess { emitNavigateExport(it) }
                .onFailure {
                    // Logs the failure's cause, not the failure itself.
                    Timber.tag("EditorViewModel").e(it.cause, "failed to save editor bitmap")
                    dialogChannel.send(DialogEvent.GeneralErrorDialog)
                }
        }
    }

    private suspend fun emitNavigateExport(args: ExportScreenArgs) =
        eventFlow.emit(Event.NavigateExport(args))

    /**
     * Existing layers and their textures are cleared first, so the new image starts a fresh
     * project. onUserChosenUri launches its own coroutine, so this one finishes before the layer
     * is added.
     */
    fun onEditorStartedWithImage(uri: Uri, layerSource: LayerSource) {
        viewModelScope.launch {
            if (hasLayers()) {
                projectState.reset()
                textureManager.clearTextures()
            }
            onUserChosenUri(uri.toString(), layerSource)
        }
    }

    companion object
}
