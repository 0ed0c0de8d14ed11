/*
 * Serves the toolbar framework as the editor's ToolbarFactory: a root row of tools, then per
 * selected tool type an active toolbar, a segmentation bar, a second row and a feature view model.
 * The constructor registers each tool's active-tool factory with activeToolbarManager, and
 * createActiveTool hands all toolbar building to it. createRootToolbar must run before selectTool
 * or showToolbarItem do anything, because it stores the handler they reuse. createViewModel
 * creates, keeps or releases each tool's view model on every call, then returns one by a fixed
 * precedence. dispose releases the sky, double exposure, cut-out, adjust and filter factories.
 */
package com.dravelin.featureEditor.toolbar

import android.net.Uri
import android.util.Size
import com.dravelin.adjust.toolbar.AdjustToolItemType
import com.dravelin.adjust.toolbar.AdjustToolbarActiveToolFactory
import com.dravelin.adjust.toolbar.AdjustToolbarFactory
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureAiTransform.toolbar.AiTransformToolbarActiveToolFactory
import com.dravelin.featureAiVanish.toolbar.AiVanishToolbarActiveToolFactory
import com.dravelin.featureAiVanish.toolbar.VanishToolbarType
import com.dravelin.featureAutoAdjust.AutoAdjustFeatureViewModel
import com.dravelin.featureAutoAdjust.AutoAdjustToolbarActiveToolFactory
import com.dravelin.featureAutoAdjust.AutoAdjustToolbarType
import com.dravelin.featureBrushes.toolbar.BrushesToolbarActiveToolFactory
import com.dravelin.featureCrop.CropAspectRatioUseCase
import com.dravelin.featureCrop.CropFeatureViewModel
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory
import com.dravelin.featureCutout.cutout.CutoutToolbarItemFactory
import com.dravelin.featureCutout.cutout.CutoutToolbarType
import com.dravelin.featureCutout.cutout.usecase.CutoutUseCaseFactory
import com.dravelin.featureDoubleExposure.DoubleExposureItem
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureItemToolbarType
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureToolbarFactory
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCaseFactory
import com.dravelin.featureFaceSwitch.intro.FaceSwitchIntroViewModel
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitch
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarActiveToolFactory
import com.dravelin.featurePresetsAiCommon.factory.AiFilterToolbarActiveToolFactory
import com.dravelin.featureSegmentation.toolbar.SegmentationBarFactory
import com.dravelin.featureSkyReplacement.SkyUiItem
import com.dravelin.featureSkyReplacement.toolbar.SkyItemToolbarType
import com.dravelin.featureSkyReplacement.toolbar.SkyToolbarItemFactory
import com.dravelin.featureSkyReplacement.toolbar.SkyUseCaseFactory
import com.dravelin.featureEditor.usecase.FlipUseCase
import com.dravelin.featureUncrop.toolbar.UncropToolItemType
import com.dravelin.featureUncrop.toolbar.UncropToolbarFactory
import com.dravelin.filter.FilterToolbarFactory
import com.dravelin.filter.FilterUseCaseFactory
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libZoom.ZoomState
import com.dravelin.photoleap.featureToolbar.ToolbarFactory
import com.dravelin.photoleap.featureToolbar.ToolbarFlags
import com.dravelin.photoleap.featureToolbar.ToolbarFlagsUseCase
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.RootToolbar
import com.dravelin.photoleap.featureToolbar.data.SecondRowToolbar
import com.dravelin.photoleap.featureToolbar.data.SegmentationBar
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import javax.inject.Provider
import com.dravelin.featureAiTransform.toolbar.ToolItemType as AiTransformType
import com.dravelin.featureBrushes.toolbar.ToolItemType as BrushesType
import com.dravelin.featureCutout.backgroundRemoval.ToolItemType as BackgroundType
import com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType as AiFilterType
import com.dravelin.filter.ToolItemType as FilterType

/**
 * The editor's toolbar: the root row of tools, and for the selected tool its view model and
 * active toolbar, built by the factories of the tools it is handed.
 */
class EditorToolbarFactory(
    val cropFeatureViewModel: CropFeatureViewModel,
    val filterToolbarFactory: FilterToolbarFactory,
    val aspectRatiosUseCase: CropAspectRatioUseCase,
    val toolbarFlagsUseCase: ToolbarFlagsUseCase,
    val autoAdjustFeatureViewModel: AutoAdjustFeatureViewModel,
    val skyUseCaseFactory: SkyUseCaseFactory,
    val doubleExposureUseCaseFactory: DoubleExposureUseCaseFactory,
    val cutoutUseCaseFactory: CutoutUseCaseFactory,
    val adjustToolbarFactory: AdjustToolbarFactory,
    val doubleExposureToolbarFactory: DoubleExposureToolbarFactory,
    val skyToolbarItemFactory: SkyToolbarItemFactory,
    val adjustToolbarActiveToolFactory: AdjustToolbarActiveToolFactory,
    val autoAdjustToolbarActiveToolFactory: AutoAdjustToolbarActiveToolFactory,
    val segmentationBarFactory: SegmentationBarFactory,
    val backgroundReplacementToolbarActiveToolFactory: BackgroundReplacementToolbarActiveToolFactory,
    val aiFilterToolbarActiveToolFactory: AiFilterToolbarActiveToolFactory,
    val brushesToolbarActiveToolFactory: BrushesToolbarActiveToolFactory,
    val aiTransformToolbarActiveToolFactory: AiTransformToolbarActiveToolFactory,
    val aiVanishToolbarActiveToolFactory: AiVanishToolbarActiveToolFactory,
    val cutoutToolbarItemFactory: CutoutToolbarItemFactory,
    val uncropToolbarFactory: UncropToolbarFactory,
    val zoomState: ZoomState,
    val filterUseCaseFactory: FilterUseCaseFactory,
    val flipUseCase: FlipUseCase,
    val topLevelUndoRedoTrait: TopLevelUndoRedoTrait,
    val activeFeatureProvider: ActiveFeature,
    val toolbarLaunchBus: ToolbarLaunchBus,
    val photoleapBilling: PhotoleapBilling,
    val canvasToolbarActiveToolFactory: CanvasToolbarActiveToolFactory,
    val faceSwitchToolbarActiveToolFactory: FaceSwitchToolbarActiveToolFactory,
    val activeToolbarManager: ActiveToolbarManager,
) : ToolbarFactory, DisposableResource {

    /** The editor's own tools; each is told apart in the toolbar by its [type]. */
    enum class ToolItemType {
        /**
         * CanvasFixedRatios, CanvasSizes and the two flips back the root row when no layer is
         * selected. CropLayer backs the crop item of a layer's row and selects
         * cropFeatureViewModel in createViewModel.
         */
        Canvas, CanvasFixedRatios, CanvasSizes, CanvasFlipHorizontal, CanvasFlipVertical, CropLayer;

        /**
         * Each entry builds its EditorToolType once, so every read returns the same object.
         * createViewModel's check against CropLayer.type compares with that object.
         */
        val type: ToolbarItemType = EditorToolType(this)
    }

    // Wraps one entry so the editor's own tools travel as a ToolbarItemType like any other tool's.
    // toString names the wrapped entry.
    private class EditorToolType(val tool: ToolItemType) : ToolbarItemType() {
        override fun toString() = "EditorToolType($tool)"
    }

    // Canvas-wide changes handled by canvasActionHandler. The flip items of the root row call it
    // directly, and createActiveTool passes the handler on as onCanvasAction.
    sealed class CanvasAction {
        object HFlipCanvas : CanvasAction()
        object VFlipCanvas : CanvasAction()
        data class ChangeAspectRatio(val ratio: AspectRatio) : CanvasAction()
    }

    /** Canvas presets in pixels; [Original] keeps the size the project has. */
    enum class CanvasSizePreset(val size: Size?) {
        /**
         * Original carries no size, so when it is chosen createActiveTool forwards the state
         * without resizing the canvas.
         */
        Original(null),
        Instagram(Size(1080, 1080)),
        Story(Size(1080, 1920)),
        FbCover(Size(820, 312)),
        FbProfile(Size(180, 180)),
        Twitter(Size(1500, 500)),
        A4(Size(2480, 3508)),
        A5(Size(1748, 2480)),
        Card(Size(1050, 600)),
        Postcard(Size(1800, 1200)),
        Tv720(Size(1280, 720)),
        Tv1080(Size(1920, 1080)),
        Tv4k(Size(3840, 2160)),
        WebS(Size(640, 480)),
    }

    /** Width over height; [Free] (0) lets the crop follow the content. */
    enum class AspectRatio(val realValue: Float, val title: String) {
        Free(0f, "free"),
        Square(1f, "1:1"),
        /**
         * Names begin with an underscore because Kotlin identifiers cannot begin with a digit.
         * realValue is the ratio as a number, so 5:4 is 1.25 and 4:5 is 0.8.
         */
        _5_4(5f / 4f, "5:4"),
        _4_5(4f / 5f, "4:5"),
        _4_3(4f / 3f, "4:3"),
        _3_4(3f / 4f, "3:4"),
        _3_2(3f / 2f, "3:2"),
        _2_3(2f / 3f, "2:3"),
        _16_10(16f / 10f, "16:10"),
        _10_16(10f / 16f, "10:16"),
        _16_9(16f / 9f, "16:9"),
        _9_16(9f / 16f, "9:16"),
    }

    // Built from toolbarLaunchBus and passed to the root-row handlers that launch something from
    // the toolbar: image picker, AI filters, face switch, colorize and enhance.
    private val rootRowFactory = EditorToolbarRootRowFactory(toolbarLaunchBus)
    // Handles CanvasAction values and canvas-size presets, and is handed this factory.
    private val canvasActionHandler = EditorToolbarFactoryCanvasActionHandler(this)

    /** The root row's item handler of the last build: tools opened from code go through it. */
    private var onRootItemSelected: ((ToolbarItem) -> Unit)? = null

    // Registers each tool's active-tool factory under its FactoryType before any toolbar is built.
    // createActiveTool only delegates to activeToolbarManager, so it can reach only the factories
    // registered here.
    init {
        with(activeToolbarManager) {
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.CANVAS, canvasToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.FILTER, filterToolbarFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.ADJUST, adjustToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.AUTO_ADJUST, autoAdjustToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.SKY, skyToolbarItemFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.DOUBLE_EXPOSURE, doubleExposureToolbarFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.CUTOUT, cutoutToolbarItemFactory)
            registerFactory(
                EditorToolbarActiveToolFactory.FactoryType.BACKGROUND_REPLACEMENT,
                backgroundReplacementToolbarActiveToolFactory
            )
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.AI_FILTER, aiFilterToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.BRUSHES, brushesToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.AI_TRANSFORM, aiTransformToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.AI_VANISH, aiVanishToolbarActiveToolFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.UNCROP, uncropToolbarFactory)
            registerFactory(EditorToolbarActiveToolFactory.FactoryType.FACE_SWITCH, faceSwitchToolbarActiveToolFactory)
        }
    }

    // Read from preferences on every access, so a changed preference shows at the next root-row
    // build. The three values are the brush-toolbar tweak, whether the text-to-image terms were
    // accepted, and whether the face-switch intro was seen. The two reads with a default give
    // false when the key is unset.
    val flags: ToolbarFlags
        get() = with(toolbarFlagsUseCase) {
            ToolbarFlags(
                tweaksPrefs.getBoolean(showBrushToolbarKey, false),
                aiTAndCPrefs.isTextToImageTermsAccepted(),
                faceSwitchPrefs.prefs.getBoolean(FaceSwitchIntroViewModel.HAS_SEEN_INTRO_KEY, false)
            )
        }

    // Builds the root row. With no selected layer it offers only adding an image and the canvas
    // tools; otherwise it offers the full set of layer tools.
    override fun createRootToolbar(
        onActiveToolClick: (Any, Boolean, Boolean) -> Unit,
        selectedLayer: Layer?,
        onDismiss: (ToolbarItem) -> Unit
    ): RootToolbar {
        // Saved so that selectTool and showToolbarItem can open tools later through the same
        // handler a tap would use.
        onRootItemSelected = onDismiss
        // Read once into a local so the getter does not hit the preferences again for each item
        // below.
        val flags = flags
        // Every root item starts unselected. The type is null for items that launch something
        // rather than open an active tool.
        fun item(label: Int, icon: Int, type: ToolbarItemType?, onClick: (ToolItem) -> Unit) =
            ToolItem(label, icon, type, selected = false, onItemClick = onClick)

        if (selectedLayer == null) {
            return RootToolbar(
                listOf(
                    item(R.string.editor_tool_add_image, R.drawable.ic_editor_tool_add_image, null,
                        ImagePickerForNewLayerItemSelected(rootRowFactory)),
                    item(R.string.editor_tool_canvas_ratio, R.drawable.ic_frame_1_1, ToolItemType.CanvasFixedRatios.type,
                        ForwardingToolItemSelected3(onDismiss)),
                    item(R.string.editor_tool_canvas_size, R.drawable.ic_frame_4_3, ToolItemType.CanvasSizes.type,
                        ForwardingToolItemSelected4(onDismiss)),
                    item(R.string.editor_tool_flip_horizontal, R.drawable.ic_editor_tool_flip, ToolItemType.CanvasFlipHorizontal.type) {
                        // Flipping applies at once through canvasActionHandler, and no active tool
                        // is opened for it.
                        canvasActionHandler(CanvasAction.HFlipCanvas)
                    },
                    item(R.string.editor_tool_flip_vertical, R.drawable.ic_editor_tool_flip, ToolItemType.CanvasFlipVertical.type) {
                        canvasActionHandler(CanvasAction.VFlipCanvas)
                    },
                )
            )
        }
        // Sky and double exposure open on the first entry of their item enums. The brushes item is
        // null unless flags.showBrushes is set, and listOfNotNull then leaves it out of the row.
        return RootToolbar(
            listOfNotNull(
                item(R.string.editor_tool_add_image, R.drawable.ic_editor_tool_add_image, null,
                    ImagePickerForNewLayerItemSelected(rootRowFactory)),
                item(R.string.ai_filters_title, R.drawable.ic_editor_tool_ai_filters, AiFilterType.AiFilters,
                    AiFilterItemSelected(flags, onDismiss, rootRowFactory)),
                item(R.string.ai_backgrounds_title, R.drawable.ic_editor_tool_ai_background,
                    BackgroundType.AiBackgroundReplace, ForwardingToolItemSelected5(onDismiss)),
                item(R.string.ai_transform_title, R.drawable.ic_editor_tool_ai_transform,
                    AiTransformType.AiTransform, ForwardingToolItemSelected6(onDismiss)),
                item(R.string.ai_vanish_main_name, R.drawable.ic_editor_tool_ai_vanish, VanishToolbarType,
                    ForwardingToolItemSelected8(onDismiss)),
                item(R.string.editor_tool_uncrop, R.drawable.ic_editor_tool_uncrop, UncropToolItemType.UncropDefine,
                    ForwardingToolItemSelected9(onDismiss)),
                item(R.string.editor_tool_face_switch, R.drawable.ic_editor_tool_face_switch, FaceSwitch,
                    FaceSwitchItemSelected(flags, onDismiss, rootRowFactory)),
                item(R.string.editor_tool_colorize, R.drawable.ic_editor_tool_colorize, null, ColorizeItemSelected(rootRowFactory)),
                item(R.string.editor_tool_enhance, R.drawable.ic_editor_tool_enhance, null, SuperResItemSelected(rootRowFactory)),
                item(R.string.editor_tool_crop, R.drawable.ic_frame_free, ToolItemType.CropLayer.type,
                    ForwardingToolItemSelected11(onDismiss)),
                item(R.string.editor_tool_filters, R.drawable.ic_editor_tool_filters, FilterType.Filter,
                    ForwardingToolItemSelected12(onDismiss)),
                item(R.string.tools_adjust, R.drawable.ic_tool_icon_brightness, AdjustToolItemType.Adjust,
                    BrightnessToolItemSelected(onDismiss)),
                item(R.string.editor_tool_auto_adjust, R.drawable.ic_editor_tool_auto_adjust, AutoAdjustToolbarType,
                    ForwardingToolItemSelected13(onDismiss)),
                item(R.string.navigation_button_cutout, R.drawable.cutout_stroke_24px,
                    CutoutToolbarType.CutoutAutoToolbarType, ForwardingToolItemSelected14(onDismiss)),
                item(R.string.editor_tool_background, R.drawable.ic_editor_tool_background,
                    BackgroundType.BackgroundReplace, ForwardingToolItemSelected15(onDismiss)),
                item(R.string.featureSkyReplacement_label_name, R.drawable.ic_editor_tool_sky,
                    SkyItemToolbarType(SkyUiItem.values().first())) { onDismiss(it) },
                item(R.string.editor_tool_double_exposure, R.drawable.ic_editor_tool_double_exposure,
                    DoubleExposureItemToolbarType(DoubleExposureItem.values().first())) { onDismiss(it) },
                if (flags.showBrushes) item(R.string.editor_tool_brushes, R.drawable.ic_editor_tool_brushes,
                    BrushesType.Brushes, ForwardingToolItemSelected18(onDismiss)) else null,
            )
        )
    }

    // Returns null when no tool is given. Otherwise the toolbar comes from activeToolbarManager,
    // which receives the layer, tool, selected state and callbacks in one params object.
    override fun createActiveTool(
        toolType: ToolbarItemType?,
        onItemClick: (ToolbarItem, Boolean) -> Unit,
        selectedLayer: Layer?,
        selectedItem: Any?,
        onDismiss: (Any) -> Unit
    ): ActiveToolToolbar? {
        if (toolType == null) return null
        // Pro badges show for any premium status other than Premium. A CanvasSizePreset with a
        // size resizes the canvas before the state is passed to onDismiss; Original, or any other
        // state, is only forwarded.
        return activeToolbarManager.createActiveTool(
            ActiveToolbarManagerParams(
                activeLayer = selectedLayer,
                selectedTool = toolType,
                onSelectTool = onItemClick,
                activeToolState = selectedItem,
                shouldShowProBadges = photoleapBilling.premiumStatus !is PremiumStatus.Premium,
                onSetActiveToolState = { state ->
                    (state as? CanvasSizePreset)?.size?.let { canvasActionHandler.setCanvasSize(it) }
                    onDismiss(state)
                },
                onCanvasAction = canvasActionHandler
            )
        )
    }

    // Offers a segmentation bar only to the adjust tools and the automatic cut-out.
    override fun createSegmentationBar(
        selectedSegmentation: Segmentation?,
        toolType: ToolbarItemType?,
        onSelectSegmentation: (Segmentation, Boolean) -> Unit
    ): SegmentationBar? {
        // Any tool whose hierarchy contains Adjust qualifies, not only Adjust itself. Cut-out
        // erase and restore get no bar, because only CutoutAutoToolbarType is compared.
        if (toolType?.hierarchy()?.contains(AdjustToolItemType.Adjust) != true &&
            toolType != CutoutToolbarType.CutoutAutoToolbarType
        ) return null
        // The factory's callback may report a null segmentation. That case is dropped, and only a
        // non-null one reaches onSelectSegmentation.
        return SegmentationBar(
            segmentationBarFactory.createSegmentationBar(
                segmentationBarFactory.segmentationUseCase.itemsState,
                selectedSegmentation
            ) { segmentation, dontPop -> segmentation?.let { onSelectSegmentation(it, dontPop) } },
            selectedSegmentation,
            onSelectSegmentation
        )
    }

    // Only the AI transform factory supplies a second row. It is handed every tool type and
    // decides for itself.
    override fun createSecondRowToolbar(
        toolType: ToolbarItemType?,
        onItemClick: (ToolbarItem) -> Unit
    ): SecondRowToolbar? = aiTransformToolbarActiveToolFactory.createSecondRowToolbar(toolType, onItemClick)

    // Runs every tool's factory on each call, whether or not its tool is selected, so each can
    // create, keep or release its view model. Only after that is one view model returned, by a
    // fixed precedence.
    override fun createViewModel(
        activeTool: ToolbarItemType?,
        activeFeature: Any?,
        selectedLayer: Layer?,
        selectedSegmentation: Segmentation?,
        onItemClick: (ToolbarItem, Boolean) -> Unit
    ): FeatureViewModel? {
        // With no tool the path is empty, so every check below against it is false and keep
        // releases all the view models it manages.
        val path = activeTool?.hierarchy().orEmpty()
        // Factories that keep their own sessions see every selection, so they can end a session
        // when another tool is chosen.
        val sky = skyUseCaseFactory.createFeatureViewModel(activeTool)
        val doubleExposure = doubleExposureUseCaseFactory.getFeatureViewModel(activeTool, activeFeature)
        // The adjust factory gets the tool only while Adjust is on the path, and null otherwise.
        val adjust = adjustToolbarFactory.getOrCreateViewModel(
            activeTool.takeIf { AdjustToolItemType.Adjust in path }, activeFeature, selectedLayer,
            selectedSegmentation
        )
        // Only a changed selection is pushed, so repeated calls with the same segmentation do not
        // redo the cut-out.
        val cutout = cutoutUseCaseFactory.getFeatureViewModel(activeTool)?.also {
            // A segment picked in the segmentation bar is cut out (its mask replaces the model's).
            if (it.selectedSegmentation != selectedSegmentation) {
                // The field is set before the update call, so the check above sees the new value
                // on the next call.
                it.selectedSegmentation = selectedSegmentation
                it.updateSelectedSegmentation(selectedSegmentation)
            }
        }
        val filter = filterUseCaseFactory.getFeatureViewModel(activeTool, activeFeature, selectedLayer)

        // From here on, keep rewrites each factory's view-model field: it is created when its tool
        // first enters the path, reused while the tool stays, and set to null when it leaves.
        with(backgroundReplacementToolbarActiveToolFactory) {
            backgroundViewModel = keep(BackgroundType.BackgroundReplace in path, backgroundViewModel, bgUseCaseProvider)
            aiBackgroundViewModel =
                keep(BackgroundType.AiBackgroundReplace in path, aiBackgroundViewModel, aiBgUseCaseProvider)
        }
        with(aiFilterToolbarActiveToolFactory) {
            featureViewModel = keep(AiFilterType.AiFilters in path, featureViewModel, useCaseProvider)
        }
        with(brushesToolbarActiveToolFactory) {
            brushViewModel = keep(BrushesType.Brushes in path, brushViewModel, useCaseProvider)
        }
        with(aiTransformToolbarActiveToolFactory) {
            // onSelectTool is reassigned on every call, so the view model always calls the latest
            // onItemClick rather than one from an earlier build.
            toolbarViewModel = keep(AiTransformType.AiTransform in path, toolbarViewModel, toolbarUseCaseProvider)
                ?.also { it.onSelectTool = onItemClick }
            // onToolItemChanged is rebuilt on every call around the latest onItemClick, for the
            // same reason as onSelectTool above.
            resultsViewModel =
                keep(AiTransformType.AiTransformResults in path, resultsViewModel, resultsUseCaseProvider)
                    ?.also { vm ->
                        // A result tapped in its row is shown on the layer, then selected.
                        vm.onToolItemChanged = { item, dontPop ->
                            (item.type as? AiTransformType.AiTransformResult)?.let { vm.updateVisibleLayer(it.data.uri) }
                            onItemClick(item, dontPop)
                        }
                    }
        }
        with(aiVanishToolbarActiveToolFactory) {
            viewModel = keep(VanishToolbarType in path, viewModel, useCaseProvider)
        }
        with(uncropToolbarFactory) {
            defineViewModel = keep(UncropToolItemType.UncropDefine in path, defineViewModel, defineUseCaseProvider)
                ?.also { it.onSelectTool = onItemClick }
            // The results view model is kept only while the selected tool is itself a result item
            // or the results item; any other tool releases it.
            resultsViewModel = keep(
                activeTool is UncropToolItemType.UncropResultItem || activeTool == UncropToolItemType.UncropResultsItem,
                resultsViewModel, resultsUseCaseProvider
            )?.also { it.onSelectTool = onItemClick }
        }
        with(faceSwitchToolbarActiveToolFactory) {
            viewModel = keep(FaceSwitch in path, viewModel, useCaseProvider)
        }

        // Tools the editor owns come first, then the factories that answered non-null, then the
        // view models kept above, looked up by path. AiTransformResults is checked before
        // AiTransform, so a path holding both gets the results view model.
        return when {
            activeTool == null -> null
            activeTool == ToolItemType.CropLayer.type -> cropFeatureViewModel
            activeTool == AutoAdjustToolbarType -> autoAdjustFeatureViewModel
            sky != null -> sky
            doubleExposure != null -> doubleExposure
            adjust != null -> adjust
            cutout != null -> cutout
            filter != null -> filter
            activeTool == BackgroundType.BackgroundReplace ->
                backgroundReplacementToolbarActiveToolFactory.backgroundViewModel
            activeTool == BackgroundType.AiBackgroundReplace ->
                backgroundReplacementToolbarActiveToolFactory.aiBackgroundViewModel
            AiFilterType.AiFilters in path -> aiFilterToolbarActiveToolFactory.featureViewModel
            BrushesType.Brushes in path -> brushesToolbarActiveToolFactory.brushViewModel
            AiTransformType.AiTransformResults in path -> aiTransformToolbarActiveToolFactory.resultsViewModel
            AiTransformType.AiTransform in path -> aiTransformToolbarActiveToolFactory.toolbarViewModel
            VanishToolbarType in path -> aiVanishToolbarActiveToolFactory.viewModel
            // This view model is non-null exactly while an uncrop result or results item is
            // selected, because keep released it above otherwise. The null check therefore stands
            // in for a check on the tool.
            uncropToolbarFactory.resultsViewModel != null -> uncropToolbarFactory.resultsViewModel
            UncropToolItemType.UncropDefine in path -> uncropToolbarFactory.defineViewModel
            FaceSwitch in path -> faceSwitchToolbarActiveToolFactory.viewModel
            else -> null
        }
    }

    // Example: active with current null gets a new instance from provider; active with current set
    // returns current unchanged; inactive returns null whatever current was, so reopening the tool
    // later starts from a fresh instance.
    private fun <T> keep(active: Boolean, current: T?, provider: Provider<T>): T? =
        if (active) current ?: provider.get() else null

    // Every call returns the one TopLevelUndoRedoTrait this factory was given.
    override fun getUndoRedoTrait(): UndoRedoTrait = topLevelUndoRedoTrait

    /** Selecting a layer opens the layer tools; the canvas tools apply to no layer. */
    override fun getLayerTag(selectedLayer: Layer?): Any? = selectedLayer?.let { Feature.LAYER }

    // The editor's toolbar answers only while the active feature is Feature.CANVAS; getLayerTag
    // tags a selected layer as Feature.LAYER.
    override fun isApplicable(activeFeature: Any?, selectedLayer: Layer?): Boolean = activeFeature == Feature.CANVAS

    /** Opens [type] with [data], as a tap on its item of the root row would. */
    fun selectTool(type: ToolbarItemType, data: Any?) {
        // Does nothing until createRootToolbar has run once, because the handler is only stored
        // there. The type and data are wrapped in an AnonToolbarItem.
        onRootItemSelected?.invoke(AnonToolbarItem(type, data))
    }

    /** Opens the tool that a deep link or the editor's arguments name; [uri] goes with it. */
    fun showToolbarItem(item: Any, uri: Uri?) {
        // A ToolbarItem goes to the handler unchanged, and a bare ToolbarItemType is wrapped with
        // uri as its data. Any other value is ignored.
        when (item) {
            is ToolbarItem -> onRootItemSelected?.invoke(item)
            is ToolbarItemType -> selectTool(item, uri)
        }
    }

    // Releases only the sky, double exposure, cut-out, adjust and filter factories. The other
    // factories, and the view models kept in createViewModel, are not touched here.
    override fun dispose() {
        skyUseCaseFactory.dispose()
        doubleExposureUseCaseFactory.dispose()
        cutoutUseCaseFactory.dispose()
        adjustToolbarFactory.dispose()
        filterUseCaseFactory.dispose()
    }
}
