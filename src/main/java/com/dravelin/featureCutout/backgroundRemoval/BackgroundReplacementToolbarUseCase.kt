/*
 * Drives a toolbar tool that removes an image layer's background by segmentation and puts a solid
 * color, gradient or tiled pattern behind the subject. onInitialState saves a snapshot, starts
 * preprocessing and segmentation, and then watches two flows: segmentation results, which control
 * the loading overlay, error dialogs, the availability flag and the action bar, and the selected
 * layer, whose models are read back into the slider and the toolbar swatch. Slider moves and
 * replacement picks write a CutoutModel and an AddBackgroundModel into the selected layer's
 * processor models. accept renders the layer to a file and keeps only that image, while reject
 * records the outcome and pops project state; both set the finished flag that the layer collector
 * and the slider check.
 */
package com.dravelin.featureCutout.backgroundRemoval

import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureCutout.R
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementGradient
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementPattern
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementSolid
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundToolbarState
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libCutout.AddBackgroundModel
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemModel
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libSegmentation.model.SegmentationItemState.Available
import com.dravelin.libSegmentation.model.SegmentationItemState.Loading
import com.dravelin.libSegmentation.model.SegmentationItemState.Unavailable
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import com.dravelin.libRender.color.Color as RenderColor

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundReplacementToolbarUseCase @Inject constructor(
  private val projectState: ProjectState,
  private val renderer: Renderer,
  private val segmentationUseCase: SegmentationUseCase,
  private val solidColorUseCase: SolidColorBackgroundUseCase,
  private val gradientUseCase: GradientBackgroundUseCase,
  private val patternUseCase: PatternBackgroundUseCase,
  private val loadingUseCase: LoadingUseCase,
  private val dispatchers: InjectedDispatchers,
  private val preProcessorUseCase: PreProcessorUseCase,
  private val renderEngine: PLRenderEngine,
  private val networkManager: NetworkManager,
  private val analytics: EditorAnalytics,
  private val featureNavigationState: FeatureNavigationState,
) : ToolbarItemUseCase(),
  AcceptRejectTrait,
  LayerTrait,
  OverlayTrait,
  SliderTrait,
  UndoRedoTrait,
  DisposableResource {

  /* AcceptRejectTrait */
  override val finished: Flow<Boolean>
    get() = _finished

  /**
   * Only its uiVersion is read here, for the start analytics event; when it is null, 0 is sent.
   */
  var backgroundData: BackgroundReplacementUseCaseData? = null
  /**
   * Must be set before the selected-layer collector sees a layer that holds an ImageTile model,
   * because the pattern lookup reads it then and would throw UninitializedPropertyAccessException.
   */
  lateinit var patterns: List<Pattern>
  /**
   * Called with the current toolbarState each time the segmentation state or the chosen
   * replacement changes.
   */
  var stateListener: ((Any) -> Unit)? = null
  /**
   * Set only by updateToolbarState; accept turns it into analytics parameters and sends null when
   * it is still unset.
   */
  var currentReplacement: BackgroundReplacement? =
    null
  val snapshotReason: SnapshotReason = SnapshotReason.BACKGROUND_REMOVAL

  /**
   * Starts as Loading, so available below also starts false; later writes are made inside
   * synchronized(this).
   */
  var toolbarState: BackgroundToolbarState = BackgroundToolbarState(
    Loading,
    Color.m
  )

  /* OverlayTrait */
  override val lottieAttributes: Flow<OverlayTrait.LottieAttributes?>
    get() = _lottieAttributes
  private val _lottieAttributes: MutableStateFlow<OverlayTrait.LottieAttributes?> = MutableStateFlow(null)
  /**
   * Buffered, so sending an error dialog suspends only when the buffer is full, not until a
   * collector reads it.
   */
  override val dialogMessages: Channel<DialogMessage> = Channel(Channel.BUFFERED)


  /* SliderTrait */
  override val sliderValue: StateFlow<Float>
    get() = _sliderValue
  private val _sliderValue: MutableStateFlow<Float> = MutableStateFlow(0F)
  /**
   * defaultValue is read from _sliderValue when the config is applied, so it reflects the value
   * restored from the layer at that moment.
   */
  override val sliderConfig: SliderValueConfig.() -> Unit =
    {
      range = -100f..100f
      defaultValue = _sliderValue.value
    }

  /* LayerTrait */
  val available = MutableStateFlow(toolbarState.segmentationState == Available)
  /**
   * undoEnabled starts false and becomes true only once segmentation is Available, which in turn
   * controls nullify in modifyActionBar.
   */
  override val actionBar = MutableStateFlow(
    ActionBar(
      nullify = true, undoEnabled = false,
      redoEnabled = true,
      mainActionBarTitleId = R.string.change_background_tab_name,
      rejectButtonClicked = ::reject,
      acceptButtonClicked = ::accept
    )
  )

  /**
   * Read again on each access, so each use sees the layer selected at that moment and throws when
   * none is selected.
   */
  val selectedLayer: Layer
    get() = projectState.selectedLayer()
      ?: throw IllegalStateException("Can't cutout with no selected layer")

  private val _finished: MutableStateFlow<Boolean> = MutableStateFlow(false)

  override fun dispose() {
    // The renderer is released on the render engine's thread rather than on the caller's thread.
    renderEngine.runOnRenderThread { renderer.dispose() }
  }

  override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
    // Saved before any edit so that popUntilReason in reject has a point tied to this reason to
    // return to.
    projectState.saveSnapshot(snapshotReason)
    // Preprocessing and segmentation run one after the other in the same coroutine, so segment()
    // starts only after preprocess returns.
    coroutineScope.launch {
      preProcessorUseCase.preprocess(
        selectedLayer,
        listOf("segmentation")
      )
      segmentationUseCase.segment()
    }
    // Applies the current value at once so the overlay and flags are right before the collector
    // below emits.
    updateSegmentationState(segmentationUseCase.segmentation.value)
    coroutineScope.launch {
      withContext(dispatchers.default) {
        segmentationUseCase.segmentation.collectLatest { updateSegmentationState(it) }
      }
    }
    coroutineScope.launch {
      // Emissions that arrive after the tool has finished are ignored, so the layer overwritten by
      // accept or popped by reject does not reset the slider or swatch.
      projectState.selectedLayerFlow().collectLatest { layer ->
        if (!_finished.value) {
          // set the slider value based on cutout value from layer
          _sliderValue.value = layer?.let {
            // Reverses the slider mapping: a stored threshold of 0.35 divided by 0.01 gives a
            // slider value of 35, and a layer with no CutoutModel gives 0.
            it.processorModels.filterIsInstance<CutoutModel>()
              .firstOrNull()?.threshold?.div(0.01F)
          } ?: 0F

          // set the color, gradient or pattern so that the replacement is displayed correctly
          // on the action button of the toolbar
          val backgroundData = layer?.processorModels?.filterIsInstance<AddBackgroundModel.SolidColor>()
            ?.firstOrNull()
          // Checked in order solid color, gradient, pattern; the first kind found sets the swatch,
          // so a layer holding more than one kind shows the solid color.
          if (backgroundData != null) {
            updateToolbarState(
              BackgroundReplacementSolid(
                Color(backgroundData.color)
              )
            )
          } else {
            val backgroundGradientData =
              layer?.processorModels?.filterIsInstance<AddBackgroundModel.Gradient>()
                ?.firstOrNull()
            if (backgroundGradientData != null) {
              updateToolbarState(
                BackgroundReplacementGradient(
                  backgroundGradientData.gradient
                )
              )
            } else {
              val backgroundPatternData =
                layer?.processorModels?.filterIsInstance<AddBackgroundModel.ImageTile>()
                  ?.firstOrNull()
              // Patterns are matched by name against the ImageTile source; an unknown name falls
              // through to the default color.
              val foundPattern: Pattern? = backgroundPatternData?.let { patternData ->
                patterns.find { it.name == patternData.source }
              }
              if (foundPattern != null) {
                updateToolbarState(
                  BackgroundReplacementPattern(
                    foundPattern
                  )
                )
              } else {
                // If the loaded layer doesn't have any background data, fall back to the
                // default color
                updateToolbarState(BackgroundReplacementSolid(Color.m))
              }
            }
          }
        }
      }
    }
    analytics.trackFeatureStarted(
      "change_bg",
     backgroundData?.uiVersion ?: 0,
      selectedLayer.id,
     featureNavigationState.navigationState.recentUserFlow
    )
  }

  override fun onCleared() {
    available.value = false
  }

  fun updateSegmentationState(segmentation: List<SegmentationItemModel>) {
    // A list with no BACKGROUND item is treated as Unavailable.
    val backgroundSegmentation =
      segmentation.find { it.segmentationResult == Segmentation.BACKGROUND }
    val segmentationState: SegmentationItemState =
      backgroundSegmentation?.segmentationState ?: Unavailable

    synchronized(this) { toolbarState = toolbarState.copy(segmentationState) }

    stateListener?.invoke(toolbarState)
    // Runs after toolbarState is updated because it checks for Available, so the first cutout is
    // applied as soon as segmentation is ready.
    updateProcessorModel()

    _lottieAttributes.value = when (segmentationState) {
      // No overlay is shown; a dialog is sent whose only action rejects the tool, with a
      // network-specific message when the network is down.
      Unavailable -> {
        coroutineScope.launch {
          val dialog: DialogMessage = if (networkManager.isNetworkAvailable()) {
            RegularDialog(
              titleResId = R.string.edit_screen_segmentation_error_dialog_title_general,
              textResId = R.string.edit_screen_segmentation_error_dialog_message_general,
              positiveActionStringResId = R.string.common_ok,
              onPositiveAction = { reject() },
            )
          } else {
            RegularDialog(
              titleResId = R.string.edit_screen_segmentation_error_dialog_title_network,
              textResId = R.string.edit_screen_segmentation_error_dialog_message_network,
              positiveActionStringResId = R.string.common_ok,
              onPositiveAction = { reject() }
            )
          }
          dialogMessages.send(dialog)
        }
        null
      }
      // in case it's available we'll see an empty screen for some time
      Available -> {
        null
      }
      else -> {
        // Any state other than Available or Unavailable, Loading included, shows the looping erase
        // animation.
        OverlayTrait.LottieAttributes(
          LottieCompositionSpec.RawRes(R.raw.lottie_background_erase_in_progress),
          LottieConstants.IterateForever
        )
      }
    }

    available.value = segmentationState == Available

    // Undo enabled here means segmentation is ready; modifyActionBar derives nullify from this
    // flag.
    actionBar.value = actionBar.value.copy(
      undoEnabled = segmentationState == Available
    )
  }

  /**
   * Shortcut that wraps the color and routes it through applyReplacement.
   */
  fun applySolidColor(backgroundColor: Color) = applyReplacement(
    BackgroundReplacementSolid(
      backgroundColor
    )
  )

  fun applyReplacement(replacement: BackgroundReplacement) {
    // Squashed before the layer is changed, so each replacement builds on merged history.
    projectState.squashBranchAndMergeToParent()
    when (replacement) {
      is BackgroundReplacementSolid -> {
        val solidColor = replacement.color
        val layer = selectedLayer
        val background: AddBackgroundModel =
          AddBackgroundModel.SolidColor(solidColor.toArgb())
        // Any existing background model is replaced in place whatever its kind, so a layer keeps
        // at most the one background the code adds, and its position in the processing order is
        // kept; without one, the new model is appended at the end.
        val existingModel = layer.processorModels
          .filterIsInstance<AddBackgroundModel>()
          .firstOrNull()
        val newModels = if (existingModel != null) {
          layer.processorModels
            .map {
              if (it == existingModel) {
                background
              } else {
                it
              }
            }
        } else {
          layer.processorModels + background
        }
        val filteredLayer =
          layer.copy(processorModels = newModels)
        // Written through the solid color use case's projectState; the gradient and pattern
        // branches below use their own use case's projectState in the same way.
        solidColorUseCase.projectState.overwriteSelectedLayer(filteredLayer)
      }

      is BackgroundReplacementGradient -> {
        val gradientProcessorModel = replacement.gradient
        val layer = selectedLayer
        val background: AddBackgroundModel =
          AddBackgroundModel.Gradient(gradientProcessorModel)
        val existingModel = layer.processorModels
          .filterIsInstance<AddBackgroundModel>()
          .firstOrNull()
        val newModels = if (existingModel != null) {
          layer.processorModels
            .map {
              if (it == existingModel) {
                background
              } else {
                it
              }
            }
        } else {
          layer.processorModels + background
        }
        val filteredLayer =
          layer.copy(processorModels = newModels)
        gradientUseCase.projectState.overwriteSelectedLayer(filteredLayer)
      }

      is BackgroundReplacementPattern -> {
        val pattern = replacement.pattern
        val layer = selectedLayer

        // The asset stream is closed by use once the preview bitmap is decoded.
        val stream = patternUseCase.context.assets.open(pattern.patternPath)
        val previewBitmap = stream.use { BitmapFactory.decodeStream(it) }
        // Built from the first three entries of the pattern's averageColor list, so the list needs
        // at least three entries.
        val averageColor = RenderColor(
          pattern.averageColor[0].toFloat(),
          pattern.averageColor[1].toFloat(),
          pattern.averageColor[2].toFloat()
        )
        val background: AddBackgroundModel =
          AddBackgroundModel.ImageTile(
            source = pattern.name,
            thumbnail = previewBitmap,
            averageColor = averageColor
          )
        val existingModel = layer.processorModels
          .filterIsInstance<AddBackgroundModel>()
          .firstOrNull()
        val newModels = if (existingModel != null) {
          layer.processorModels
            .map {
              if (it == existingModel) {
                background
              } else {
                it
              }
            }
        } else {
          layer.processorModels + background
        }
        val filteredLayer =
          layer.copy(processorModels = newModels)
        patternUseCase.projectState.overwriteSelectedLayer(filteredLayer)
      }
    }
    // Updated after the layer is written so the swatch and currentReplacement match what was just
    // applied.
    updateToolbarState(replacement)
  }

  /**
   * Built again from each movement state; the first flag is always true, and the undo and redo
   * callbacks go straight to projectState.
   */
  override val undoRedoState: Flow<UndoRedoEnabled>
    get() = projectState.movementState.map { state ->
      UndoRedoEnabled(
        true,
        state.canUndo,
        state.canRedo,
        projectState::undo, projectState::redo
      )
    }

  override fun reject() {
    // An Unavailable segmentation is reported as Failure and any other state as Cancel.
    analytics.trackFeatureEnded(
      "change_bg",
      null,
      if (toolbarState.segmentationState == Unavailable) Analytics.Result.Failure else Analytics.Result.Cancel,
      selectedLayer.id
    )
    // Set before popping so the selected-layer collector ignores the layer emitted by the pop.
    _finished.value = true
    projectState.popUntilReason()
  }

  private fun accept() {
    // For example, a solid opaque red with the slider at 40 gives
    // {"type":"color","value":"ffff0000","slider_value":40.0}; the hex string has eight digits
    // because toArgb is negative when alpha is set.
    val analyticsParams = currentReplacement?.let {
      val sliderPosition = sliderValue.value
      JsonObject().apply {
        when (it) {
          is BackgroundReplacementSolid -> {
            addProperty("type", "color")
            addProperty("value", Integer.toHexString(it.color.toArgb()))
          }
          is BackgroundReplacementGradient -> {
            addProperty("type", "gradient")
          }
          is BackgroundReplacementPattern -> {
            addProperty("type", "texture")
            addProperty("name", it.pattern.name)
          }
        }
        add("slider_value", JsonPrimitive(sliderPosition))
      }.toString()
    }
    analytics.trackFeatureEnded("change_bg", analyticsParams, Analytics.Result.Success, selectedLayer.id)
    coroutineScope.launch {
      // The loading key is set around the render so the UI can show progress while the file is
      // written.
      loadingUseCase.setIsLoadingForKey(ACCEPT_BACKGROUND_FEATURE, true)
      val layerImagePath = renderer.renderToFile(selectedLayer)
      // The rendered file already contains the cutout and the background, so the processor models
      // are cleared to avoid applying them a second time.
      val layer =
        selectedLayer.copy(
          imagePath = layerImagePath,
          processorModels = listOf()
        )
      projectState.overwriteSelectedLayer(layer)
      projectState.clearSnapshot()
      loadingUseCase.setIsLoadingForKey(ACCEPT_BACKGROUND_FEATURE, false)
      // Set last so that anything waiting on finished sees the overwritten layer and the cleared
      // snapshot.
      _finished.value = true
    }
  }

  override fun modifyActionBar(
    mode: EditMode,
    actionBar: ActionBar,
    mainActionBarEvents: MainActionBarEvents?
  ): ActionBar {
    // The action bar is nullified while the incoming bar has undo disabled. Close first rejects
    // the tool and then calls the host's own close handler, and Export passes null to the host.
    return actionBar.copy(
      nullify = !actionBar.undoEnabled,
      mainActionBarEvents = MainActionBarEvents(
        onCloseClick = {
          reject()
          mainActionBarEvents?.onCloseClick?.invoke()
        },
        onExportClick = { mainActionBarEvents?.onExportClick?.invoke(null) }
      )
    )
  }

  override fun commitChanges() {
    projectState.squashBranchAndMergeToParent()
  }

  override fun isInstantMode(mode: EditMode): Boolean {
    return mode == EditMode.Instant
  }

  override fun onResume() {}

  /**
   * The value is always stored, but the layer is changed only while the tool is still active.
   */
  override fun onSliderChanged(f: Float) {
    _sliderValue.value = f
    if (!_finished.value) {
      updateProcessorModel()
    }
  }

  fun updateProcessorModel() {
    // Has no effect until segmentation is Available, so slider moves made earlier are applied only
    // when updateSegmentationState calls this after segmentation becomes ready.
    if (toolbarState.segmentationState == Available) {
      coroutineScope.launch {
        // Maps the slider range of -100 to 100 onto a threshold of -1 to 1; for example, 25 gives
        // 0.25.
        val threshold = sliderValue.value * 0.01F
        // apply model changes
        val layer = selectedLayer
        val backgroundRemovalModel: CutoutModel? =
          layer.processorModels.filterIsInstance<CutoutModel>().firstOrNull()
        val newModels =
          if (backgroundRemovalModel != null) {
            // An existing cutout keeps its mask texture and only changes its threshold, so the
            // mask is fetched only once for each layer.
            backgroundRemovalModel.copy(threshold = threshold)
          } else {
            // The mask is requested on the render dispatcher; the cast throws ClassCastException
            // if the result is not a TextureWrapper.
            val segmentationTexture = withContext(renderEngine.renderDispatcher()) {
              segmentationUseCase.segmentationMask(
                selectedLayer.imagePath,
                "background_removal",
                true
              ) as TextureWrapper
            }
            CutoutModel(
              threshold = threshold,
              segmentationTextureWrapper = segmentationTexture
            )
          }.let { cutoutModel ->
            if (backgroundRemovalModel != null) {
              layer.processorModels
                .map { if (it == backgroundRemovalModel) cutoutModel else it }
            } else {
              // A first cutout is appended after any existing models, such as a background added
              // earlier.
              layer.processorModels + cutoutModel
            }
          }

        val newLayer = layer.copy(processorModels = newModels)
        projectState.overwriteSelectedLayer(newLayer)
      }
    }
  }

  fun updateToolbarState(replacement: BackgroundReplacement) {
    // Locks on this, as updateSegmentationState does, so a segmentation update and a replacement
    // change cannot lose each other's field in the copy.
    synchronized(this) {
      when (replacement) {
        is BackgroundReplacementSolid -> this.toolbarState =
          this.toolbarState.copy(this.toolbarState.segmentationState, replacement.color)
        is BackgroundReplacementGradient -> this.toolbarState =
          this.toolbarState.copy(this.toolbarState.segmentationState, replacement.gradient)
        is BackgroundReplacementPattern -> this.toolbarState =
          this.toolbarState.copy(this.toolbarState.segmentationState, replacement.pattern)
      }
    }
    currentReplacement = replacement
    // The listener gets whatever toolbarState holds at the time of the call, read outside the
    // lock.
    stateListener?.invoke(this.toolbarState)
  }

  override fun isAvailable(): StateFlow<Boolean> {
    return available
  }

  companion object {
    private const val ACCEPT_BACKGROUND_FEATURE = "accept background replacement"
  }
}
