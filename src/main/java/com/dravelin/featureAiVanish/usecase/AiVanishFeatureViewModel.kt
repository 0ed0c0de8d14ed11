/*
 * Runs the object-removal tool on the selected layer: the user paints a mask, and a top-bar accept
 * writes the result into the layer's texture. onInitialState sends the start events, then
 * prepareProject opens a history branch, fits the layer to the canvas and adds a brush-texture
 * sublayer as the mask, while strokes reach AiVanishApplyMaskUseCase through the brush callbacks.
 * An accept that goes through needs more than one sublayer and a premium user, then merges the
 * first sublayer's texture into the layer and squashes the branch; reject only restores the saved
 * layout. aiVanishState carries the original layout and a list of texture uuids across these
 * steps, and onCleared sends the end events, disposes those textures on the render thread and pops
 * the history.
 */
package com.dravelin.featureAiVanish.usecase

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.AiVanishUtility
import com.dravelin.featureAiVanish.R
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureBrushes.BrushCallbacks
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.BrushStrokePainter
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.extensions.AutoCloseableMatWrapper
import com.dravelin.libUtil.extensions.dpToPx
import com.dravelin.libUtil.extensions.toFloatSize
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Scalar
import timber.log.Timber

/**
 * vanishErrorUseCase is used only for its error channel, which becomes the source of the overlay's
 * dialog messages.
 */
class AiVanishFeatureViewModel @Inject constructor(
    vanishErrorUseCase: AiVanishErrorUseCase,
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val uuidProvider: UUIDProvider,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val aiVanishUtility: AiVanishUtility,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val photoleapBilling: PhotoleapBilling,
    private val aiVanishState: AiVanishState,
    private val aiVanishAnalytics: AiVanishAnalytics,
    private val aiVanishApplyMaskUseCase: AiVanishApplyMaskUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val featureNavigationState: FeatureNavigationState,
    private val brushStroke: BrushStrokePainter,
) : FeatureViewModel(), AcceptRejectTrait, UndoRedoTrait, LayerTrait, OverlayTrait,
    BeforeAfterTrait {
    /**
     * Set only after a premium accept from the top bar has written the result; onCleared sends it
     * as success and didProjectChange, so rejects and exports are sent as cancel.
     */
    private var vanishAccepted = false
    /**
     * Passed to switchReason in prepareProject before the mask sublayer is written; onCleared
     * later calls popUntilReason with no arguments.
     */
    private val snapshotReason = SnapshotReason.AI_VANISH

    /**
     * The canvas's strokes are painted on the mask texture as the finger moves; brush down and up
     * (once painted) reach the mask use case.
     */
    private val brushCallbacks = brushStroke.callbacks({ scope }, { _, _ -> scope.launch { aiVanishApplyMaskUseCase.onBrushDown() } }) {
        aiVanishApplyMaskUseCase.onBrushUp()
    }

    /**
     * A single emission: before/after comparison stays enabled with no bottom padding, and
     * getOnComparisonChanged supplies no listener.
     */
    private val beforeAfterFlow: Flow<BeforeAfterState> =
        flowOf(BeforeAfterState(enabled = true, bottomPadding = null))

    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null

    /**
     * Fixed for the whole session; the top accept calls acceptVanish with goPremium true, the only
     * path that writes the result, and its callback does nothing afterwards.
     */
    private val actionBarFlow: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.vanish_message,
            onReject = { rejectVanish() },
            onAccept = {
                acceptVanish(true) { /* no op */ }
            },
        )
    )

    /**
     * Only ever set to true in the shown code, by a reject or by an accept that writes the result.
     */
    private val processingState = MutableStateFlow(false)

    /**
     * Recomputed on each movementState emission, so the buttons follow whether earlier or later
     * history items exist.
     */
    private val undoRedoFlow: Flow<UndoRedoEnabled> = projectState.movementState.map {
        UndoRedoEnabled(
            visible = true,
            undo = it.earlierItemAvailable,
            redo = it.laterItemAvailable,
            onUndoClick = { projectState.undo() },
            onRedoClick = { projectState.redo() },
        )
    }

    private val errorChannel: Channel<DialogMessage> = vanishErrorUseCase.errorChannel

    /** The tool shows no overlay animation; its overlay shows the error dialogs. */
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? = null

    override fun dialogMessages(): Channel<DialogMessage> = errorChannel

    /**
     * brushState is reset and the accepted flag cleared before anything else, and the flow id is
     * stored in featureIdState so acceptVanish and onCleared send the same id as the start events.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        brushState.reset()
        vanishAccepted = false
        val source = featureNavigationState.navigationOrigin.analyticsName
        val flowId = aiVanishAnalytics.createFlow()
        aiVanishAnalytics.featureIdState.firstFlowId = flowId
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureStartedEvent(
                assetType = "image",
                featureName = "remove_object",
                featureUsageId = flowId.uuid.toString(),
                layerId = projectState.selectedLayer?.uuid,
                layerType = null,
                source = source,
                toolbarItemIndex = 0,
            )
        )
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureFlowStartedEvent(
                assetType = "image",
                featureName = "remove_object",
                flowId = flowId.uuid.toString(),
                source = source,
            )
        )
        // Runs after prepareProject returns, so these brush settings are applied once
        // activateBrush has set up the mask texture.
        scope.launch {
            prepareProject()
            brushState.aspectRatio = 1.0f
            brushState.setBrushMode(BrushState.BrushMode.Paint)
            brushState.opacity = 0.9f
            brushState.brushSize = 32.toFloatSize()
            brushState.isPreviewVisible = true
        }
        // Only a weak reference is registered; the brushCallbacks field is what keeps the
        // callbacks reachable for as long as this view model lives.
        brushState.callbacksList.add(WeakReference(brushCallbacks))
    }

    private suspend fun prepareProject() {
        // The layer's own layout is saved first; both accept and reject write it back, undoing the
        // fit below.
        aiVanishState.layoutInstructions = currentLayer().properties.layoutInstructions
        // A rotated, off-centre layer is shown at the scale that fits it in the canvas, centred
        // and at 0 degrees; the mask sublayer gets the same layout, so its strokes line up with
        // the layer.
        val fitScale = currentLayer().properties.layoutInstructions.copy(
            scale = currentLayer().properties.fitScale(
                projectState.getCanvasSize()
            ), center = Point.center,
            rotationInDegrees = 0f,
        )
        // Loading is keyed by this instance, separate from the "accept vanish" key used in
        // acceptVanish.
        loadingUseCase.setIsLoadingForKey(this, true)
        // Sets up the brush texture at the layer's texture size; its key becomes the mask
        // sublayer's texture below.
        brushState.activateBrush(currentLayer().properties.textureSize)
        // The mask is a copy of the layer with a fresh uuid, the brush texture, 0.7 opacity and no
        // sublayers of its own.
        val maskSubLayer = currentLayer().copy(
            uuid = uuidProvider.randomUUID().toString(),
            textureUuid = brushState.textureKey,
            properties = currentLayer().properties.copy(
                blendingInstructions = currentLayer().properties.blendingInstructions.copy(
                    opacity = 0.7f,
                ),
                layoutInstructions = fitScale,
            ), subLayers = emptyList()
        )

        // The reason is switched before the overwrite, so writing the mask sublayer is recorded
        // under it.
        projectState.switchReason(snapshotReason)
        // Replaces whatever sublayers the layer had with the single mask sublayer.
        projectState.overwriteSelectedLayer(
            layer = currentLayer().copy(
                properties = currentLayer().properties.copy(
                    layoutInstructions = fitScale,
                ), subLayers = listOf(maskSubLayer)
            ), description = "creating mask sublayer"
        )
        loadingUseCase.setIsLoadingForKey(this, false)
    }

    override fun getActionBar(): Flow<ActionBar> {
        return actionBarFlow
    }

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> {
        return undoRedoFlow
    }

    /**
     * Runs on every exit. The texture cleanup is launched asynchronously, so the brush and history
     * resets at the end may run before it finishes.
     */
    override fun onCleared() {
        Timber.tag("AiVanishToolbarUseCase").d("vanish deactivated")
        loadingUseCase.setAttributes(null)
        val success = vanishAccepted
        // With no stored flow, the duration falls back to 0.0 and the usage and flow ids to empty
        // strings.
        val flowId = aiVanishAnalytics.featureIdState.firstFlowId
        val endReason = if (success) "success" else "cancel"
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureEndedEvent(
                assetType = "image",
                didProjectChange = success,
                featureName = "remove_object",
                featureUsageDuration = flowId?.getElapsedSeconds() ?: 0.0,
                featureUsageId = flowId?.uuid?.toString().orEmpty(),
                layerId = projectState.selectedLayer?.uuid,
                layerType = null,
                reason = endReason,
                subFeatureState = null,
            )
        )
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureFlowEndedEvent(
                featureName = "remove_object",
                featureState = null,
                flowId = flowId?.uuid?.toString().orEmpty(),
                result = endReason,
            )
        )
        scope.launch {
            withContext(renderEngine.dispatcher) {
                brushStroke.dispose()
                // Each texture is disposed in its own try, so a failing uuid is logged and the
                // rest are still disposed; the accepted result was taken off this list in
                // createInternalRenderedSnapshot, so the layer's new texture survives.
                for (uuid in aiVanishState.items) {
                    try {
                        Timber.tag("AiVanishToolbarUseCase").d("disposing created sublayer\nuuid:$uuid")
                        textureManager.loadTexture(uuid).dispose()
                    } catch (e: Exception) {
                        Timber.tag("AiVanishToolbarUseCase").e(e, "disposeSublayerTextures exception")
                    }
                }
                // Reset after disposal so the next session starts from a default layout and an
                // empty list.
                aiVanishState.layoutInstructions = LayoutInstructions()
                aiVanishState.items.clear()
            }
        }
        brushState.callbacksList.clear()
        brushState.reset()
        projectState.popUntilReason()
    }

    /**
     * Every step of the tool needs a selected layer; without one this throws
     * IllegalStateException.
     */
    private fun currentLayer(): Layer {
        return projectState.getSelectedLayer()
            ?: throw IllegalStateException("selected layer is null for AiVanish")
    }


    /**
     * goPremium is true from the top accept and false from export. With more than one sublayer, a
     * non-premium user, or a failed billing call that getOrDefault turns into false, is sent to
     * the subscription screen and onAccept is not called; a premium user gets the result written
     * only when goPremium is true. With one sublayer or none, the top accept rejects and export
     * just continues.
     */
    private fun acceptVanish(goPremium: Boolean, onAccept: () -> Unit) {
        aiVanishAnalytics.analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier = "accept",
                buttonLocation = "top",
                flowId = aiVanishAnalytics.featureIdState.firstFlowId?.uuid?.toString(),
                flowName = "remove_object_edit",
                screenName = "main_editor"
            )
        )
        if (currentLayer().subLayers.size > 1) {
            scope.launch {
                val isPremium = photoleapBilling.isPremium().getOrDefault(false)
                if (!isPremium) {
                    toolbarLaunchBus.send(
                        ToolbarLaunchEvent.LaunchOpenSubscription("remove_object")
                    )
                    // Returns before touching the "accept vanish" loading key, which is only
                    // switched on further down.
                    return@launch
                }
                Timber.tag("AiVanishToolbarUseCase")
                    .d("accept clicked, user premium: $isPremium")
                if (goPremium) {
                    loadingUseCase.setIsLoadingForKey("accept vanish", true)
                    withContext(renderEngine.dispatcher) {
                        createInternalRenderedSnapshot()
                    }
                    vanishAccepted = true
                    processingState.value = true
                }
                loadingUseCase.setIsLoadingForKey("accept vanish", false)
                onAccept()
            }
        } else {
            // rejectVanish(false) returns at once, so an export with no result leaves the layer as
            // it is before calling onAccept.
            rejectVanish(goPremium)
            onAccept()
        }
    }

    /**
     * The layer's own texture is the original; the first sublayer's texture is taken as the
     * result.
     */
    private suspend fun createInternalRenderedSnapshot() {
        val currentLayer = currentLayer()
        val originalAssetImage = textureManager.loadTexture(currentLayer.textureUuid).texture
        val afterImageRendered = currentLayer().subLayers.first()
        val afterImage = textureManager.loadTexture(afterImageRendered.textureUuid).texture

        // Where the result is transparent (alpha under 200), the original picture shows through:
        // those pixels are copied from the original into the result before it becomes the layer.
        val alpha = Mat()
        // The wrappers release alpha, mask and originalMat when their blocks end; vanishedMat is
        // released by hand in both branches.
        AutoCloseableMatWrapper(alpha).use {
            val vanishedMat = afterImage.readMat()
            Core.extractChannel(vanishedMat, alpha, 3)
            // Fast path: if every alpha value is nonzero (e.g. 1,000,000 of 1,000,000 pixels), no
            // pixel needs the original and the result texture is used as read.
            if (Core.countNonZero(alpha).toLong() == alpha.total()) {
                vanishedMat.release()
            } else {
                val mask = Mat()
                AutoCloseableMatWrapper(mask).use {
                    aiVanishUtility.imgproc.threshold(alpha, alpha, 200.0)
                    // mask is 255 where the thresholded alpha is 0 and 0 elsewhere, so copyTo
                    // writes only those pixels.
                    Core.compare(alpha, Scalar.all(0.0), mask, Core.CMP_EQ)
                    val originalMat = originalAssetImage.readMat()
                    AutoCloseableMatWrapper(originalMat).use {
                        originalMat.copyTo(vanishedMat, mask)
                    }
                    // The merged pixels go back into the result texture in place, and that texture
                    // becomes the layer's texture below.
                    afterImage.load(vanishedMat)
                    vanishedMat.release()
                }
            }
        }
        // The layer takes the result texture, drops all sublayers and processors, and gets its
        // saved layout back.
        val newSelectedLayer = currentLayer().copy(
            textureUuid = afterImageRendered.textureUuid,
            subLayers = emptyList(), processors = emptyList(),
            properties = currentLayer().properties.copy(
                layoutInstructions = aiVanishState.layoutInstructions,
            )
        )
        // Taken off the disposal list because it is now the layer's texture; onCleared would
        // dispose it otherwise.
        aiVanishState.items.remove(afterImageRendered.textureUuid)
        projectState.overwriteSelectedLayer(newSelectedLayer, "vanish accepted")
        // Folds everything done since switchReason in prepareProject into one step of the parent
        // history.
        projectState.squashBranchAndMergeToParent()
    }


    override fun reject() {
        rejectVanish()
    }

    /**
     * Restores only the saved layout; the sublayers stay on the layer. Redo steps are then
     * discarded, and processingState marks the tool as done.
     */
    private fun rejectVanish(shouldReject: Boolean = true) {
        if (!shouldReject) return
        Timber.tag("AiVanishToolbarUseCase").d("reject vanish")
        val layerAfterReject = currentLayer().copy(
            properties = currentLayer().properties.copy(
                layoutInstructions = aiVanishState.layoutInstructions,
            )
        )
        projectState.overwriteSelectedLayer(layerAfterReject, "vanish rejected")
        projectState.discardRedo()
        processingState.value = true
    }

    /**
     * Hides the tool's own accept/reject buttons and wraps the main bar's events: home rejects
     * before calling the host's onHome, and export runs acceptVanish(false), which calls the
     * host's onExport(null) unless it stops at the subscription screen.
     */
    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?,
    ): ActionBar {
        return actionBar.copy(
            acceptRejectVisible = false,
            mainActionBarEvents = MainActionBarEvents(
                onHome = {
                    rejectVanish()
                    mainActionBarEvents?.onHome?.invoke()
                },
                onExport = {
                    acceptVanish(false) { mainActionBarEvents?.onExport?.invoke(null) }
                },
            )
        )
    }

    /**
     * The tool takes part only in EditMode.Instant.
     */
    override fun isActiveFor(mode: EditMode): Boolean = mode == EditMode.Instant

    /** True once the tool is done (accepted or rejected): the toolbar leaves it. */
    override fun getAcceptVisible(): Flow<Boolean> = processingState

    override fun getStateFlow(): Flow<BeforeAfterState> {
        return beforeAfterFlow
    }

}
