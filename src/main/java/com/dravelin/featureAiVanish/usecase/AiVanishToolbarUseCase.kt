/*
 * Runs an object-removal editing mode in the toolbar. On start it opens a project snapshot, stores
 * the selected layer's layout, attaches one mask sublayer built from the brush state's mask
 * texture, and configures the brush. While the brush is in use, its callbacks drive mask updates
 * through applyMaskUseCase. Accept checks the sublayer count and premium status, then renders the
 * result into the sublayer texture and merges the snapshot. Reject restores the stored layout and
 * cancels the snapshot. onInitialState must run before accept or reject, since both rely on
 * aiVanishState.originalLayout and the open snapshot; onCleared reports analytics and disposes
 * created textures.
 */
package com.dravelin.featureAiVanish.usecase

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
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
import com.dravelin.libUtil.extensions.toPx
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterState
import com.dravelin.photoleap.featureToolbar.action.BeforeAfterTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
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
import java.lang.ref.WeakReference
import javax.inject.Inject

class AiVanishToolbarUseCase @Inject constructor(
  private val vanishErrorUseCase: AiVanishErrorUseCase,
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
  private val applyMaskUseCase: AiVanishApplyMaskUseCase,
  private val loadingUseCase: LoadingUseCase,
  private val featureNavigationState: FeatureNavigationState
) : ToolbarItemUseCase(), AcceptRejectTrait, UndoRedoTrait, LayerTrait,
  OverlayTrait, BeforeAfterTrait {

  /**
   * Passed to beginSnapshot in prepareProject; the snapshot is later closed by cancelSnapshot on
   * reject or squashBranchAndMergeToParent on accept.
   */
  private val snapshotReason = SnapshotReason.AI_VANISH

  /**
   * Reset in onInitialState and set only after a rendered accept; onCleared reads it to report
   * "success" or "cancel".
   */
  private var accepted: Boolean = false

  /**
   * The first callback launches an updateMask call each time it fires and the third launches
   * finishMask; the second has an empty body.
   */
  private val brushCallbacks = BrushCallbacks(
    { _, _ ->
      coroutineScope.launch { applyMaskUseCase.updateMask() }
    },
    { _, _ ->

    },
    {
      coroutineScope.launch { applyMaskUseCase.finishMask() }
    }
  )

  private val beforeAfterFlow = flowOf(
    BeforeAfterState(
      backgroundGradient = true,
      title = null
    )
  )

  /**
   * This mode's own bar passes showSubscriptionDialog = true, the only setting under which accept
   * renders the result and sets accepted.
   */
  private val actionBarFlow = MutableStateFlow(
    ActionBar(
      viewAllVisible = true,
      acceptVisible = true,
      rejectVisible = true,
      modeTitleStringId = R.string.ai_vanish_title,
      rejectAction = { rejectVanish(showDialog = true) },
      acceptAction = {
        onAccept(showSubscriptionDialog = true, logEvent = {})
      }
    )
  )

  /**
   * Set to true after a rendered accept or a reject; nothing here sets it back to false.
   */
  private val processingFlow = MutableStateFlow(false)

  override val processing: Flow<Boolean> = processingFlow

  override val beforeAfterState: Flow<BeforeAfterState> = beforeAfterFlow

  override fun getActionBar(): Flow<ActionBar> = actionBarFlow

  /**
   * Instant is the only mode this use case supports.
   */
  override fun supportsMode(mode: EditMode): Boolean = mode == EditMode.Instant

  override fun modifyActionBar(
    mode: EditMode,
    actionBar: ActionBar,
    mainActionBarEvents: MainActionBarEvents?
  ): ActionBar {
    // In the main bar, view-all is hidden. Each command runs this use case's handling first and
    // then forwards to the caller's events when they are given. Accept forwards only through
    // logEvent, so a non-premium user never reaches the caller's accept.
    return actionBar.copy(
      viewAllVisible = false,
      mainEvents = MainActionBarEvents(
        rejectCommandAction = {
          rejectVanish(showDialog = true)
          mainActionBarEvents?.rejectCommandAction?.invoke()
        },
        acceptCommandAction = { _ ->
          onAccept(showSubscriptionDialog = false) {
            mainActionBarEvents?.acceptCommandAction?.invoke(null)
          }
        }
      )
    )
  }

  private val undoRedoFlow = projectState.movementState.map {
    // The first flag is always true; undo and redo go straight to projectState.
    UndoRedoEnabled(
      true,
      it.canUndo,
      it.canRedo,
      projectState::undo,
      projectState::redo
    )
  }

  override val undoRedoState: Flow<UndoRedoEnabled> = undoRedoFlow

  override val emptyFlow: Flow<Nothing?> = flowOf(null)

  override fun reject() {
    rejectVanish(showDialog = true)
  }

  private fun getSelectedLayer(): Layer {
    // Each helper calls this again rather than caching it, so it sees the layer as last rewritten
    // by overwriteSelectedLayer.
    return projectState.selectedLayer() ?: throw IllegalStateException("selected layer is null for AiVanish")
  }

  private suspend fun prepareProject() {
    // Stored before anything changes so that reject and accept can restore the user's position,
    // scale and rotation.
    aiVanishState.originalLayout = getSelectedLayer().properties.sublayerVisibility

    // The working layout is centred on the canvas, unscaled and unrotated. For example, a layer at
    // scale 2 rotated 30° is shown at scale ONE and 0° while masking.
    val sublayerVisibility = getSelectedLayer().properties.sublayerVisibility.copy(
      position = getSelectedLayer().properties.centeredPosition(projectState.getCanvasSize()()),
      scale = Point.ONE,
      rotation = 0f
    )
    loadingUseCase.setIsLoadingForKey(this, true)
    // Must run before maskTextureUUID is read for the new sublayer below.
    brushState.setup(getSelectedLayer().properties.referenceImageProxy)
    // Mask layer: a copy of the selected layer with a fresh uuid, the brush mask texture, 0.7
    // opacity and no sublayers of its own.
    val layer =
      getSelectedLayer().copy(
        uuid = uuidProvider.randomUUID().toString(),
        textureUUID = brushState.maskTextureUUID,
        properties = getSelectedLayer().properties.copy(
          sublayerVisibility = sublayerVisibility,
          blending = getSelectedLayer().properties.blending.copy(opacity = 0.7f)
        ),
        subLayers = emptyList()
      )
    projectState.beginSnapshot(snapshotReason)
    // The parent keeps its own texture but takes the working layout. Its sublayers are replaced by
    // exactly one, the mask layer.
    val createdLayer = getSelectedLayer().copy(
      properties = getSelectedLayer().properties.copy(
        sublayerVisibility = sublayerVisibility
      ),
      subLayers = listOf(
        layer
      )
    )
    projectState.overwriteSelectedLayer(
      layer = createdLayer,
      message = "creating mask sublayer"
    )
    loadingUseCase.setIsLoadingForKey(this, false)
  }

  @Suppress("LongMethod", "NestedBlockDepth")
  private fun onAccept(showSubscriptionDialog: Boolean, logEvent: () -> Unit) {

    // Tracked on every accept press, before any checks.
    aiVanishAnalytics.analytics.track(
      ButtonPressedEvent(
        "accept",
        "top",
        "main_editor",
        aiVanishAnalytics.session.flowId.toString(),
        "feature usage",
        null,
        "remove_object_edit",
        8
      )
    )

    // prepareProject leaves exactly one sublayer. With one or none, accept falls through to
    // rejection, and only two or more sublayers lead on to the premium check.
    if (getSelectedLayer().subLayers.size > 1) {
      coroutineScope.launch {
        // isPremium suspends, which is why this branch is launched in a coroutine.
        val userPremium = photoleapBilling.isPremium()
        if (!userPremium) {
          // For non-premium users, loading is not touched and logEvent is not called.
          toolbarLaunchBus.events.o(ToolbarLaunchEvent.LaunchOpenSubscription(featureId = "remove_object"))
        } else {
          Timber.tag("AiVanishToolbarUseCase").d("accept clicked, user premium: $userPremium")
          // When called from the main bar (false), a premium accept skips rendering and only
          // clears loading and runs logEvent.
          if (showSubscriptionDialog) {
            loadingUseCase.setIsLoadingForKey(id = "accept vanish", loading = true)
            createInternalRenderedSnapshot()
            accepted = true
            processingFlow.value = true
          }
          loadingUseCase.setIsLoadingForKey(id = "accept vanish", loading = false)
          logEvent()
        }
      }
    } else {
      // With showDialog false, rejectVanish does nothing, so a main-bar accept with one sublayer
      // or none only runs logEvent.
      rejectVanish(showDialog = showSubscriptionDialog)
      logEvent()
    }
  }

  @Suppress("SameParameterValue")
  private fun rejectVanish(showDialog: Boolean) {
    // The whole reject is gated on this flag; false makes the call a no-op.
    if (showDialog) {
      Timber.tag("AiVanishToolbarUseCase").d("reject vanish")
      // Sublayers are left in place; the layout is restored and the snapshot cancel drops the
      // edits made since beginSnapshot.
      val layer = getSelectedLayer().copy(
        properties = getSelectedLayer().properties.copy(
          sublayerVisibility = aiVanishState.originalLayout
        )
      )
      projectState.overwriteSelectedLayer(layer, "vanish rejected")
      projectState.cancelSnapshot()
      processingFlow.value = true
    }
  }

  override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
    // Brush and accepted are reset so that nothing from a previous session carries over.
    brushState.reset()
    accepted = false

    val source = featureNavigationState.currentState.source

    // A new flow id for each session ties the started, button and ended events together.
    aiVanishAnalytics.session.flowId = aiVanishAnalytics.createFlowId()
    aiVanishAnalytics.analytics.track(
      FeatureStartedEvent(
        "image",
        "remove_object",
        aiVanishAnalytics.session.flowId?.value?.toString() ?: "",
        null,
        null,
        source,
        0
      )
    )

    // Preparation and brush setup run asynchronously, and the brush is enabled only after the mask
    // sublayer exists.
    coroutineScope.launch {
      prepareProject()
      brushState.opacity = 1.0f
      brushState.setBrushMode(BrushState.BrushMode.Paint)
      brushState.hardness = 0.9f
      brushState.size = 32.toPx()
      brushState.isEnabled = true
    }
    // Registered right away, before the launched preparation finishes. The reference is weak, so
    // the brushCallbacks field is what keeps the callbacks alive.
    brushState.callbacks.add(WeakReference(brushCallbacks))
  }

  override fun dialogMessages(): Channel<DialogMessage> = vanishErrorUseCase.errorDialogFlow

  override val closeHandler: (suspend () -> Unit)? = null

  override fun onCleared() {
    Timber.tag("AiVanishToolbarUseCase").d("vanish deactivated")
    loadingUseCase.clear(null)
    // Captured before tracking so that the reported outcome matches the session just ending.
    val isAccepted = accepted
    aiVanishAnalytics.analytics.track(
      FeatureEndedEvent(
        "image",
        true,
        "remove_object",
        aiVanishAnalytics.session.flowId?.elapsedTime() ?: 0.0,
        aiVanishAnalytics.session.flowId?.value?.toString() ?: "",
        null,
        null,
        if (isAccepted) "success" else "cancel",
        null
      )
    )
    // Replaced after the end event, so the next session does not reuse this id.
    aiVanishAnalytics.session.flowId = aiVanishAnalytics.createFlowId()
    // Disposal is launched asynchronously, while the callback clearing and brush reset below run
    // synchronously.
    coroutineScope.launch {
      disposeSublayerTextures()
    }
    brushState.callbacks.clear()
    brushState.reset()
  }

  @Suppress("VariableMaxLength")
  private suspend fun createInternalRenderedSnapshot() {
    // All texture reads and writes happen on the render engine's dispatcher.
    withContext(renderEngine.dispatcher) {
      val originRef = textureManager.getTexture(getSelectedLayer().textureUUID)
      val origin = originRef.texture
      // Only the first sublayer is used as the edited result.
      val selectedLayerSub = getSelectedLayer().subLayers.first()
      val sublayerRef = textureManager.getTexture(selectedLayerSub.textureUUID)
      val sublayer = sublayerRef.texture

      // Copies the original pixels into the vanished texture through a mask built from its alpha channel.
      val mask = Mat()
      AutoCloseableMatWrapper(mask).use {
        val result = sublayer.toMat()
        // Channel index 3 of the sublayer pixels is written into mask.
        aiVanishUtility.matOperations.extractChannel(result, mask, 3)
        // This branch compares the non-zero count of mask against the value from mask.B(); when
        // they differ, the masked copy below runs.
        if (aiVanishUtility.matOperations.countNonZero(mask) == mask.B()) {
          result.v()
        } else {
          val subImageWithNegativeAlpha = Mat()
          AutoCloseableMatWrapper(subImageWithNegativeAlpha).use {
            // Thresholds mask in place at 200.0. Compare against an all-zero Scalar then writes
            // into subImageWithNegativeAlpha, which is used together with result in the call on
            // originMat.
            aiVanishUtility.matFilters.threshold(mask, mask, 200.0)
            aiVanishUtility.matOperations.compare(
              mask,
              Scalar(0.0, 0.0, 0.0, 0.0),
              subImageWithNegativeAlpha
            )
            val originMat = origin.toMat()
            AutoCloseableMatWrapper(originMat).use {
              originMat.h(
                result,
                subImageWithNegativeAlpha
              )
            }
            // Uploads the modified result back into the sublayer texture so that it becomes the
            // layer's pixels.
            sublayer.load(result)
            result.v()
          }
        }
      }

      val properties = getSelectedLayer().properties.copy(
        sublayerVisibility = aiVanishState.originalLayout
      )
      // The final layer takes the sublayer's texture as its own, restores the original layout, and
      // drops both adjustments and sublayers.
      val layer = getSelectedLayer().copy(
        textureUUID = selectedLayerSub.textureUUID,
        properties = properties,
        adjustments = emptyList(),
        subLayers = emptyList()
      )

      // Removed from the disposal list so that onCleared does not dispose the texture the accepted
      // layer now uses.
      aiVanishState.createdTextureIds.remove(selectedLayerSub.textureUUID)
      projectState.overwriteSelectedLayer(layer, "vanish accepted")
      projectState.squashBranchAndMergeToParent()
    }
  }

  private suspend fun disposeSublayerTextures() =
    withContext(renderEngine.dispatcher) {
      // A failure on one id is logged and the loop moves on, so a single bad texture cannot stop
      // the rest from being disposed.
      for (it in aiVanishState.createdTextureIds) {
        try {
          Timber.tag("AiVanishToolbarUseCase").d("disposing created sublayer\nuuid:$it")
          val ref = textureManager.getTexture(it)
          ref.dispose()
        } catch (e: Exception) {
          Timber.tag("AiVanishToolbarUseCase").e(e, "disposeSublayerTextures exception")
        }
      }
      // Cleared after the loop, together with resetting the stored layout to a default
      // LayoutInstructions, so nothing carries into the next session.
      aiVanishState.createdTextureIds.clear()
      aiVanishState.originalLayout = LayoutInstructions()
    }
}
