package com.dravelin.featureDoubleExposure.usecase

import android.util.Size
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureDoubleExposure.R
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libDoubleExposure.DoubleExposureBaseProcessorModel
import com.dravelin.libDoubleExposure.DoubleExposureProcessorModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.BlendingMode
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.core.Mat
import org.opencv.core.Rect
import org.opencv.imgproc.Imgproc
import timber.log.Timber

class DoubleExposureUseCase @Inject constructor(
    val doubleExposureBrushUseCase: LayerBrushUseCase,
    private val networkManager: NetworkManager,
    private val projectState: ProjectState,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val segmentationUseCase: SegmentationUseCase,
    private val dispatchers: InjectedDispatchers,
    private val loadingUseCase: LoadingUseCase,
    private val plRenderEngine: PLRenderEngine,
    private val renderer: Renderer,
    private val textureManager: TextureManager,
    private val doubleExposureState: DoubleExposureState,
    private val activeFeature: ActiveFeature,
    private val editorAnalytics: EditorAnalytics,
) : LayerTrait, DisposableResource {
    private val snapshotReason = SnapshotReason.DOUBLE_EXPOSURE
    private var isPrepared = false

    // Starts out cancelled, so launches on it do nothing.
    private var scope = MainScope().apply { cancel() }
    private lateinit var activeItem: DoubleExposureItem

    private val selectedLayer: Layer
        get() = projectState.selectedLayer ?: error("exposure with no selected layer")

    init {
        doubleExposureBrushUseCase.bind(
            LayerBrushUseCase.BrushCallbacks(
                ::updateLayerOnBrushDown,
                { selectedLayer },
                ::retrieveLastBrushTextureId
            ),
            doubleExposureState.brushState
        )
    }

    /**
     * errorMessage is set to a layer uuid at the end of a preparation, so this undo step is added
     * only when one has already run.
     */
    private suspend fun prepareProjectLayers(item: DoubleExposureItem) {
        if (doubleExposureState.errorMessage != null) {
            projectState.addUndoStep("duplicate layer for double exposure")
        }
        val maskTextureId = withContext(plRenderEngine.dispatcher) {
            val mask = segmentationUseCase.getMask(
                selectedLayer.textureUuid,
                "background_removal",
                false
            )
            val maskTexture = mask.texture.cloneTexture()
            textureManager.computeTextureKey(maskTexture, Matrix4f())
        }
        // The original layout and lock state are stashed here so that accept can restore them on
        // the flattened layer after this method overrides both.
        doubleExposureState.layoutInstructions = selectedLayer.properties.layoutInstructions
        doubleExposureState.isLoading = selectedLayer.properties.isLocked

        // While editing, the layer is shown unrotated at fit scale; accept rebuilds its layout
        // from the stashed instructions.
        // The masked photo is shown whole and upright in the middle of the canvas while the
        // overlay is chosen; accept puts the original placement back.
        val instructions = selectedLayer.properties.layoutInstructions.copy(
            scale = selectedLayer.properties.fitScale(projectState.getCanvasSize()),
            rotationInDegrees = 0.0f,
            center = Point.center
        )
        val properties = selectedLayer.properties.laidOut(instructions, projectState.getCanvasSize()).copy(isLocked = true)
        val maskedLayer = selectedLayer.copy(
            properties = properties,
            processors = listOf(
                DoubleExposureBaseProcessorModel(
                    mask = textureManager.loadTexture(maskTextureId),
                    brushTextureId = ""
                )
            )
        )

        // Both the masked and overlay layers carry this uuid, so lookups by it rely on `first`
        // hitting the masked layer, which is appended before the overlay.
        doubleExposureState.errorMessage = selectedLayer.uuid

        val asset = DoubleExposureProcessorModel(assetPath = item.assetPath)
        val overlayLayer = Layer(
            uuid = selectedLayer.uuid,
            textureUuid = maskTextureId,
            properties = maskedLayer.properties.copy(
                blendingInstructions = maskedLayer.properties.blendingInstructions.copy(blendingMode = BlendingMode.SCREEN),
                isLocked = false
            ),
            processors = listOf(asset)
        )

        // Order matters: maskedLayer must come before overlayLayer for the uuid lookups in
        // updateLayerOnBrushDown and accept.
        val layers = projectState.currentLayers - selectedLayer + maskedLayer + overlayLayer
        projectState.replaceLayers(layers, "exposure overlay layer", overlayLayer, true)

        // Clears the loading key set in addExposureToProjectState; isPrepared then unblocks accept
        // and replaceOverlayItem.
        loadingUseCase.setIsLoadingForKey(this::class.java.simpleName, false)
        isPrepared = true
        // The mask brush works on the overlay layer, which exists from here on.
        doubleExposureBrushUseCase.activate()
    }

    /**
     * Replaces the masked layer's last base processor with one carrying the new brush texture,
     * keeping its mask. first() and last() throw if the layer or processor is absent.
     */
    private fun updateLayerOnBrushDown(textureId: String): Layer {
        val item = projectState.currentLayers.first { layer -> layer.uuid == doubleExposureState.errorMessage }
        val model = item.processors
            .filterIsInstance<DoubleExposureBaseProcessorModel>()
            .last()
        val newProcessor = DoubleExposureBaseProcessorModel(model.mask, textureId)
        val newItem = item.copy(processors = item.processors.map { dex ->
            if (dex == model) newProcessor else dex
        })
        val layers = projectState.currentLayers.map { layer ->
            if (layer == item) {
                newItem
            } else {
                layer
            }
        }
        projectState.replaceLayers(layers, "brush down", selectedLayer, true)
        return selectedLayer
    }

    /**
     * Returns an empty string when the masked layer is absent, has no base processor or no stroke
     * has been made.
     */
    private fun retrieveLastBrushTextureId(): String {
        return projectState.currentLayers.firstOrNull { layer -> layer.uuid == doubleExposureState.errorMessage }
            ?.processors
            ?.filterIsInstance<DoubleExposureBaseProcessorModel>()
            ?.lastOrNull()
            ?.brushTextureId
            .orEmpty()
    }

    /**
     * Returns false, doing nothing, before preparation finishes, so the caller can try again. A
     * stroke is waited for: its paint lands after the finger lifts, and a tap on accept meanwhile
     * was dropped, which left the tool open.
     */
    suspend fun accept(): Boolean {
        while (doubleExposureBrushUseCase.isBrushing()) delay(50)
        if (!isPrepared) return false
        loadingUseCase.setIsLoadingForKey("accept double exposure", true)

        val item = projectState.currentLayers.first { it.uuid == doubleExposureState.errorMessage }
        val overlayLayer = selectedLayer

        val textureSize = item.properties.textureSize
        // The masked layer where the view shows it: within the canvas, which the view shows fitted
        // and centred (x 8..311 for a square canvas in a 320 x 304 view).
        val canvasInView = projectState.canvasInView
        val rectF = item.properties.layoutInstructions.run {
            this.toQuad(Size(canvasInView.width.roundToInt(), canvasInView.height.roundToInt()))
                .translateBy(canvasInView.topLeft)
        }
        // Rect takes x, y, width, height; toInt truncates, so 10.7 becomes 10. OpenCV throws if
        // the rect exceeds the canvas texture. The texture's rows run bottom-up (GL), so its y
        // counts from the view's bottom.
        val toleratedRect = with(rectF) {
            Rect(topLeft.x.toInt(), (projectState.viewportSize.height - bottomLeft.y).toInt(), width.toInt(), height.toInt())
        }

        val textureUuid = withContext(plRenderEngine.dispatcher) {
            // The canvas is drawn as the project holds it now: the editor's last frame may be from
            // before the last overlay was picked.
            renderer.setViewportSize(projectState.viewportSize)
            renderer.render(projectState.renderModelFlow.first())
            val texture = renderer.renderCanvasToTexture()
            // Keeps only the masked layer's quad from the rendered canvas, so the result holds the
            // blended pixels of both layers.
            val full = texture.readMat()
            val cropped = Mat(full, toleratedRect)
            // At the layer's texture size, the result takes the photo's place as the photo did.
            val resized = Mat()
            Imgproc.resize(cropped, resized, org.opencv.core.Size(textureSize.width.toDouble(), textureSize.height.toDouble()))
            texture.load(resized)
            cropped.release()
            full.release()
            resized.release()
            textureManager.computeTextureKey(texture, Matrix4f())
        }

        val textureWrapper = textureManager.loadTexture(textureUuid)
        // The result has the photo's texture size, so the photo's stashed placement is its own.
        val instructions = doubleExposureState.layoutInstructions
        val itemProperties = item.properties.laidOut(instructions, projectState.getCanvasSize()).copy(
            textureSize = textureWrapper.size,
            isLocked = doubleExposureState.isLoading
        )

        // Processors and sub-layers are dropped because their effect is already baked into the
        // cropped texture.
        val flattenedItem = item.copy(
            textureUuid = textureUuid,
            properties = itemProperties,
            processors = listOf(),
            subLayers = listOf()
        )
        // The overlay and masked layers are replaced by the single flattened layer.
        val layers = projectState.currentLayers - overlayLayer - item + flattenedItem
        projectState.replaceLayers(layers, "accept double exposure", flattenedItem, false, item)
        loadingUseCase.setIsLoadingForKey("accept double exposure", false)
        editorAnalytics.trackDoubleExposureButton("accept", "top", "main_editor")
        editorAnalytics.endFeature(
            "double_exposure",
            activeItem.code,
            Analytics.Result.Success,
            selectedLayer.uuid
        )
        projectState.squashBranchAndMergeToParent()
        reset()
        return true
    }

    override fun dispose() {
        plRenderEngine.execute {
            renderer.dispose()
        }
        scope.cancel()
    }

    /**
     * Opens the tool for an overlay: the first one of an editing session gets the tool's history
     * branch, the analytics start and the layers (masked photo plus overlay); later ones only
     * replace the overlay (see replaceOverlayItem).
     */
    fun activate(item: DoubleExposureItem) {
        activeItem = item
        if (doubleExposureState.isDirty) return
        doubleExposureState.isDirty = true
        scope = CoroutineScope(SupervisorJob() + dispatchers.mainDispatcher)
        projectState.switchReason(snapshotReason)
        editorAnalytics.startFeature(
            "double_exposure", projectState.currentLayers.size, selectedLayer.uuid, "main_toolbar"
        )
        addExposureToProjectState(item)
    }

    fun addExposureToProjectState(item: DoubleExposureItem) {
        loadingUseCase.setIsLoadingForKey(this::class.java.simpleName, true)
        scope.launch {
            // The editor's pre-processing runs for the editor's whole life; the segments of the
            // selected layer are asked for here.
            segmentationUseCase.segment()
        }
        // A missing background entry is handled the same as Unavailable.
        when (segmentationUseCase.items.value.firstOrNull { it.type == Segmentation.BACKGROUND }?.state
            ?: SegmentationItemState.Unavailable) {
            SegmentationItemState.Unavailable -> scope.launch { postErrorDialog() }
            SegmentationItemState.Available -> scope.launch { prepareProjectLayers(item) }
            SegmentationItemState.Loading -> scope.launch {
                // Wait for the background segmentation to become ready or unavailable
                withContext(dispatchers.mainDispatcher) {
                    segmentationUseCase.items.first { segmentationList ->
                        val backgroundState = segmentationList.firstOrNull {
                            it.type == Segmentation.BACKGROUND
                        }?.state ?: SegmentationItemState.Unavailable
                        Timber.tag(DoubleExposureUseCase::class.java.simpleName).d(
                            "applySegmentations: $backgroundState"
                        )
                        // Loading keeps the collector waiting for the next emission.
                        when (backgroundState) {
                            SegmentationItemState.Unavailable -> {
                                scope.launch { postErrorDialog() }
                                true
                            }
                            SegmentationItemState.Available -> {
                                scope.launch { prepareProjectLayers(item) }
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private suspend fun postErrorDialog() {
        // Offline, the segmentation could not be fetched: say so; online, it failed.
        if (!networkManager.isConnected()) {
            doubleExposureState.channel.send(
                RegularDialog(
                    titleRes = R.string.no_internet_title,
                    messageRes = R.string.no_internet_connection_text,
                    positiveButtonTextRes = R.string.ok,
                    onPositiveClick = { doubleExposureState.loadingFlow.value = true }
                ))
        } else {
            doubleExposureState.channel.send(
                RegularDialog(
                    titleRes = R.string.analyzing_failed_title_new,
                    messageRes = R.string.analyzing_failed_text_new,
                    positiveButtonTextRes = R.string.ok,
                    onPositiveClick = { doubleExposureState.loadingFlow.value = true }
                ))
        }
    }

    fun replaceOverlayItem(item: DoubleExposureItem) {
        scope.launch {
            // Polls once a second until preparation finishes; cancelling the scope in reset ends
            // the wait. An overlay picked meanwhile wins over the one that was waiting.
            while (!isPrepared) delay(1_000)
            if (item != activeItem) return@launch
            val overlayLayer = selectedLayer
            // The same asset is already applied, so no undo step is recorded.
            if (overlayLayer.processors.any {
                    it is DoubleExposureProcessorModel && it.assetPath == item.assetPath
                }) return@launch
            // last() throws if the overlay has no asset processor.
            val model = overlayLayer.processors
                .filterIsInstance<DoubleExposureProcessorModel>()
                .last()
            val newProcessor = DoubleExposureProcessorModel(assetPath = item.assetPath)
            val newLayer = overlayLayer.copy(
                processors = overlayLayer.processors.map { dex ->
                    if (dex == model) newProcessor else dex
                })
            // The undo step is recorded before the overwrite so that undo returns to the previous
            // asset.
            projectState.addUndoStep("replace overlay item")
            projectState.overwriteSelectedLayer(newLayer, "replace overlay item")
        }
    }

    /**
     * Cancelling the scope stops any pending segmentation wait or overlay replacement, and
     * clearing the loading key hides a spinner left by an unfinished preparation.
     */
    fun reset() {
        isPrepared = false
        activeFeature.selectDefaultFeature()
        doubleExposureBrushUseCase.deactivate()
        projectState.requestRefresh()
        loadingUseCase.setIsLoadingForKey(this::class.java.simpleName, false)
        scope.cancel()
    }
}
