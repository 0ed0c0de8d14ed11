/*
 * Runs an interactive face swap on the selected image layer. On activation it reads the layer's
 * bitmap, rejects it if the NSFW check fails or no face is found, and stores the detected target
 * faces. Source faces come from images chosen in the image picker. Each swap crops the target face
 * from the current composite, sends it with the source face's crop to a remote prediction service,
 * pastes the returned face back in, and sets the result as the layer's new texture. All state
 * changes go through updateState, which also updates the shared overlay store and params, so
 * params must be assigned before any swap or detection finishes.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.featureFaceSwitch.R
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureFaceSwitch.models.Face
import com.dravelin.featureFaceSwitch.usecases.FaceCropUseCase
import com.dravelin.featureFaceSwitch.usecases.FaceSwitchUseCase
import com.dravelin.featureFaceSwitch.usecases.UpdateProjectUseCase
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libImageVerification.base.ImageVerifier
import com.dravelin.libImageVerification.nsfw.NsfwVerifier
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FragmentLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.PersistentDialog
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Dependencies are injected; layer restoration is launched on unboundedScope rather than
 * toolbarScope.
 */
class FaceSwitchToolbarUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val loadingUse: LoadingUseCase,
    private val predictSyncRepository: PredictSyncRepository,
    private val faceSwitchUseCase: FaceSwitchUseCase,
    private val faceCropUseCase: FaceCropUseCase,
    private val textureManager: TextureManager,
    private val bitmapRetriever: BitmapRetriever,
    private val renderEngine: PLRenderEngine,
    private val updateProjectUseCase: UpdateProjectUseCase,
    private val photoleapBilling: PhotoleapBilling,
    private val loadingUseCase: LoadingUseCase,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val nsfwVerifier: NsfwVerifier,
    private val activeFeature: ActiveFeature,
    private val detectedFacesStore: OverlayFacesUseCase,
    private val unboundedScope: CoroutineScope,
    private val analytics: FaceSwitchAnalytics,
    private val layerFocusUseCase: LayerFocusUseCase,
) : ToolbarItemUseCase(), AcceptRejectTrait, FragmentLauncherTrait, OverlayTrait {
    companion object {
        /**
         * Both keys start with the companion's JVM class name and differ only by suffix;
         * onFragmentResult uses them to tell which picker request a result answers.
         */
        val ADD_FACE_REQUEST_KEY = "${Companion::class.java.name}:addFaceImagePickerRequest"
        val CHANGE_TARGET_REQUEST_KEY = "${Companion::class.java.name}:changeTargetImagePickerRequest"
    }

    /**
     * Holds the swap started by onSelectSourceFace; each new selection cancels the previous job,
     * so only the latest choice reaches state.
     */
    private var faceSelectionJob: Job? = null
    /**
     * Must be set before anything reaches updateState, which calls params.onStateChanged; an unset
     * lateinit throws there.
     */
    lateinit var params: FaceSwitchToolbarParams

    /**
     * Starts as a 1x1 ARGB bitmap with empty face sets and no swaps; setTarget replaces
     * originalImage with the layer's bitmap once its checks pass.
     */
    private var state = State(
        originalImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        selectedTargetFace = null,
        selectedSourceFace = null,
        targetFaces = setOf(),
        sourceFaces = setOf(),
        activeSwaps = listOf(),
        highlightAllRequestedAt = null
    )

    /**
     * Written by handlesEditMode; pickAnotherPhoto uses it to choose between reopening the picker
     * and rejecting.
     */
    private var isInstantEdit = false

    override val dialogChannel: Channel<DialogMessage> = Channel()

    /**
     * Cancel rejects; export accepts with closeOnAccept true, which only flags processing.
     */
    override val actionBar = MutableStateFlow(
        ActionBar(
            undoEnabled = true,
            redoEnabled = true,
            exportEnabled = true,
            exportButtonText = R.string.toolbar_export_title,
            cancelBatch = { reject() },
            exportBatch = { onAccept(true) {} }
        )
    )

    /**
     * Set true by reject and by a closing accept; the focus callback in activated reads it, so
     * startFaceSwitch is skipped once the flow has been flagged.
     */
    override val isProcessing = MutableStateFlow(false)

    override val fragmentNavigationChannel: Channel<FragmentLauncherTrait.FragmentNavigationDirections> =
        Channel()

    /**
     * The request key decides whether the picked image adds source faces or becomes the layer's
     * new target image.
     */
    override val onFragmentResult: (String, Bundle) -> Unit =
        { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                ADD_FACE_REQUEST_KEY -> {
                    val data = bundle.getParcelable<Uri>("extra_uri")
                    // An add-face result without a URI is ignored and state stays as it was.
                    if (null != data) {
                        toolbarScope.launch { onAddFaceResult(data) }
                    }
                }

                CHANGE_TARGET_REQUEST_KEY -> {
                    toolbarScope.launch {
                        val data = bundle.getParcelable<Uri>("extra_uri")
                        // With no URI for a new target, the whole flow is rejected; in instant
                        // mode pickAnotherPhoto has already popped snapshots before opening the
                        // picker.
                        if (data == null) {
                            reject()
                        } else {
                            // The picked image is written into the selected layer first, because
                            // setTarget reads the image back from that layer and reruns detection
                            // on it.
                            val image = bitmapRetriever.retrieve(data)
                            updateProjectUseCase.setLayerTexture(
                                updateProjectUseCase.createTexture(image),
                                requireSelectedLayer()
                            )
                            setTarget()
                        }
                    }
                }

                else -> {
                    Timber.tag("FaceSwitchToolbarUseCase")
                    Timber.c("Invalid request key")
                }
            }
        }

    /**
     * This tool supplies no lottie overlay.
     */
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? = null

    /**
     * Returns true for an empty list so the caller stops; the persistent dialog's action goes to
     * pickAnotherPhoto.
     */
    private suspend fun hasNoFaces(faces: List<Face>): Boolean {
        if (faces.isEmpty()) {
            dialogChannel.send(
                PersistentDialog(
                    R.string.error_no_face_detected_title,
                    R.string.error_no_face_detected_description,
                    { pickAnotherPhoto() }
                )
            )
        }
        return faces.isEmpty()
    }

    /**
     * Tagged with the current flow id. Pass returns false. Error and Fail each send a persistent
     * dialog and return true so setTarget stops; after Error the dialog's action rejects, after
     * Fail it picks another photo.
     */
    private suspend fun isNsfw(image: Bitmap): Boolean {
        val params: NsfwVerifier.Params = NsfwVerifier.Params(analytics.flowId.toString())
        return when (nsfwVerifier.verify(image, params)){
            ImageVerifier.VerificationResult.Pass -> {
                false
            }
            ImageVerifier.VerificationResult.Error -> {
                dialogChannel.send(
                    PersistentDialog(
                        R.string.error_not_sure_why_title,
                        R.string.error_not_sure_why_button,
                        this::reject
                    )
                )
                true
            }
            ImageVerifier.VerificationResult.Fail -> {
                dialogChannel.send(
                    PersistentDialog(
                        R.string.error_nsfw_title,
                        R.string.error_no_face_detected_description,
                        { pickAnotherPhoto() }
                    )
                )
                true
            }
        }
    }

    /**
     * With no faces detected it returns without a dialog. Otherwise every detected face is added
     * to sourceFaces, where equal faces collapse because it is a set, and the first of
     * sortedFaceList is selected, which swaps at once if a target is already chosen.
     */
    private suspend fun onAddFaceResult(uri: Uri) {
        val image = bitmapRetriever.retrieve(uri)
        val detectionResult = faceSwitchUseCase.detectFaces(image)
        if (detectionResult.faceList.isEmpty()) {
            return
        }
        updateState { it.copy(sourceFaces = it.sourceFaces + detectionResult.faceList) }
        detectionResult.sortedFaceList.firstOrNull()?.let { onSelectSourceFace(it) }
    }

    /**
     * In instant mode this undoes the edit the way reject does, then reopens the picker for a new
     * target instead of closing; in other modes it only rejects.
     */
    private fun pickAnotherPhoto() {
        if (isInstantEdit) {
            projectState.popUntilReason()
            unboundedScope.launch { updateProjectUseCase.restoreLayer(null) }
            launchImagePicker(CHANGE_TARGET_REQUEST_KEY)
        } else {
            reject()
        }
    }

    private fun launchImagePicker(requestKey: String) {
        toolbarScope.launch {
            fragmentNavigationChannel.send(
                FragmentLauncherTrait.FragmentNavigationDirections.ImagePicker(requestKey)
            )
        }
    }

    /**
     * The only path that writes state: it replaces the value, copies the target selection and
     * highlight time into the shared store, stamps lastUpdate with the current millis, then
     * notifies params.
     */
    private fun updateState(transform: (State) -> State) {
        state = transform(state)
        detectedFacesStore.selectedTargetFace = state.selectedTargetFace
        detectedFacesStore.highlightAllRequestedAt = state.highlightAllRequestedAt
        detectedFacesStore.lastUpdate.update(System.currentTimeMillis())
        params.onStateChanged(state)
    }

    /**
     * A fresh timestamp on each call makes every request distinct, so repeated requests are not
     * equal to the last one.
     */
    private fun highlightAllFaces() {
        updateState { it.copy(highlightAllRequestedAt = System.currentTimeMillis()) }
    }

    /**
     * A project with one layer starts at once. Otherwise the selected layer is focused first and
     * the flow starts in the callback, unless processing was flagged in the meantime, for example
     * by a reject during the animation.
     */
    override fun activated(initialState: ToolbarStateManager.ToolbarArgs) {
        if (projectState.currentLayers.size == 1) {
            startFaceSwitch()
        } else {
            layerFocusUseCase.focusLayer(
                focusedLayer = requireSelectedLayer(),
                postFocusBehaviour = LayerFocusState.PostFocusBehaviour.ACTIVE_SINGLE_LAYER,
                overlayBehaviour = LayerFocusState.OverlayBehaviour.HIDE_WHILST_ANIMATING,
            ) {
                if (!isProcessing.value) startFaceSwitch()
            }
        }
    }

    /**
     * Clears the faces and highlight from the shared store. It unfocuses only when the layer count
     * is not one, the same check activated used before focusing.
     */
    override fun deactivated() {
        activeFeature.clear()
        detectedFacesStore.targetFaces = null
        detectedFacesStore.sourceFaces = null
        detectedFacesStore.selectedTargetFace = null
        detectedFacesStore.highlightAllRequestedAt = null
        if (projectState.currentLayers.size != 1) {
            layerFocusUseCase.unfocus()
        }
        loadingUseCase.setIsLoadingForKey(this, false)
    }

    /**
     * Has a side effect: it records whether the mode is Instant, and only that mode is handled.
     */
    override fun handlesEditMode(mode: EditMode): Boolean {
        isInstantEdit = mode == EditMode.Instant
        return isInstantEdit
    }

    /**
     * Pops snapshots back to the FACE_SWAP reason set in startFaceSwitch and restores the layer in
     * the background, then flags processing.
     */
    override fun reject() {
        projectState.popUntilReason()

        unboundedScope.launch { updateProjectUseCase.restoreLayer(null) }
        isProcessing.value = true
    }

    /**
     * Undoes one swap. Example: swaps [A, B, C], removing B, and a result with unaffectedSwaps [A]
     * and swapsToReapply [C]. B's face region is restored from the original image, C is reapplied
     * on top, and activeSwaps becomes [A, C'], where C' holds the final composite's texture.
     */
    suspend fun restoreOriginalFaceAndReapplyOverlaps(
        activeSwaps: List<State.Swap>,
        swapToRemove: State.Swap,
        facePool: Face,
        originalTargetCrop: Bitmap
    ) {
        val result = faceSwitchUseCase.findDependentSwaps(activeSwaps, swapToRemove, originalTargetCrop)
        // The region is cut from originalImage, which has no swaps applied, so pasting it back
        // brings back the face as it was before any swap.
        val startingImage = faceCropUseCase.cropBoundingBox(
            state.originalImage,
            facePool.boundingBox.cropBoundingBox
        )
        val revertedFaceImage =
            faceSwitchUseCase.faceReplacer.replaceWithNewFace(
                result.baseImage,
                facePool.boundingBox.cropBoundingBox,
                startingImage
            )


        val swaps = mutableListOf<State.Swap>()
        // Re-apply every swap that overlapped the restored face, in order, on top of the reverted image
        val updatedImage = result.swapsToReapply.fold(
            revertedFaceImage,
            operation = { acc: Bitmap, swap: State.Swap ->
                val updatedAcc =
                    swapIntoBitmap(acc, swap.target, swap.source)
                val textureId = updateProjectUseCase.createTexture(updatedAcc)
                swaps += State.Swap(swap.target, swap.source, textureId)
                updatedAcc
            }
        )
        // After reapplying, this texture holds the full composite image.
        val textureId = updateProjectUseCase.createTexture(updatedImage)
        // The textures made inside the fold are per-step results; the layer shows only the final
        // composite.
        updateProjectUseCase.setLayerTexture(textureId, requireSelectedLayer())
        // Reapplied swaps go last and the last swap takes the composite, so activeSwaps.last()
        // stays the current image even when nothing was reapplied.
        val kept = result.unaffectedSwaps + swaps
        // If kept is empty, both dropLast and takeLast give empty lists, so activeSwaps becomes
        // empty and the new texture lives only on the layer.
        updateState { it.copy(activeSwaps = kept.dropLast(1) + kept.takeLast(1).map { swap -> swap.copy(outputImageTextureId = textureId) }) }
    }

    /**
     * A target face must be selected first; without one this only highlights all faces, and the
     * source choice is not stored. Each swap starts from the last swap's output, so swaps stack,
     * and afterwards the target selection is cleared.
     */
    fun onSelectSourceFace(sourceFace: Face) {
        faceSelectionJob?.cancel()
        faceSelectionJob = toolbarScope.launch {
            val targetFace = state.selectedTargetFace ?: run {
                highlightAllFaces()
                return@launch
            }
            // A new key for each job, so the finally block clears only the loading flag this job
            // set.
            val token = Any()
            loadingUse.setLoading(token, true)
            try {
                // Textures are read on the render dispatcher; with no swaps yet, the untouched
                // original is the base.
                val fullImageBitmap = withContext(renderEngine.renderDispatcher()) {
                    if (state.activeSwaps.isEmpty()) state.originalImage else {
                        textureManager.readBitmap(
                            state.activeSwaps.last().outputImageTextureId
                        )
                    }
                }

                val updatedFullImage = swapIntoBitmap(fullImageBitmap, targetFace, sourceFace)
                val textureID = updateProjectUseCase.createTexture(updatedFullImage)
                updateProjectUseCase.setLayerTexture(textureID, requireSelectedLayer())
                updateState {
                    it.copy(
                        selectedTargetFace = null,
                        activeSwaps = it.activeSwaps + State.Swap(
                            target = targetFace,
                            source = sourceFace,
                            textureID
                        ),
                        highlightAllRequestedAt = null
                    )
                }
            } catch (exception: Exception) {
                // On failure state is left unchanged; the finally block still clears loading,
                // including on cancellation.
                Timber.o(exception)
            } finally {
                loadingUse.setLoading(token, false)
            }
        }
    }

    /**
     * swapIntoBitmap passes the target crop as faceCrop and the source face's crop as
     * faceToReplace, so switchFace receives the source crop first. On success the response bytes
     * are decoded into a bitmap. On error a dialog with a no-op action is shown and null is
     * returned.
     */
    private suspend fun fetchReplacedFace(faceCrop: Bitmap, faceToReplace: Bitmap): Bitmap? {
        val requestId = analytics.flowId.toString()
        return when (val result = predictSyncRepository.switchFace(faceToReplace, faceCrop, requestId)) {
            is NetworkResponse.Success -> {
                val decodeStream = BitmapFactory.decodeStream(result.data!!.bytes.inputStream())
                decodeStream
            }
            is NetworkResponse.Error -> {
                dialogChannel.send(
                    RegularDialog(
                        R.string.error_not_sure_why_title,
                        R.string.error_not_sure_why_description,
                        R.string.error_not_sure_why_button,
                        { }
                    )
                )
                null
            }
        }
    }

    private fun startFaceSwitch() {
        // Each start gets a new flow id. The id is logged with its screen source and later tags
        // the NSFW check and the swap requests.
        analytics.flowId = analytics.newFlowId()
        analytics.instantEditState.let { state ->
            val screenSrc = if (state.isFromHomeScreen) "home_screen" else "main_editor"
            state.flowId = analytics.flowId.toString()
            analytics.analytics.logEvent(
                FeatureFlowStartedEvent(
                    analytics.flowId.toString(),
                    screenSrc
                )
            )
        }
        // Sets the snapshot point that reject and pickAnotherPhoto pop back to.
        projectState.switchReason(SnapshotReason.FACE_SWAP)
        // Loading stays on until setTarget finishes detection.
        loadingUse.setLoading(this, true)
        val feature = Feature.SELECTABLE_FACES
        activeFeature.featureFlow.value = feature
        activeFeature.current = feature
        setTarget()
    }

    /**
     * Detection runs before the NSFW check. Because of ||, hasNoFaces runs only if the image
     * passes, so at most one dialog appears. On success the layer image becomes originalImage and
     * targetFaces is replaced, while activeSwaps is left as it was.
     */
    private fun setTarget() {
        toolbarScope.launch {
            val image = withContext(renderEngine.renderDispatcher()) {
                textureManager.readLayerBitmap(requireSelectedLayer())
            }
            val detectionResult = faceSwitchUseCase.detectFaces(image)
            loadingUse.setLoading(this@FaceSwitchToolbarUseCase, false)
            if (isNsfw(image) || hasNoFaces(detectionResult.faceList)) {
                return@launch
            }
            updateState {
                it.copy(originalImage = image, targetFaces = detectionResult.faceList.toSet())
            }
        }
    }

    /**
     * Commits nothing itself: with closeOnAccept it flags processing, then runs the callback on
     * toolbarScope.
     */
    private fun onAccept(closeOnAccept: Boolean, onAccepted: () -> Unit) {
        toolbarScope.launch {
            if (closeOnAccept) isProcessing.value = true
            onAccepted()
        }
    }

    /**
     * Undo and redo are off while the tool is open. Close rejects before passing the close on.
     * Export accepts without flagging processing and then closes.
     */
    override fun modifyActionBar(mode: EditMode, actionBar: ActionBar, events: MainActionBarEvents?): ActionBar {
        return actionBar.copy(
            undoEnabled = false,
            redoEnabled = false,
            modifyActionBarEvents = events?.copy(
                onClose = {
                    reject()
                    events.onClose?.invoke()
                },
                onExport = { _: ExportScreenArgs ->
                    onAccept(false) { events.onClose?.invoke() }
                },
            ),
        )
    }

    /**
     * Returns the full bitmap with the returned face pasted into the target's own crop box, so the
     * rest of the image is kept.
     */
    private suspend fun swapIntoBitmap(currentBitmap: Bitmap, selectedTargetFace: Face, selectedSourceFace: Face): Bitmap {
        val targetFaceCrop = faceCropUseCase.cropBoundingBox(currentBitmap, selectedTargetFace.boundingBox.cropBoundingBox)
        val swappedFaceCrop = fetchReplacedFace(targetFaceCrop, selectedSourceFace.cropBitmap)
        return faceSwitchUseCase.faceReplacer.replaceWithNewFace(
            currentBitmap,
            selectedTargetFace.boundingBox.cropBoundingBox,
            swappedFaceCrop!!,
        )

    }

    /**
     * error throws IllegalStateException when no layer is selected.
     */
    private fun requireSelectedLayer(): Layer =
        projectState.selectedLayer() ?: error("Can't face switch with no selected layer")

    /**
     * activeSwaps runs from oldest to newest.
     */
    data class State(
        val originalImage: Bitmap,
        val selectedTargetFace: Face?,
        val selectedSourceFace: Face?,
        val targetFaces: Set<Face>,
        val sourceFaces: Set<Face>,
        val activeSwaps: List<Swap>,
        val highlightAllRequestedAt: Long?,
    ) {
        // outputImageTextureId is the texture of the whole image right after this swap was
        // applied.
        data class Swap(
            val target: Face,
            val source: Face,
            val outputImageTextureId: String
        )
    }
}
