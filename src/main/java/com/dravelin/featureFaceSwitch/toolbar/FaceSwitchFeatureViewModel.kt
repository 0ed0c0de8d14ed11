/*
 * Runs the face swap tool on the selected layer. It loads the layer texture as the target image,
 * rejects it if the NSFW check fails, and extracts its faces; source faces come from images picked
 * through the image picker. Picking a source face crops the selected target face and sends both
 * faces to predictSyncRepository.switchFace. The returned face is blended back, stored as a new
 * texture and written to the layer. Every state change goes through updateState, which mirrors
 * State into detectedFacesStore and params. Accept squashes the branch into its parent; reject
 * discards redo and clears the texture group.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.featureEditor.EditorFragmentDirections
import com.dravelin.featureFaceSwitch.R
import com.dravelin.featureFaceSwitch.analytics.FaceSwitchAnalytics
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureFaceSwitch.usecases.FaceSwitchUseCase
import com.dravelin.featureFaceSwitch.usecases.UpdateProjectUseCase
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libFaceDetection.usecase.Face
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFocus.LayerFocusState
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libImageVerification.base.ImageVerifier
import com.dravelin.libImageVerification.nsfw.NsfwVerifier
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libState.UiSnapshot
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.FragmentLauncherTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.PersistentDialog
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import com.dravelin.libRender.texture.toBitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayInputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Two LoadingUseCase instances are injected. loadingUse drives every loading flag set in this
 * class, while onCleared clears the flag keyed on this through loadingUseCase.
 */
class FaceSwitchFeatureViewModel @Inject constructor(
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
    internal val loadingUseCase: LoadingUseCase,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val nsfwVerifier: NsfwVerifier,
    private val activeFeature: ActiveFeature,
    private val detectedFacesStore: OverlayFacesUseCase,
    private val unboundedScope: CoroutineScope,
    private val analytics: FaceSwitchAnalytics,
    private val focusUseCase: LayerFocusUseCase,
    @Named("faceswap") private val rateLimit: RateLimit,
    @ApplicationContext private val context: Context,
) : FeatureViewModel(), AcceptRejectTrait, FragmentLauncherTrait, OverlayTrait, UndoRedoTrait, BeforeAfterTrait {
    /**
     * originalImage is the target as it was added, before any swap;
     * restoreOriginalFaceAndReapplyOverlaps crops original faces from it. highlightAllRequestedAt
     * and animateFaceSwappedKey are millisecond timestamps that updateState copies into the
     * store's startTime and endTime.
     */
    data class State(
        val originalImage: Bitmap,
        val selectedTargetFace: Face?,
        val selectedSourceFace: Face?,
        val targetFaces: Set<Face>,
        val sourceFaces: Set<Face>,
        val activeSwaps: List<Swap>,
        val highlightAllRequestedAt: Long?,
        val animateFaceSwappedKey: Long?,
    ) {
        /**
         * outputImageTextureId names the texture of the whole image as it was right after this
         * swap, not just the face.
         */
        data class Swap(
            val target: Face,
            val source: Face,
            val outputImageTextureId: String,
        )
    }

    /**
     * Both keys combine the companion's class name with a suffix. The same string is used as the
     * fragment result key and the picker's keyRequest, and resultListener routes on it.
     */
    companion object {
        val ADD_FACE_IMAGE_PICKER_REQUEST = "${Companion::class.java.name}:addFaceImagePickerRequest"
        val CHANGE_TARGET_IMAGE_PICKER_REQUEST = "${Companion::class.java.name}:changeTargetImagePickerRequest"
    }

    /**
     * Written only by isActiveFor and read by pickAnotherPhoto to choose between reopening the
     * picker and rejecting.
     */
    private var isInstantEdit: Boolean = false
    /**
     * updateState calls params.onSetActiveToolState on every update, so this must be assigned
     * before the first state change, or the lateinit access throws.
     */
    lateinit var params: FaceSwitchToolbarParams

    /**
     * Starts as a 1×1 ARGB bitmap with no faces or swaps. onAddTarget replaces originalImage and
     * the target faces once an image passes both checks. Only updateState assigns it.
     */
    var state: State =
        State(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null, null, setOf(), setOf(), listOf(), null, null)
        private set

    /**
     * Created with the default capacity, which is a rendezvous channel, so each send suspends
     * until the UI receives the dialog.
     */
    private val dialogChannel = Channel<DialogMessage>()
    override fun dialogMessages(): Channel<DialogMessage> = dialogChannel

    /**
     * Accept from this bar commits and closes the feature; reject only discards and sets
     * processingState.
     */
    private val actionBarState = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            onReject = { reject() },
            onAccept = { onAccept(closeFeature = true) },
            titleRes = R.string.face_switch_title,
        )
    )

    override fun getActionBar(): Flow<ActionBar> = actionBarState

    /**
     * Undo and redo availability follows the project's movement state directly, with no
     * face-swap-specific logic.
     */
    private val undoRedoEnabled: Flow<UndoRedoEnabled> =
        projectState.movementState.map { UndoRedoEnabled(it.canUndo, it.canRedo) }
    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoEnabled

    /**
     * Flips to true once reject or a successful accept runs. The focus callback in onInitialState
     * reads it to skip target selection after the user has already left.
     */
    private val processingState = MutableStateFlow(false)
    override fun getAcceptVisible(): Flow<Boolean> = processingState

    private val fragmentNavigationChannel = Channel<FragmentLauncherTrait.FragmentNavigationDirections>()
    override val navigationEvents: Channel<FragmentLauncherTrait.FragmentNavigationDirections>
        get() = fragmentNavigationChannel

    /**
     * Both picker results carry the chosen image under "extra_uri". A missing URI is ignored for
     * add-face here and for change-target inside changeTargetFromResult.
     */
    override val resultListener: (String, Bundle) -> Unit = { requestKey: String, bundle: Bundle ->
        when (requestKey) {
            ADD_FACE_IMAGE_PICKER_REQUEST -> {
                val uri: Uri? = bundle.getParcelable("extra_uri")
                if (uri != null) {
                    scope.launch {
                        onAddFaceResult(uri)
                    }
                }
            }
            CHANGE_TARGET_IMAGE_PICKER_REQUEST -> scope.launch { changeTargetFromResult(bundle) }
            else -> {
                Timber.tag("FaceSwitchToolbarUseCase").e("Invalid request key")
            }
        }
    }

    /**
     * Holds the latest source-face swap, so a new pick cancels one still in flight.
     */
    private var selectionJob: Job? = null

    /**
     * Before/after comparison is fixed at a single state and never changes here.
     */
    private val beforeAfterFlow: Flow<BeforeAfterState> = flowOf(BeforeAfterState(true, null))
    override fun getStateFlow(): Flow<BeforeAfterState> = beforeAfterFlow

    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? = null

    override fun getOnComparisonChanged(): ((Boolean) -> Unit)? = null

    /**
     * A single full layer needs no focusing, so target selection starts at once. Otherwise the
     * layer is focused first and selection starts from the focus callback.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        if (projectState.isSingleFullLayer()) {
            startSelectingTarget()
        } else {
            focusUseCase.focus(
                layer = requireSelectedLayer(),
                postFocusBehaviour = LayerFocusState.PostFocusBehaviour.ACTIVE_SINGLE_LAYER,
                overlayBehaviour = LayerFocusState.OverlayBehaviour.HIDE_WHILST_ANIMATING
            ) {
                if (!processingState.value) {
                    // If we have accepted or rejected, then don't go to target selection
                    startSelectingTarget()
                }
            }
        }
    }

    fun startSelectingTarget() {
        // Creates a new analytics flow id; every event, verifier call, network request and picker
        // launch below tags itself with it.
        analytics.also { it.flowId = it.createFlow() }
        val instantEditState = analytics.instantEditAnalyticState
        val source = if (instantEditState.isFromHomeScreen) "home_screen" else "main_editor"
        // The instant-edit edit id is set to this flow id, so both analytics streams share one
        // identifier.
        instantEditState.editId = analytics.flowId.toString()

        analytics.analytics.sendDeltaEvent(
            FeatureFlowStartedEvent(null, "faceswap", analytics.flowId.toString(), source)
        )
        projectState.switchReason(SnapshotReason.FACE_SWAP)
        // Keyed on the view model itself; setTarget clears it after onAddTarget finishes, and
        // onCleared clears it again.
        loadingUse.setIsLoadingForKey(this, true)
        activeFeature.setFeature(Feature.SELECTABLE_FACES)
        setTarget()
    }

    /**
     * In instant edit mode the user stays in the tool: redo history and the texture group are
     * cleared and a new target is requested. In any other mode this is a plain reject.
     */
    private fun pickAnotherPhoto() {
        if (isInstantEdit) {
            projectState.discardRedo()
            unboundedScope.launch { updateProjectUseCase.clearTextureGroup(null) }
            launchImagePicker(CHANGE_TARGET_IMAGE_PICKER_REQUEST)
        } else {
            reject()
        }
    }

    fun onSelectSourceFace(sourceFace: Face) {
        // Built before the coroutine starts and handed to updateLayerTexture when the swap
        // succeeds.
        val snapshot = FaceSwitchSelectedFaceSnapshot(sourceFace)

        selectionJob?.cancel()
        selectionJob = scope.launch {
            val target = state.selectedTargetFace
            // With no target selected there is nothing to swap into, so all target faces are
            // highlighted to prompt a choice.
            if (target == null) {
                highlightAllFaces()
                return@launch
            }

            // Premium status is passed to the limiter. When limited, a message-view event is sent
            // and a dialog is shown whose primary action opens the subscription screen and whose
            // secondary action highlights the faces.
            if (rateLimit.isRateLimited(photoleapBilling.premiumStatus is PremiumStatus.Premium)) {
                val messageId = analytics.uuidProvider.randomUUID().toString()
                analytics.messageId = messageId
                analytics.analytics.sendDeltaEvent(
                    MessageViewPresentedEvent(context = null, presentationId = messageId, source = "faceswap", sourceFlowId = analytics.flowId.toString(), viewName = "rate_limit")
                )

                // The hourly message string is formatted with rateLimit.limit.
                val message = context.getString(R.string.rate_limit_hourly_message).format(rateLimit.limit)

                dialogChannel.send(
                    RateLimitMessage(
                        R.string.error_heavy_traffic_title,
                        message,
                        { toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("faceswap")) },
                        R.string.rate_limit_go_pro,
                        { highlightAllFaces() },
                        R.drawable.rate_limit_icon
                    )
                )
                return@launch
            }

            // A fresh key keeps this swap's loading flag separate from the one keyed on the view
            // model.
            val loadingKey = Any()
            loadingUse.setIsLoadingForKey(loadingKey, true)

            try {
                // The texture is loaded on the render engine's dispatcher and converted to a
                // bitmap there, then work continues on scope.
                val originalImage =
                    withContext(renderEngine.dispatcher) { textureManager.loadTexture(requireSelectedLayer().textureUuid).texture.toBitmap() }
                // History is saved before the network call, so a swap that fails afterwards is
                // still counted by the limiter.
                rateLimit.saveHistory()

                // The crop comes from the layer's current texture, so swaps already applied to
                // other faces stay in the output.
                val outputImage = swapIntoBitmap(originalImage, target, sourceFace)
                val outputImageTextureId = updateProjectUseCase.createTextureId(outputImage)
                updateProjectUseCase.updateLayerTexture(outputImageTextureId, requireSelectedLayer(), snapshot)

                // animateFaceSwappedKey takes a new timestamp on each successful swap, so the
                // store's endTime changes every time. The new swap replaces any earlier swap on
                // this target in activeSwaps.
                updateState {
                    it.copy(
                        selectedTargetFace = target,
                        selectedSourceFace = sourceFace,
                        activeSwaps = it.activeSwaps.filter { swap -> swap.target != target } +
                            State.Swap(target, sourceFace, outputImageTextureId),
                        animateFaceSwappedKey = System.currentTimeMillis()
                    )
                }
            } catch (e: Exception) {
                // A failed network call shows its dialog and returns null, so the !! in
                // swapIntoBitmap throws and ends here. The layer and state are then left
                // unchanged.
                Timber.e(e)
            } finally {
                // Runs on success, failure and cancellation by a newer pick, so the loading flag
                // is never left on for this key.
                loadingUse.setIsLoadingForKey(loadingKey, false)
            }
        }
    }

    private fun highlightAllFaces() {
        // Only the timestamp changes; the store sees it as a new startTime, which restarts the
        // highlight.
        updateState { it.copy(highlightAllRequestedAt = System.currentTimeMillis()) }
    }

    override fun onCleared() {
        // Resets the active feature and empties every shared face-store field, so a later session
        // starts with no faces or timings.
        activeFeature.selectDefaultFeature()
        with(detectedFacesStore) {
            selectedAssetId = null
            faces = null
            selectedFace = null
            startTime = null
            endTime = null
        }
        // Unfocus only when onInitialState focused the layer, which it does only for layers that
        // are not a single full layer.
        if (!projectState.isSingleFullLayer()) {
            focusUseCase.unfocus()
        }
        loadingUseCase.setIsLoadingForKey(this, false)
    }

    /**
     * Redo history and the whole texture group (null argument) are dropped. Closing the tool is
     * left to whoever observes processingState.
     */
    override fun reject() {
        projectState.discardRedo()

        unboundedScope.launch {
            updateProjectUseCase.clearTextureGroup(null)
        }

        processingState.value = true
    }

    /**
     * Keeping the switch is for freemium or premium users: the branch becomes one step and the
     * results not chosen are dropped. Other users get the subscription and nothing is committed.
     */
    private fun onAccept(closeFeature: Boolean, onAccepted: () -> Unit = {}) {
        // Users who are neither freemium nor premium are sent to the subscription screen and
        // processingState stays false, so nothing is committed.
        scope.launch {
            if (!photoleapBilling.isFreemiumOrPremium()) {
                toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("faceswap"))
                return@launch
            }
            projectState.squashBranchAndMergeToParent()
            // Unlike reject, the clear passes the selected layer's texture id.
            unboundedScope.launch { updateProjectUseCase.clearTextureGroup(projectState.selectedLayer?.textureUuid) }
            processingState.value = true
            onAccepted()
            if (closeFeature) {
                activeFeature.selectDefaultFeature()
            }
        }
    }

    private suspend fun fetchReplacedFace(
        croppedOriginalFaceImage: Bitmap,
        selectedNewFaceImage: Bitmap
    ): Bitmap? {
        // The new face image goes first and the cropped original second. A success decodes the
        // returned bytes into a bitmap; an error shows a dialog and falls through to null.
        when (val result = predictSyncRepository.switchFace(
            selectedNewFaceImage,
            croppedOriginalFaceImage,
            analytics.flowId.toString()
        )) {
            is NetworkResponse.Success -> {
                val data = result.value!!.imageData
                return BitmapFactory.decodeStream(ByteArrayInputStream(data))
            }
            is NetworkResponse.Error -> dialogChannel.send(
                RegularDialog(
                    titleRes = R.string.error_oops_title,
                    messageRes = R.string.face_switch_network_error_message,
                    positiveButtonTextRes = R.string.error_dialog_button_got_it,
                    onPositiveClick = {},
                )
            )
        }
        return null
    }

    /**
     * The same cropBoundingBox is used to cut the face out and to place the replacement back, so
     * the swapped face lands exactly where the old one was.
     */
    private suspend fun swapIntoBitmap(
        baseBitmap: Bitmap,
        selectedFace: Face,
        otherFace: Face
    ): Bitmap {
        val croppedBaseFace = selectedFace.boundingBox.cropBoundingBox
        val oldFaceImage =
            faceCropUseCase.crop(baseBitmap, croppedBaseFace)
        val newFaceImage = fetchReplacedFace(oldFaceImage, otherFace.cropBitmap)
        return faceSwitchUseCase.faceSwapUseCase.swap(
            baseBitmap,
            croppedBaseFace,
            newFaceImage!!
        )
    }

    // Puts the original face back and swaps the overlapping faces into the image again.
    internal suspend fun restoreOriginalFaceAndReapplyOverlaps(
        activeSwaps: List<State.Swap>,
        removedSwap: State.Swap,
        face: Face,
        image: Bitmap
    ) {
        // calculateSwaps sees the remaining swaps, the removed one and the current image. Its
        // result supplies the image to restore into, the swaps to reapply and the swaps that stay
        // as they are.
        val dependentSwaps = faceSwitchUseCase.calculateSwaps(activeSwaps - removedSwap, removedSwap, image)
        // The original face is cut from state.originalImage, the target as first added, so it
        // contains no earlier swaps.
        val originalFaceImage = faceCropUseCase.crop(state.originalImage, face.boundingBox.cropBoundingBox)
        var currentImage = faceSwitchUseCase.faceSwapUseCase.swap(
            dependentSwaps.startingImageForReapply,
            face.boundingBox.cropBoundingBox,
            originalFaceImage
        )
        // Swaps are reapplied in order, each one starting from the previous result, so later swaps
        // keep earlier ones. removedSwap is excluded again here, and each step gets its own
        // texture of the intermediate image.
        val reappliedSwaps = (dependentSwaps.swapsToReapply - removedSwap).map { swap ->
            currentImage = swapIntoBitmap(currentImage, swap.target, swap.source)
            val textureId = updateProjectUseCase.createTextureId(currentImage)
            State.Swap(swap.target, swap.source, textureId)
        }
        // The final image gets a texture id of its own, separate from the last reapplied swap's id
        // even though both come from the same bitmap.
        val outputImageTextureId = updateProjectUseCase.createTextureId(currentImage)
        updateProjectUseCase.updateLayerTexture(
            outputImageTextureId,
            requireSelectedLayer(),
            UiSnapshot.EmptyUiSnapshot.INSTANCE
        )
        // Example: with swaps A, B and C, removing B where C overlaps it might leave A untouched
        // and reapply C, giving [A, C'] with a new texture for C'.
        val newActiveSwaps = dependentSwaps.swapsNoReapplyNeeded + reappliedSwaps
        updateState { it.copy(activeSwaps = newActiveSwaps) }
    }

    /**
     * On an empty list the user gets a persistent dialog that leads to pickAnotherPhoto, and the
     * caller stops.
     */
    private suspend fun hasNoFaces(faces: List<Face>): Boolean {
        if (faces.isEmpty()) {
            dialogChannel.send(
                PersistentDialog(R.string.face_switch_no_face_title, R.string.face_switch_pick_another_photo) { pickAnotherPhoto() }
            )
        }

        return faces.isEmpty()
    }

    private fun setTarget() {
        // The loading flag is cleared after onAddTarget returns, including when it stops early for
        // NSFW or no faces.
        scope.launch {
            val bitmap =
                withContext(renderEngine.dispatcher) { textureManager.loadTexture(requireSelectedLayer().textureUuid).texture.toBitmap() }
            onAddTarget(bitmap)
            loadingUse.setIsLoadingForKey(this@FaceSwitchFeatureViewModel, false)
        }
    }

    /**
     * Pass means usable. A verifier error shows a dialog whose button rejects the tool. Any other
     * result shows the NSFW dialog with pickAnotherPhoto. Both non-pass cases return true, so
     * onAddTarget stops.
     */
    private suspend fun isNsfw(bitmap: Bitmap): Boolean =
        when (nsfwVerifier.verify(
            bitmap,
            NsfwVerifier.Params(sourceFlowId = analytics.flowId.toString())
        )) {
            is ImageVerifier.VerificationResult.Pass -> false
            is ImageVerifier.VerificationResult.Error -> {
                dialogChannel.send(
                    PersistentDialog(R.string.error_oops_title, R.string.error_dialog_button_got_it) { reject() }
                )
                true
            }
            else -> {
                dialogChannel.send(
                    PersistentDialog(R.string.face_switch_nsfw_title, R.string.face_switch_pick_another_photo) { pickAnotherPhoto() }
                )
                true
            }
        }

    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?
    ): ActionBar {
        // Accept/reject buttons are hidden. Home rejects, then navigates home. The second action
        // picks a new target. Export ignores its argument and accepts without closing, going home
        // only after the commit succeeds.
        val mainBarEvents = if (mainActionBarEvents != null) {
            MainActionBarEvents(
                {
                    reject()
                    mainActionBarEvents.onHome?.invoke()
                },
                { launchImagePicker(CHANGE_TARGET_IMAGE_PICKER_REQUEST) },
                { _: ExportScreenArgs? ->
                    onAccept(false) { mainActionBarEvents.onHome?.invoke() }
                }
            )
        } else {
            null
        }
        return actionBar.copy(acceptRejectVisible = false, mainActionBarEvents = mainBarEvents)
    }

    /**
     * Has the side effect of recording whether the mode is instant; only the instant mode makes
     * this view model active.
     */
    override fun isActiveFor(mode: EditMode): Boolean {
        isInstantEdit = mode == EditMode.Instant
        return isInstantEdit
    }

    /**
     * Every texture load and layer update goes through this, so a missing selected layer throws
     * inside the calling coroutine.
     */
    fun requireSelectedLayer(): Layer = projectState.selectedLayer
        ?: throw IllegalStateException("Can't face switch with no selected layer")

    /**
     * A new target goes through the same NSFW and face checks as the initial one.
     */
    private suspend fun changeTargetFromResult(bundle: Bundle) {
        val uri: Uri = bundle.getParcelable("extra_uri") ?: return

        bitmapRetriever.retrieveFromUri(uri)
            .let { onAddTarget(it) }
    }

    /**
     * Checks run in order: NSFW, then face detection, then the state update. The first sorted face
     * becomes the selected target, while activeSwaps and sourceFaces are left as they were.
     */
    private suspend fun onAddTarget(bitmap: Bitmap) {
        if (isNsfw(bitmap)) return
        val faces = faceSwitchUseCase.extractFaces(bitmap)
        if (hasNoFaces(faces.faceList)) return

        updateState {
            it.copy(
                originalImage = bitmap,
                targetFaces = faces.faceList.toSet(),
                selectedTargetFace = faces.sortedFaces.firstOrNull()
            )
        }
    }

    /**
     * Sending suspends until the fragment collects the direction, so it runs in its own coroutine.
     */
    fun launchImagePicker(requestKey: String) {
        scope.launch {
            fragmentNavigationChannel.send(
                FragmentLauncherTrait.FragmentNavigationDirections(
                    requestKey,
                    EditorFragmentDirections.editorToImagePicker(
                        keyRequest = requestKey,
                        source = "faceswap.swap",
                        sourceFlowId = analytics.flowId.toString(),
                    )
                )
            )
        }
    }

    /**
     * An image with no faces is dropped without a dialog. Otherwise all its faces join sourceFaces
     * as a set union, and the first sorted face is swapped in at once.
     */
    private suspend fun onAddFaceResult(uri: Uri) {
        val bitmap = bitmapRetriever.retrieveFromUri(uri)
        val faces = faceSwitchUseCase.extractFaces(bitmap)
        if (faces.faceList.isEmpty()) return

        updateState { it.copy(sourceFaces = it.sourceFaces + faces.faceList) }
        faces.sortedFaces.firstOrNull()?.let {
            onSelectSourceFace(it)
        }
    }

    /**
     * State is assigned before anything else reads it. The store gets the target faces and both
     * timestamps, currentTimeFlow is set to the current time, and params is notified last with the
     * same state.
     */
    fun updateState(update: (State) -> State) {
        val newState = update(state)
        state = newState

        with(detectedFacesStore) {
            selectedFace = newState.selectedTargetFace
            startTime = newState.highlightAllRequestedAt
            faces = newState.targetFaces.toList()
            endTime = newState.animateFaceSwappedKey
            currentTimeFlow.value = System.currentTimeMillis()
        }

        params.onSetActiveToolState(state)
    }
}
