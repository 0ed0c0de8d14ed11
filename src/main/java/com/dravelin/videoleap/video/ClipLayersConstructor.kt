/*
 * Builds a flat list of timeline layers for a clip sequence and splices a transition between each
 * pair of neighbouring clips. The caller passes each outgoing clip's layer to beginTransition. It
 * cuts off the last transition-duration of that layer, appends the earlier part to layers and
 * holds the tail in pendingLayer and pendingTransition. The caller then passes the incoming layer,
 * spanning the same window, to finishTransition. That method merges the held tail with the
 * incoming layer into one model chosen by transition group, appends it, and clears the pending
 * state. The two calls must alternate, because each one checks the pending state the other leaves
 * behind. splitLayerAt does the cutting, and it recurses into masks and trims each half's source
 * range.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.TimeMappings
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.AnimatedGifModel
import com.dravelin.common.video_engine.timeline.visual_models.GroupModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.MaskModel
import com.dravelin.common.video_engine.timeline.visual_models.ShapeModel
import com.dravelin.common.video_engine.timeline.visual_models.TransitionModel
import com.dravelin.common.video_engine.timeline.visual_models.VideoModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.transitions.SimpleTransitionType
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.common.video_engine.types.MaskType
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.common.video_engine.utils.addAnotherMask
import com.dravelin.videoleap.models.userInput.ClipUserInput
import com.dravelin.videoleap.models.userInput.FittingMode
import com.dravelin.videoleap.models.userInput.TransitionAssetMetadataProvider
import com.dravelin.videoleap.models.userInput.TransitionGroup
import com.dravelin.videoleap.models.userInput.TransitionType
import com.dravelin.videoleap.models.userInput.TransitionUserInput

/**
 * Collects layers across several begin/finish pairs, so one instance is meant to serve a whole
 * sequence; canvasSize only feeds the sizing of transition assets.
 */
class ClipLayersConstructor(
    val clipToVisualLayer: (ClipUserInput) -> VisualLayer,
    private val canvasSize: Size,
) {

    /**
     * Tail slice of the outgoing clip, set by beginTransition and consumed and cleared by
     * finishTransition; non-null means a transition is open.
     */
    var pendingLayer: VisualLayer? = null
    /**
     * Transition type saved together with pendingLayer; the two are always set and cleared
     * together.
     */
    var pendingTransition: TransitionType? = null
    /**
     * Supplies asset durations and sizes for transition assets; it is assigned in init.
     */
    private val transitionAssetsMetadataProvider: TransitionAssetMetadataProvider
    /**
     * Output list in timeline order: clip slices and merged transition layers are appended, never
     * removed.
     */
    val layers: MutableList<VisualLayer>

    /**
     * Opens a transition at the end of layer; the later slice stays pending until finishTransition
     * receives the incoming clip.
     */
    fun beginTransition(layer: VisualLayer, transition: TransitionUserInput) {
        // Throws IllegalArgumentException if a transition is already open, so a second begin
        // without a finish fails instead of dropping the pending slice.
        require(pendingLayer == null)
        // Converts milliseconds to microseconds and measures back from the layer end; a layer from
        // 0 to 5,000,000 us with a 500 ms transition splits at 4,500,000 us.
        val splitTimeUs = layer.timeRange.endUs - (transition.durationMs * 1000)
        // The two slices meet exactly at splitTimeUs, so the earlier slice ends where the
        // transition window starts.
        val (earlierSliceLayer, laterSliceLayer) = splitLayerAt(layer, splitTimeUs)

        // The earlier slice is final right away; only the overlapping tail must wait for the
        // incoming clip.
        layers += earlierSliceLayer
        pendingLayer = laterSliceLayer
        pendingTransition = transition.transitionType
    }

    /**
     * The given layer must have the same time range as the pending clip layer.
     * Using it we merge two layers creating a transition and adding it to layers
     */
    fun finishTransition(layer: VisualLayer) {
        // Both properties are non-null only after beginTransition, so calling this first throws
        // NullPointerException here.
        val clipLayer = pendingLayer!!
        val transition = pendingTransition!!
        // Throws IllegalArgumentException when the incoming layer does not cover exactly the
        // pending window; every group branch below relies on the two ranges being equal.
        require(clipLayer.timeRange == layer.timeRange)

        // Each group yields one model, and that model replaces both the pending tail and the
        // incoming layer for the window.
        val replacementModel = when (transition.group) {
            TransitionGroup.SIMPLE_TRANSITIONS -> {
                // Outgoing slice as fromLayer, incoming layer as toLayer, rendered by one of the
                // engine's built-in transition types.
                TransitionModel(
                    fromLayer = clipLayer,
                    toLayer = layer,
                    percentage = object : AnimatedProperty<Float> {
                        // Progress is recomputed at each queried time from the pending layer's
                        // time range via fractionAt, so it follows the window that was cut in
                        // beginTransition.
                        override fun valueAtTime(timeUs: Long) = clipLayer.timeRange.fractionAt(timeUs)

                        // Any animated property counts as equal to this one.
                        override fun equals(other: Any?): Boolean = other is AnimatedProperty<*>
                    },
                    transitionType = when (transition) {
                        // Types that have a built-in counterpart map to it by the same name; every
                        // other type in this group ends in an exception below.
                        TransitionType.DISSOLVE -> SimpleTransitionType.DISSOLVE
                        TransitionType.FADE -> SimpleTransitionType.FADE
                        TransitionType.SLIDE_RIGHT -> SimpleTransitionType.SLIDE_RIGHT
                        TransitionType.SLIDE_LEFT -> SimpleTransitionType.SLIDE_LEFT
                        TransitionType.SLIDE_UP -> SimpleTransitionType.SLIDE_UP
                        TransitionType.SLIDE_DOWN -> SimpleTransitionType.SLIDE_DOWN
                        TransitionType.WIPE_RIGHT -> SimpleTransitionType.WIPE_RIGHT
                        TransitionType.WIPE_LEFT -> SimpleTransitionType.WIPE_LEFT
                        TransitionType.WIPE_UP -> SimpleTransitionType.WIPE_UP
                        TransitionType.WIPE_DOWN -> SimpleTransitionType.WIPE_DOWN
                        TransitionType.IRIS_OUT -> SimpleTransitionType.IRIS_OUT
                        TransitionType.IRIS_IN -> SimpleTransitionType.IRIS_IN
                        // NONE should never reach here, since it would mean no begin/finish pair
                        // was needed.
                        TransitionType.NONE -> throw IllegalStateException("$transition means there is no transition")
                        // These types throw IllegalStateException because the engine has no
                        // built-in type for them.
                        TransitionType.ZOOM,
                        TransitionType.GLITCH_1,
                        TransitionType.GLITCH_2,
                        TransitionType.GLITCH_3,
                        TransitionType.GLITCH_4,
                        TransitionType.GLITCH_5,
                        TransitionType.GLITCH_6,
                        TransitionType.SMOKE_1,
                        TransitionType.SMOKE_2,
                        TransitionType.SMOKE_3,
                        TransitionType.INK_1,
                        TransitionType.INK_2,
                        TransitionType.INK_3,
                        TransitionType.VECTOR_1,
                        TransitionType.VECTOR_3,
                        TransitionType.VECTOR_4,
                        TransitionType.VECTOR_5,
                        TransitionType.BRUSH_1,
                        TransitionType.BRUSH_2,
                        TransitionType.BRUSH_3,
                        TransitionType.BRUSH_4 -> throw IllegalStateException("{${transition.name}} transition is implemented inside VL and has no type in VE")
                        TransitionType.FLARE_1,
                        TransitionType.FLARE_2,
                        TransitionType.FLARE_3,
                        TransitionType.LIGHT_1,
                        TransitionType.LIGHT_2,
                        TransitionType.LIGHT_3,
                        TransitionType.LIGHT_4,
                        TransitionType.FILM_1,
                        TransitionType.FILM_2,
                        TransitionType.FILM_3,
                        TransitionType.FILM_4,
                        TransitionType.SCAN_RIGHT,
                        TransitionType.SCAN_LEFT,
                        TransitionType.SCAN_UP,
                        TransitionType.SCAN_DOWN,
                        TransitionType.PIXELATE,
                        TransitionType.KALEIDO,
                        TransitionType.GRID,
                        TransitionType.FRACTAL,
                        TransitionType.LOVE_1,
                        TransitionType.LOVE_2,
                        TransitionType.LOVE_3,
                        TransitionType.VECTOR_6,
                        TransitionType.VECTOR_2,
                        TransitionType.BRUSH_5,
                        TransitionType.SHAKE_1,
                        TransitionType.SHAKE_2,
                        TransitionType.SHAKE_3,
                        TransitionType.ZOOM_IN,
                        TransitionType.ZOOM_OUT,
                        TransitionType.ROLL_LEFT,
                        TransitionType.ROLL_RIGHT,
                        TransitionType.BUMP -> TODO()

                        // These types are rejected with IllegalStateException.
                        TransitionType.BUMP_LEFT,
                        TransitionType.BUMP_RIGHT,
                        TransitionType.PAN_UP,
                        TransitionType.PAN_DOWN,
                        TransitionType.PAN_LEFT,
                        TransitionType.PAN_RIGHT -> throw IllegalStateException("{${transition.name}} transition are not supported")
                    }
                )
            }

            TransitionGroup.PRESET_BASED_TRANSITIONS -> TODO()

            // Both layers play at once, each behind a luma mask cut from the same asset video, one
            // inverted and one not.
            TransitionGroup.MASK_BASED_TRANSITIONS -> {
                require(clipLayer.timeRange == layer.timeRange)

                val timeRange = clipLayer.timeRange

                // The outgoing slice gets the inverted mask and is listed first in the group.
                val invertMaskLayer = clipLayer.addAnotherMask(
                    mask = createMaskModel(timeRange, invertMask = true, transition)
                )
                // The incoming layer gets the non-inverted mask from the same asset and window, so
                // both masks play in step.
                val maskLayer = layer.addAnotherMask(
                    mask = createMaskModel(timeRange, invertMask = false, transition)
                )

                GroupModel(properties = VisualModelProperties(), layers = listOf(invertMaskLayer, maskLayer))
            }

            // Outgoing and incoming clips are grouped with an overlay video asset blended on top
            // of them.
            TransitionGroup.ASSET_BASED_TRANSITIONS -> {
                require(clipLayer.timeRange == layer.timeRange)

                val timeRange = clipLayer.timeRange

                // The overlay file comes from the transition's assetPath, read as an application
                // asset.
                val transitionFilePath = FilePath.from(transition.assetPath, StorageType.APPLICATION_ASSET)
                // The overlay uses SCREEN blending, takes its size from the foreground sizing
                // path, and plays the asset from 0 for its full duration as reported by the
                // provider.
                val glitch = VideoModel(
                    properties = VisualModelProperties(
                        blendingMode = FixedAnimatedProperty(BlendingMode.SCREEN)
                    ),
                    video = VideoSource(transitionFilePath),
                    videoSize = resolveAssetSize(
                        isForegroundCanvas = true,
                        transition
                    ),
                    sourceTimeRange = TimeRange.ofDuration(
                        0,
                        transitionAssetsMetadataProvider.getDuration(transition),
                    ),

                    )
                // The overlay layer spans the whole transition window.
                val glitchLayer = VisualLayer(timeRange, glitch)

                // Second half of the window: for a window starting at 4,500,000 us and lasting
                // 500,000 us, this is 4,750,000 us for 250,000 us; integer division drops the odd
                // microsecond.
                val groupRange = TimeRange.ofDuration(
                    timeRange.startUs + timeRange.durationUs / 2,
                    timeRange.durationUs / 2
                )
                // The outgoing slice covers the full window, the incoming clip appears only for
                // the second half, and the overlay is listed last.
                GroupModel(
                    properties = VisualModelProperties(),
                    layers = listOf(
                        clipLayer,
                        layer.copy(timeRange = groupRange),
                        glitchLayer
                    )
                )
            }
        }

        // The merged layer takes the pending window, and clearing the pending state afterwards
        // lets the next beginTransition pass its require.
        layers += VisualLayer(clipLayer.timeRange, visualModel = replacementModel)
        pendingLayer = null
        pendingTransition = null
    }

    /**
     * Mask videos use the non-foreground path and get exactly the canvas size; foreground overlays
     * start from the provider's stored asset size and are rescaled against the canvas.
     */
    private fun resolveAssetSize(isForegroundCanvas: Boolean, transition: TransitionType): Size {
        if (!isForegroundCanvas) {
            return canvasSize
        }

        // Throws IllegalStateException with the given message if the provider has no size recorded
        // for this transition.
        var size = checkNotNull(transitionAssetsMetadataProvider.sizes[transition]) {
            "${transition.name} transition asset size not initialized"
        }
        // The ASPECT_FIT scale is applied first only when both dimensions exceed the canvas; a
        // 1920x1080 asset on a 1080x1920 canvas exceeds only in width, so this step is skipped.
        if ((size.width > canvasSize.width && size.height > canvasSize.height)) {
            val rawAssetSize = size
            size = rawAssetSize.scale(FittingMode.ASPECT_FIT.computeScale(rawAssetSize, canvasSize)).toSize()
        }
        // The ASPECT_FILL scale is always applied last, whether or not the fit step ran.
        size = size.scale(FittingMode.ASPECT_FILL.computeScale(size, canvasSize)).toSize()
        return size
    }

    /**
     * Builds a luma mask whose content is the transition asset video, sized to the canvas and
     * playing across timeRange; invertMask selects which of the two clips it reveals.
     */
    private fun createMaskModel(
        timeRange: TimeRange,
        invertMask: Boolean,
        transitionType: TransitionType,
    ): MaskModel {
        // Same asset path as the overlay branch uses; the mask layer starts at the asset's time 0
        // and runs for the provider's duration.
        val maskFilePath = FilePath.from(transitionType.assetPath, StorageType.APPLICATION_ASSET)
        val maskLayer =
            VisualLayer(
                timeRange,
                VideoModel(
                    properties = VisualModelProperties(),
                    video = VideoSource(maskFilePath),
                    videoSize = resolveAssetSize(isForegroundCanvas = false, transitionType),
                    sourceTimeRange = TimeRange.ofDuration(
                        0,
                        transitionAssetsMetadataProvider.getDuration(transitionType)
                    ),
                )
            )
        // Invert flag and LUMA type are fixed values, so they do not change over the window.
        return MaskModel(
            visualLayer = maskLayer,
            invert = FixedAnimatedProperty(invertMask),
            type = FixedAnimatedProperty(MaskType.LUMA),
        )
    }

    /**
     * splitLayerAt needs no instance state, so it is callable without a constructor.
     */
    companion object {

        /**
         * Returns the slices before and after splitTimeUs. Each slice keeps the layer's other
         * fields, and its model and mask are split to match.
         */
        fun splitLayerAt(layer: VisualLayer, splitTimeUs: Long): Pair<VisualLayer, VisualLayer> {

            // Splits the mask's own layer recursively at the same timeline time. The return inside
            // let exits splitMask directly, so the elvis branch runs only when there is no mask
            // and gives two null masks.
            fun splitMask(): Pair<MaskModel?, MaskModel?> {
                return layer.mask?.let { mask ->
                    val (earlierVariantLayer, laterVariantLayer) = splitLayerAt(mask.visualLayer, splitTimeUs)
                    return Pair(
                        mask.copy(visualLayer = earlierVariantLayer),
                        mask.copy(visualLayer = laterVariantLayer)
                    )
                } ?: Pair(null, null)
            }

            // Video and GIF models get their source range cut at the source time that matches
            // splitTimeUs. Image and shape models are reused for both halves. Any other type
            // throws IllegalStateException.
            fun splitModel(): Pair<VisualModel, VisualModel> {
                return when (val model = layer.visualModel) {
                    is VideoModel -> {
                        // The timeline split time is mapped into the model's source range with
                        // TimeMappings.mapTime, and the source is cut there.
                        val sourceSplitTimeUs = TimeMappings.mapTime(
                            splitTimeUs,
                            layer.timeRange,
                            model.sourceTimeRange
                        )
                        val (earlierSourceTimeRange, laterSourceTimeRange) =
                            model.sourceTimeRange.split(sourceSplitTimeUs)
                        return Pair(
                            model.copy(sourceTimeRange = earlierSourceTimeRange),
                            model.copy(sourceTimeRange = laterSourceTimeRange)
                        )
                    }

                    is ImageModel -> Pair(model, model)
                    is AnimatedGifModel -> {
                        // Same mapping as for video, but the new model is built through
                        // withSourceTimeRange instead of copy.
                        val sourceSplitTimeUs =
                            TimeMappings.mapTime(splitTimeUs, layer.timeRange, model.sourceTimeRange)
                        val (earlierSource, laterSource) = model.sourceTimeRange.split(sourceSplitTimeUs)
                        Pair(
                            AnimatedGifModel.withSourceTimeRange(model, earlierSource),
                            AnimatedGifModel.withSourceTimeRange(model, laterSource)
                        )
                    }

                    is ShapeModel -> Pair(model, model)

                    is GroupModel -> {
                        // Only groups of exactly three layers can be split; any other size throws
                        // IllegalStateException.
                        if (model.layers.size != 3) error("splitting not implemented for ${model::class.simpleName}")

                        // Only the third layer's source range is cut; the first two layers pass
                        // unchanged into both halves.
                        when (val groupContentModel = model.layers[2].visualModel) {
                            is VideoModel -> {
                                // The mapping uses the outer layer's time range and the inner
                                // content's source range, not the inner layer's own time range.
                                val sourceSplitTimeUs = TimeMappings.mapTime(
                                    splitTimeUs,
                                    layer.timeRange,
                                    groupContentModel.sourceTimeRange
                                )
                                val (earlierSourceTimeRange, laterSourceTimeRange) =
                                    groupContentModel.sourceTimeRange.split(sourceSplitTimeUs)
                                Pair(
                                    model.copy(
                                        layers = model.layers.subList(0, 2) +
                                                model.layers[2].copy(
                                                    visualModel = groupContentModel.copy(
                                                        sourceTimeRange = earlierSourceTimeRange
                                                    )
                                                )
                                    ),
                                    model.copy(
                                        layers = model.layers.subList(0, 2) +
                                                model.layers[2].copy(
                                                    visualModel = groupContentModel.copy(
                                                        sourceTimeRange = laterSourceTimeRange
                                                    )
                                                )
                                    )
                                )
                            }

                            is AnimatedGifModel -> {
                                // Mirrors the video case, building the GIF content through
                                // withSourceTimeRange for each half.
                                val sourceSplitTimeUs = TimeMappings.mapTime(
                                    splitTimeUs,
                                    layer.timeRange,
                                    groupContentModel.sourceTimeRange
                                )
                                val (earlierSourceTimeRange, laterSourceTimeRange) =
                                    groupContentModel.sourceTimeRange.split(sourceSplitTimeUs)
                                Pair(
                                    model.copy(
                                        layers = model.layers.subList(0, 2) +
                                                model.layers[2].copy(
                                                    visualModel = AnimatedGifModel.withSourceTimeRange(groupContentModel,
                                                        earlierSourceTimeRange
                                                    )
                                                )
                                    ),
                                    model.copy(
                                        layers = model.layers.subList(0, 2) +
                                                model.layers[2].copy(
                                                    visualModel = AnimatedGifModel.withSourceTimeRange(groupContentModel,
                                                        laterSourceTimeRange
                                                    )
                                                )
                                    )
                                )
                            }

                            is ImageModel -> {
                                // An image has no source range to cut, so the same group goes into
                                // both halves.
                                Pair(
                                    model,
                                    model
                                )
                            }

                            else ->
                                error(
                                    "splitting not implemented for ${model::class.simpleName}"
                                )
                        }
                    }

                    else -> error("splitting not implemented for ${model::class.simpleName}")
                }
            }

            // Masks are split before models; neither helper reads the other's result, so the order
            // has no effect on the outcome.
            val (earlierVariantMask, laterVariantMask) = splitMask()
            val (variantEarlierModel, variantModelLater) = splitModel()

            // The earlier slice runs from the original start to splitTimeUs and the later slice
            // from splitTimeUs to the original end, so together they cover the original range
            // without a gap.
            val variantEarlierLayer = layer.copy(
                timeRange = TimeRange.between(layer.timeRange.startUs, splitTimeUs),
                visualModel = variantEarlierModel,
                mask = earlierVariantMask
            )
            val variantLaterLayer = layer.copy(
                timeRange = TimeRange.between(splitTimeUs, layer.timeRange.endUs),
                visualModel = variantModelLater,
                mask = laterVariantMask
            )
            return Pair(variantEarlierLayer, variantLaterLayer)
        }
    }

    /**
     * Each instance gets its own empty list, and the provider is the
     * TransitionAssetMetadataProvider object itself.
     */
    init {
        this.transitionAssetsMetadataProvider = TransitionAssetMetadataProvider
        this.layers = ArrayList()
    }
}
