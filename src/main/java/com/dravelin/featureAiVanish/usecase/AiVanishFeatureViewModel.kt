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
import org.opencv.core.Mat
import org.opencv.core.Scalar
import timber.log.Timber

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
) : FeatureViewModel(), AcceptRejectTrait, UndoRedoTrait, LayerTrait, OverlayTrait,
    BeforeAfterTrait {
    private var vanishAccepted = false
    private val snapshotReason = SnapshotReason.AI_VANISH

    /**
     * Brush down and up are forwarded to the mask use case in the view model's scope. Move events
     * are ignored.
     */
    private val brushCallbacks = BrushCallbacks(
        onBrushDown = { _, _ -> scope.launch { aiVanishApplyMaskUseCase.onBrushDown() } },
        onBrushMove = { _, _ -> },
        onBrushUp = { scope.launch { aiVanishApplyMaskUseCase.onBrushUp() } }
    )

    private val beforeAfterFlow: Flow<BeforeAfterState> =
        flowOf(BeforeAfterState(available = true, value = null))

    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null

    private val actionBarFlow: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            isSubmitEnabled = true,
            isVisible = true,
            isHomeEnabled = true,
            messageId = R.string.vanish_message,
            onHomePressed = { rejectVanish() },
            onSubmitPressed = {
                acceptVanish(true) { /* no op */ }
            },
        )
    )

    private val processingState = MutableStateFlow(false)

    /**
     * Undo and redo are always allowed, and their enabled state follows the project's movement
     * state.
     */
    private val undoRedoFlow: Flow<UndoRedoEnabled> = projectState.movementState.map {
        UndoRedoEnabled(
            allowed = true,
            canUndo = it.canUndo,
            canRedo = it.canRedo,
            countUndo = { projectState.undo() },
            countRedo = { projectState.redo() },
        )
    }

    private val overlayFlow: Flow<BeforeAfterState?> = flowOf(null)

    override val errorChannel: Channel<DialogMessage> = vanishErrorUseCase.errorChannel

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        brushState.reset()
        // Reset on every start, so a previous accept cannot mark this session as a success.
        vanishAccepted = false
        val source = featureNavigationState.navigationOrigin.source
        aiVanishAnalytics.featureIdState.flowId = aiVanishAnalytics.createFlow()
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureStartedEvent(
                categoryName = "image",
                featureName = "remove_object",
                flowId = aiVanishAnalytics.featureIdState.flowId?.uuid?.toString().orEmpty(),
                navigationOrigin = source,
            )
        )
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureFlowStartedEvent(
                categoryName = "image",
                featureName = "remove_object",
                flowId = aiVanishAnalytics.featureIdState.flowId?.uuid?.toString()
                    .orEmpty(),
                navigationOrigin = source,
            )
        )
        // Brush settings are applied after prepareProject, which activates the brush at the
        // layer's texture size.
        scope.launch {
            prepareProject()
            brushState.size = 1.0f
            brushState.setBrushMode(BrushState.BrushMode.Paint)
            brushState.opacity = 0.9f
            brushState.brushSize = 32.dpToPx()
            brushState.isPreviewVisible = true
        }
        // The view model field keeps the callbacks alive while only a weak reference is in the
        // list. onCleared clears the list.
        brushState.callbacksList.add(WeakReference(brushCallbacks))
    }

    private suspend fun prepareProject() {
        // Keeps the layer's own layout before it is replaced with the fitted one, so that both
        // reject and accept can restore it.
        aiVanishState.layoutInstructions = currentLayer().properties.layoutInstructions
        // The fitted layout is centered at fitScale of the canvas size, with modelSize
        // Point.center and no rotation. Parent and mask share it, so strokes line up with the
        // image.
        val fitScale = currentLayer().properties.layoutInstructions.copy(
            center = currentLayer().properties.fitScale(
                projectState.getCanvasSize()
            ), modelSize = Point.center,
            rotationInDegrees = 0f,
        )
        loadingUseCase.setIsLoadingForKey(this, true)
        brushState.activateBrush(currentLayer().properties.textureSize)
        // The mask sublayer draws the brush texture at 0.7 opacity and has no sublayers of its
        // own.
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

        // The branch has to start before the overwrite so the mask setup belongs to it. Accept
        // later squashes the branch into its parent.
        projectState.startBranch(snapshotReason)
        projectState.overwriteSelectedLayer(
            newLayer = currentLayer().copy(
                properties = currentLayer().properties.copy(
                    layoutInstructions = fitScale,
                ), subLayers = listOf(maskSubLayer)
            ), reason = "creating mask sublayer"
        )
        loadingUseCase.setIsLoadingForKey(this, false)
    }

    override fun getActionBar(): Flow<ActionBar> {
        return actionBarFlow
    }

    override fun getOverlayFlow(): Flow<BeforeAfterState?> {
        return overlayFlow
    }

    override fun getUndoRedoState(): Flow<UndoRedoEnabled> {
        return undoRedoFlow
    }

    override fun onCleared() {
        Timber.tag("AiVanishToolbarUseCase").d("vanish deactivated")
        loadingUseCase.setAttributes(null)
        val success = vanishAccepted
        aiVanishAnalytics.featureIdState.flowId = aiVanishAnalytics.createFlow()
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureEndedEvent(
                categoryName = "image",
                withPremiumAccess = true,
                featureName = "remove_object",
                durationS = aiVanishAnalytics.featureIdState.flowId?.getElapsedSeconds() ?: 0.0,
                flowId = aiVanishAnalytics.featureIdState.flowId?.uuid?.toString().orEmpty(),
                endReason = if (success) "success" else "cancel",
            )
        )
        aiVanishAnalytics.analytics.sendDeltaEvent(
            FeatureFlowEndedEvent(
                featureName = "remove_object",
                flowId = aiVanishAnalytics.featureIdState.flowId?.uuid?.toString().orEmpty(),
                endReason = if (success) "success" else "cancel",
            )
        )
        // Textures are disposed on the render engine dispatcher. Each failure is logged without
        // stopping the rest, and items is emptied afterwards.
        scope.launch {
            withContext(renderEngine.getDispatcher()) {
                for (uuid in aiVanishState.items) {
                    try {
                        Timber.tag("AiVanishToolbarUseCase").d("disposing created sublayer\nuuid:$uuid")
                        textureManager.loadTexture(uuid).dispose()
                    } catch (e: Exception) {
                        Timber.tag("AiVanishToolbarUseCase").e(e, "disposeSublayerTextures exception")
                    }
                }
                aiVanishState.layoutInstructions = LayoutInstructions()
                aiVanishState.items.clear()
            }
        }
        // Callbacks and brush state are dropped before leaving, so later brush events no longer
        // reach this view model.
        brushState.callbacksList.clear()
        brushState.reset()
        projectState.popUntilReason()
    }

    /**
     * Every step that edits the layer needs a selected layer. Without one, this throws
     * IllegalStateException.
     */
    private fun currentLayer(): Layer {
        return projectState.getSelectedLayer()
            ?: throw IllegalStateException("selected layer is null for AiVanish")
    }

    override fun accept() {
        rejectVanish()
    }

    private fun acceptVanish(goPremium: Boolean, onAccept: () -> Unit) {
        aiVanishAnalytics.analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonName = "accept",
                navigationOrigin = "top",
                pageName = "main_editor",
                buttonType = "feature usage",
                flowId = aiVanishAnalytics.featureIdState.flowId.toString(),
                featureName = "remove_object_edit"
            )
        )
        // prepareProject leaves exactly one sublayer, the brush mask. Only when more sublayers
        // exist is there a result to accept; otherwise this falls back to rejecting.
        if (currentLayer().subLayers.size > 1) {
            scope.launch {
                val isPremium = photoleapBilling.isPremium()
                if (!isPremium) {
                    toolbarLaunchBus.send(
                        ToolbarLaunchEvent.LaunchOpenSubscription(
                            productType = "remove_object"
                        )
                    )
                    // Users without premium get the subscription screen. onAccept is not called
                    // and the layer is left untouched.
                    return@launch
                }
                Timber.tag("AiVanishToolbarUseCase")
                    .d("accept clicked, user premium: $isPremium")
                // The export path passes false. It skips the rendered snapshot but still calls
                // onAccept, so the export continues.
                if (goPremium) {
                    loadingUseCase.setIsLoadingForKey("accept vanish", true)
                    withContext(renderEngine.getDispatcher()) {
                        createInternalRenderedSnapshot()
                    }
                    // This flag is what makes onCleared report "success" instead of "cancel".
                    vanishAccepted = true
                    processingState.value = true
                }
                loadingUseCase.setIsLoadingForKey("accept vanish", false)
                onAccept()
            }
        } else {
            rejectVanish(goPremium)
            onAccept()
        }
    }

    private suspend fun createInternalRenderedSnapshot() {
        val currentLayer = currentLayer()
        val originalAssetImage = textureManager.loadTexture(currentLayer.textureUuid).texture
        val afterImageRendered = currentLayer().subLayers.first()
        val afterImage = textureManager.loadTexture(afterImageRendered.textureUuid).texture

        val afterImageMatrix = Mat()
        AutoCloseableMatWrapper(afterImageMatrix).use {
            val vanishedMat = afterImage.mat()
            // Alpha channel of the vanished texture; a fully opaque one needs no patching
            aiVanishUtility.openCvCore.extractChannel(vanishedMat, afterImageMatrix, 3)
            // Alpha was extracted into afterImageMatrix just above. The count is compared with its
            // B() to decide whether the vanished texture is used as is or patched from the
            // original.
            if (aiVanishUtility.openCvCore.countNonZero(afterImageMatrix) == afterImageMatrix.B()) {
                vanishedMat.v()
            } else {
                val mask = Mat()
                AutoCloseableMatWrapper(mask).use {
                    // Thresholds the alpha at 200 in place. The mask then marks every pixel whose
                    // thresholded alpha is zero, and those pixels get their values from the
                    // original texture.
                    aiVanishUtility.imageProcessor.threshold(afterImageMatrix, afterImageMatrix, 200.0)
                    aiVanishUtility.openCvCore.compareEqual(afterImageMatrix, Scalar.all(0.0), mask)
                    val originalMat = originalAssetImage.mat()
                    AutoCloseableMatWrapper(originalMat).use {
                        originalMat.h(vanishedMat, mask)
                    }
                    // Writes the patched pixels back into the sublayer texture, which becomes the
                    // layer's texture just below.
                    afterImage.updateWithMat(vanishedMat)
                }
            }
        }
        val newSelectedLayer = currentLayer().copy(
            textureUuid = afterImageRendered.textureUuid,
            subLayers = emptyList(), processors = emptyList(),
            properties = currentLayer().properties.copy(
                layoutInstructions = aiVanishState.layoutInstructions,
            )
        )
        // The layer now points at this texture. It is removed from items so that the disposal loop
        // in onCleared does not dispose a texture that is still in use.
        aiVanishState.items.remove(afterImageRendered.textureUuid)
        projectState.overwriteSelectedLayer(newSelectedLayer, reason = "vanish accepted")
        // Folds everything done since startBranch in prepareProject into one step of the parent
        // history.
        projectState.squashBranchAndMergeToParent()
    }


    /**
     * False makes this a no-op. acceptVanish passes goPremium here, so the export path with only
     * the mask sublayer changes nothing.
     */
    private fun rejectVanish(shouldReject: Boolean = true) {
        if (!shouldReject) return
        Timber.tag("AiVanishToolbarUseCase").d("reject vanish")
        // Puts back the layout saved in prepareProject, keeping whatever sublayers the layer has
        // at that moment.
        val layerAfterReject = currentLayer().copy(
            properties = currentLayer().properties.copy(
                layoutInstructions = aiVanishState.layoutInstructions,
            )
        )
        projectState.overwriteSelectedLayer(layerAfterReject, "vanish rejected")
        projectState.discardRedo()
        processingState.value = true
    }

    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?,
    ): ActionBar {
        // Submit is disabled here. Home rejects before forwarding, and export forwards only
        // through onAccept, which the non-premium branch never calls.
        return actionBar.copy(
            isSubmitEnabled = false,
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
     * Decoration and processing apply only in Instant mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean = mode == EditMode.Instant

    override fun getProcessingState(): Flow<Boolean> {
        return processingState
    }

    override fun getStateFlow(): Flow<BeforeAfterState> {
        return beforeAfterFlow
    }

}
