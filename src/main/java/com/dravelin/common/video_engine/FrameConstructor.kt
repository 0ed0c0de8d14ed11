/*
 * Builds a renderable Frame for one moment of a timeline from a list of visual layers. construct
 * keeps only the layers active at timeUs and resolves their masks. For each layer it then pairs a
 * texture instruction (what to draw) with a blender instruction (where and how to composite it)
 * and an optional mask. Group, transition and text-effect models call construct again for nested
 * layers, so frames can nest. Media-backed instructions and fonts are appended to the shared
 * resources builder as a side effect, and geometry is mapped from the source basis into the target
 * basis through the BasisChanger.
 */
package com.dravelin.common.video_engine

import android.graphics.Rect

import com.dravelin.common.render.Colors
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.RectF
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.render.render_types.TimeMappings
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.frame.AdjustInstruction
import com.dravelin.common.video_engine.frame.BlenderInstruction
import com.dravelin.common.video_engine.frame.ChromaKeyColorDistInstruction
import com.dravelin.common.video_engine.frame.ChromaKeyTrainedModelInstruction
import com.dravelin.common.video_engine.frame.Frame
import com.dravelin.common.video_engine.frame.FrameLayer
import com.dravelin.common.video_engine.frame.FrameResourcesBuilder
import com.dravelin.common.video_engine.frame.LutInstruction
import com.dravelin.common.video_engine.frame.MaskInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.AnimatedGifInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ChromaticAberrationInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.CloneBackgroundInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DistanceFieldInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DrawableImageInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.EffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FilmGrainInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FireEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GaussianBlurInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GridEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GroupInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ImageTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.KaleidoscopeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.LottieInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.NeonEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.OffsetInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.PixelateInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.PrismInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ScanInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ShakeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ShapeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TransitionInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.VideoTextureInstruction
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.AdjustVisualModel
import com.dravelin.common.video_engine.timeline.visual_models.AnimatedGifModel
import com.dravelin.common.video_engine.timeline.visual_models.CameraBlurEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.CameraMotionEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyColorDistModel
import com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyTrainedModel
import com.dravelin.common.video_engine.timeline.visual_models.ColorAberrationEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.DisplacementModel
import com.dravelin.common.video_engine.timeline.visual_models.DistanceFieldModel
import com.dravelin.common.video_engine.timeline.visual_models.DrawableResourceModel
import com.dravelin.common.video_engine.timeline.visual_models.DuotoneEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.EffectModel
import com.dravelin.common.video_engine.timeline.visual_models.FacetuneModel
import com.dravelin.common.video_engine.timeline.visual_models.FilmGrainEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.FilterVisualModel
import com.dravelin.common.video_engine.timeline.visual_models.FireEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.GaussianBlurEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.GridEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.GroupModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.KaleidoscopeEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.LottieModel
import com.dravelin.common.video_engine.timeline.visual_models.NeonEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.OffsetEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.PixelateEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.PosterizeEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.PrismEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ScanEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ShakeEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ShapeModel
import com.dravelin.common.video_engine.timeline.visual_models.SubstituteModel
import com.dravelin.common.video_engine.timeline.visual_models.TextEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.TextModel
import com.dravelin.common.video_engine.timeline.visual_models.TransitionModel
import com.dravelin.common.video_engine.timeline.visual_models.VideoModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.types.Ellipse
import com.dravelin.common.video_engine.types.Rectangle
import com.dravelin.common.video_engine.types.ResizingMode
import com.dravelin.common.video_engine.types.Shape
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.common.video_engine.utils.BasisChanger
import com.dravelin.common.video_engine.utils.TextMeasurer
import com.dravelin.common.video_engine.utils.clamp

import kotlin.math.pow
import kotlin.math.sin

/**
 * Constructs [Frame] from [VisualLayer]s. [construct] is the main construction method.
 */
internal class FrameConstructor(
    val textMeasurer: TextMeasurer,
    val resizingMode: ResizingMode,
) {
    /**
     * Collects every image, video, gif, drawable, lottie and font referenced by instructions built
     * on this instance. Nothing in this class clears it, so it accumulates across top-level and
     * nested construct calls.
     */
    val resources = FrameResourcesBuilder()

    /**
     * The result's layer order follows the input list order. Nested calls from
     * createTextureInstruction (groups, transitions, text effects) pass a transparent background,
     * while the caller of the top-level call chooses its backgroundColor.
     */
    fun construct(
        layers: List<VisualLayer>,
        timeUs: TimeUs,
        basisChanger: BasisChanger,
        backgroundColor: SolidColor,
        viewToTargetTransform: Matrix4f = Matrix4f(),
    ): Frame {
        // Filtering comes before applyMask, so an inactive layer is dropped together with its
        // mask. Masks are resolved before createFrameLayer because createFrameLayer reads
        // layer.mask directly.
        val frameLayers: List<FrameLayer> = layers
            .asSequence()
            .filter { it.timeRange.contains(timeUs) }
            .map { applyMask(it, timeUs) }
            .map { createFrameLayer(it, timeUs, basisChanger, backgroundColor) }
            .toList()
        // The midpoint of the target basis, e.g. (960, 540) for a 1920x1080 target.
        val center = PointF.of(
            basisChanger.targetBasis.width * 0.5f,
            basisChanger.targetBasis.height * 0.5f
        )
        // The source basis is resized and then scaled by the target basis dimensions. For example,
        // if resizeSize returns (0.5, 1.0) for a 1000x500 target, size is 500x500 and the
        // rectangle centered at (500, 250) spans 250..750 by 0..500.
        val size = basisChanger.resizeSize(basisChanger.sourceBasis).multiply(basisChanger.targetBasis)
        val contentRect = RectF.ofCenter(center, size)
        // Each edge is rounded on its own, so the integer rect width can differ by one from the
        // float width.
        val resizedContentRect = Rect(
            Math.round(contentRect.left),
            Math.round(contentRect.top),
            Math.round(contentRect.right),
            Math.round(contentRect.bottom)
        )
        return Frame(
            layers = frameLayers,
            background = backgroundColor,
            visibleRect = resizedContentRect,
            transform = viewToTargetTransform
        )
    }

    /**
     * Returns a layer whose mask chain is consistent at timeUs. It recurses while nested mask
     * layers are active. An inactive mask is either removed or replaced by an empty shape,
     * depending on its invert flag.
     */
    private fun applyMask(layer: VisualLayer, timeUs: TimeUs): VisualLayer {
        // When there is no mask, the same instance is returned unchanged. Past this line,
        // layer.mask is known to be non-null.
        layer.mask ?: return layer
        // Only the mask's own time range decides this branch. The masked layer is already known to
        // be active from the filter in construct.
        return if (layer.mask.visualLayer.timeRange.contains(timeUs))
            // Recursing into the mask's layer handles a mask that itself has a mask; each level is
            // checked against the same timeUs.
            layer.copy(mask = layer.mask.copy(visualLayer = applyMask(layer.mask.visualLayer, timeUs)))
        else
            if (layer.mask.invert.valueAt(timeUs))
                // An inverted mask that is not active is dropped entirely, so the layer is
                // composited without any mask.
                layer.copy(mask = null)
            else {
                // A non-inverted inactive mask keeps its layer's other fields and time range, but
                // its model becomes a 0x0 rectangle with zero stroke, so the mask shape covers no
                // area.
                layer.copy(mask = layer.mask.copy(visualLayer = layer.mask.visualLayer.copy(
                    visualModel = ShapeModel(
                        properties = VisualModelProperties(),
                        shape = FixedAnimatedProperty(Rectangle(SizeF.of(0f, 0f), 0f)),
                        fillColor = FixedAnimatedProperty(Colors.white()),
                        strokeColor = FixedAnimatedProperty(Colors.white()),
                        strokeWidth = FixedAnimatedProperty(0f)))))
            }
    }

    /**
     * Produces one FrameLayer. The texture instruction comes first because computeLayerSize needs
     * it to measure text. Position, anchor and size are mapped into the target basis, while scale,
     * skew, rotation and flips are passed through unchanged.
     */
    private fun createFrameLayer(
        layer: VisualLayer,
        timeUs: TimeUs,
        basisChanger: BasisChanger,
        backgroundColor: SolidColor
    ): FrameLayer {
        // This must run before computeLayerSize, which casts this instruction to TextInstruction
        // for text models.
        val textureInstruction =
            layer.createTextureInstruction(timeUs, basisChanger, backgroundColor)
        // All animated properties below are sampled at the same timeUs, so the blend parameters
        // describe one instant.
        val anim = layer.visualModel.properties
        // Only points are mapped here. The size is mapped separately by computeLayerSize.
        val center = basisChanger.mapPointToTarget(anim.center.valueAt(timeUs))
        val anchorPoint = basisChanger.mapPointToTarget(anim.anchorPoint.valueAt(timeUs))
        // Effect-style models get a 1x1 size from computeLayerSize, whereas media and shapes get
        // their resized natural size.
        val size = layer.visualModel.computeLayerSize(timeUs, basisChanger, textureInstruction)

        // A filter LUT image is registered in resources here, in addition to any textures
        // registered by createTextureInstruction. Numeric animated values are converted to Float
        // for the instruction.
        val blenderInstruction = BlenderInstruction(
            center = center,
            anchorPoint = anchorPoint,
            modelSize = size,
            scale = anim.scale.valueAt(timeUs),
            skew = anim.skew.valueAt(timeUs),
            rotation = anim.rotation.valueAt(timeUs),
            flipLeftToRight = anim.flipLeftToRight.valueAt(timeUs),
            flipTopToBottom = anim.flipTopToBottom.valueAt(timeUs),
            opacity = anim.opacity.valueAt(timeUs).toFloat(),
            blendingMode = anim.blendingMode.valueAt(timeUs),
            lut = anim.filter?.let { filter ->
                LutInstruction(
                    lutImage = ImageTextureInstruction(filter.image)
                        .also { resources.imageTextures.add(it) },
                    intensity = filter.intensity.valueAt(timeUs).toFloat()
                )
            },
            adjustment = anim.adjust?.let { adjust ->
                AdjustInstruction(
                    brightness = adjust.brightness.valueAt(timeUs).toFloat(),
                    contrast = adjust.contrast.valueAt(timeUs).toFloat(),
                    saturation = adjust.saturation.valueAt(timeUs).toFloat(),
                    exposure = adjust.exposure.valueAt(timeUs).toFloat(),
                    offset = adjust.offset.valueAt(timeUs).toFloat(),
                    temperature = adjust.temperature.valueAt(timeUs).toFloat(),
                    tint = adjust.tint.valueAt(timeUs).toFloat(),
                    hue = adjust.hueDegrees.valueAt(timeUs).toFloat(),
                    vibrance = adjust.vibrance.valueAt(timeUs).toFloat(),
                )
            },
            chromaKey = anim.chromaKey?.let { model ->
                when (model) {
                    is ChromaKeyColorDistModel -> ChromaKeyColorDistInstruction(
                        model.color,
                        model.threadhold,
                        model.spread,
                    )
                    is ChromaKeyTrainedModel -> ChromaKeyTrainedModelInstruction(model)
                }
            }
        )

        // The mask layer is built by the same method with a white background, so a mask can carry
        // its own blender and nested mask instructions. invert and type are sampled at timeUs.
        val mask = layer.mask?.let {
            MaskInstruction(
                createFrameLayer(it.visualLayer, timeUs, basisChanger, Colors.white()),
                it.invert.valueAt(timeUs),
                it.type.valueAt(timeUs)
            )
        }

        // The id comes from the visual model, not the layer, so two layers sharing one model would
        // produce the same id.
        return FrameLayer(
            id = layer.visualModel.id,
            blenderInstruction = blenderInstruction,
            textureInstruction = textureInstruction,
            maskInstruction = mask
        )
    }

    //finding most specific visual layer type and create texture from it
    private fun VisualLayer.createTextureInstruction(
        timeUs: TimeUs,
        basisChanger: BasisChanger,
        backgroundColor: SolidColor
    ): TextureInstruction =
        when (val model: VisualModel = visualModel) {
            is AnimatedGifModel -> {
                // Timeline time is mapped into the gif's own source range. clamp then keeps the
                // result inside sourceTimeRange if the mapping lands outside it.
                val sourceTime = TimeMappings.mapTime(
                    timeUs,
                    timeRange,
                    model.sourceTimeRange
                )
                // This clamped source time is what the gif instruction uses to pick its frame.
                val bound = sourceTime.clamp(model.sourceTimeRange)
                AnimatedGifInstruction(model.filePath, bound)
                    .also { resources.animatedGifs.add(it) }
            }
            is ImageModel -> ImageTextureInstruction(model.image)
                .also { resources.imageTextures.add(it) }
            is VideoModel -> {
                // Same mapping as for gifs: layer time is mapped into the video's source range and
                // clamped to it before the texture is requested.
                val sourceTime = TimeMappings.mapTime(
                    timeUs,
                    timeRange,
                    model.sourceTimeRange
                )
                // The model id is passed along with the video so each video texture instruction
                // carries the id of the model it came from.
                VideoTextureInstruction(
                    model.id,
                    model.video,
                    sourceTime.clamp(model.sourceTimeRange)
                )
                    .also { resources.videoTextures.add(it) }
            }
            // not supported
            is FacetuneModel -> throw NullPointerException()
            is GroupModel -> GroupInstruction(
                construct(
                    model.layers, timeUs, basisChanger, Colors.transparent()
                )
            )
            is ShapeModel -> {
                // Only the shape's size is resized from source to target basis; the rectangle's
                // cornerRadius is passed unchanged.
                val shape: Shape = when (val shape: Shape = model.shape.valueAt(timeUs)) {
                    is Rectangle ->
                        Rectangle(
                            basisChanger.resizeSourceSizeF(shape.size),
                            shape.cornerRadius
                        )
                    is Ellipse -> Ellipse(basisChanger.resizeSourceSizeF(shape.size))
                }
                // Colors and stroke width are sampled at timeUs. The stroke width is not resized,
                // unlike the shape size.
                ShapeInstruction(
                    shape = shape,
                    fillColor = model.fillColor.valueAt(timeUs),
                    strokeColor = model.strokeColor.valueAt(timeUs),
                    strokeWidth = model.strokeWidth.valueAt(timeUs).toFloat()
                )
            }
            is TextModel -> {
                // Only the font is registered; the text instruction itself is not added to
                // resources.
                resources.fonts.add(model.font)
                // extraPaddingPixels falls back to 0 when the model has none. shadow and stroke
                // stay null when absent.
                TextInstruction(
                    text = model.text.valueAt(timeUs),
                    font = model.font,
                    fontSize = model.fontSize.valueAt(timeUs).toFloat(),
                    alignment = model.alignment.valueAt(timeUs),
                    color = model.color.valueAt(timeUs),
                    glyphSpacing = model.glyphSpacing.valueAt(timeUs).toFloat(),
                    lineSpacing = model.lineSpacing.valueAt(timeUs).toFloat(),
                    maximalWidth = model.maximalWidth.valueAt(timeUs).toFloat(),
                    shadow = model.shadow?.valueAt(timeUs),
                    stroke = model.stroke?.valueAt(timeUs),
                    extraPaddingPixels = model.extraPaddingPixels?.valueAt(timeUs)?.toFloat() ?: 0F
                )
            }
            is TextEffectModel -> {
                // Wraps the distance-field model in a synthetic layer spanning this layer's
                // timeRange, so it always passes construct's time filter and yields its own frame
                // with a transparent background.
                val distanceFieldFrame = construct(
                    listOf(VisualLayer(timeRange, visualModel = model.distanceFieldModel)),
                    timeUs, basisChanger, Colors.transparent()
                )
                // The effect is built with a white background and the text-effect layer's
                // timeRange, so time-relative effects such as shake and offset count from this
                // layer's start.
                val effectInstruction = createEffectInstruction(
                    timeRange,
                    timeUs,
                    model.effectModel,
                    basisChanger,
                    Colors.white()
                )
                // Pairs the rendered distance-field frame with the effect applied to it.
                TextEffectInstruction(
                    frame = distanceFieldFrame,
                    effectInstruction = effectInstruction,
                )
            }
            is FilterVisualModel -> CloneBackgroundInstruction
            is AdjustVisualModel -> CloneBackgroundInstruction
            is EffectModel -> {
                // Unlike the text-effect path, the caller's backgroundColor is passed through
                // here; of the effects below, only OffsetInstruction reads it.
                createEffectInstruction(
                    timeRange, timeUs, model, basisChanger, backgroundColor)
            }
            is TransitionModel -> {
                // Each side goes through construct separately. A from or to layer whose timeRange
                // does not contain timeUs is filtered out, giving an empty frame for that side.
                val fromFrameGroup = construct(
                    listOf(model.fromLayer), timeUs, basisChanger, Colors.transparent()
                )
                // The to side is built independently of the from side, so the two nested frames
                // may register different resources.
                val toFrameGroup = construct(
                    listOf(model.toLayer), timeUs, basisChanger, Colors.transparent()
                )
                // The transition's progress comes from the model's animated percentage, not from
                // the layer's time range.
                TransitionInstruction(
                    fromFrame = fromFrameGroup,
                    toFrame = toFrameGroup,
                    type = model.transitionType,
                    duration = model.percentage.valueAt(timeUs).toFloat()
                )
            }
            is DrawableResourceModel -> {
                // Converted to an integer pixel Size in the target basis, which is the size the
                // drawable is rasterised at.
                val size = basisChanger.resizeSourceSizeF(model.size)
                    .multiply(basisChanger.targetBasis).toSize()
                // The fill color is passed unsampled, unlike the animated properties of other
                // models.
                DrawableImageInstruction(model.drawableResId, size, model.fillColor)
                    .also { resources.drawableImages.add(it) }
            }
            is LottieModel -> {
                // Color overrides and progress are sampled at timeUs. The model size is passed in
                // its own units, while computeLayerSize resizes that same size for the blender.
                LottieInstruction(
                    layerKeyPathToColor = model.layerKeyPathToColor.valueAt(timeUs),
                    progress = model.progress.valueAt(timeUs).toFloat(),
                    filePath = model.filePath,
                    size = model.size
                )
                    .also { resources.lotties.add(it) }
            }
            is DistanceFieldModel -> {
                // The source layer's texture is built with a white background. Any resources it
                // registers, such as fonts, are added here too.
                val textInstruction = model.sourceLayer.createTextureInstruction(
                    timeUs, basisChanger, Colors.white()
                )
                // For text sources, the color is forced to white, so the distance field does not
                // depend on the text's chosen color; other sources are used as they are.
                DistanceFieldInstruction(
                    if (textInstruction is TextInstruction) {
                        // copy keeps every other text property, so measurement and layout match
                        // the original text.
                        textInstruction.copy(color = Colors.white())
                    } else {
                        // A non-text source passes through unchanged.
                        textInstruction
                    }
                )
            }
            is SubstituteModel -> {
                // The shown layer is drawn with a BasisChanger whose source and target are both
                // the target basis, using STRETCH, so its content is not resized a second time.
                // Its on-screen size comes from the hidden layer in computeLayerSize.
                model.shownLayer.createTextureInstruction(
                    timeUs,
                    BasisChanger(basisChanger.targetBasis, basisChanger.targetBasis,
                        ResizingMode.STRETCH),
                    Colors.white()
                )
            }
            // not supported
            is DisplacementModel -> throw NullPointerException()
            else -> error("unsupported visualModel: $visualModel")
        }

    /**
     * Gives the blender's model size in target-basis terms. Effect, filter, adjust, transition,
     * text-effect, group and displacement models return 1x1. DistanceField and Substitute models
     * delegate to another layer's model, so they take that layer's size.
     */
    private fun VisualModel.computeLayerSize(
        timeUs: TimeUs, basisChanger: BasisChanger, textureInstruction: TextureInstruction
    ): SizeF = when (this) {
        is TextModel -> {
            // The cast holds because createTextureInstruction returns a TextInstruction for every
            // TextModel. Text is measured against the source basis canvas before resizing.
            val boundingBox = textMeasurer.textBoundingBox2(
                textInstruction = textureInstruction as TextInstruction,
                canvasSize = basisChanger.sourceBasis,
            )
            // Only the bounding box's size is kept; its position is discarded and is instead given
            // by the layer's center and anchor.
            basisChanger.resizeSizeF(boundingBox.size())
        }
        is DrawableResourceModel -> basisChanger.resizeSourceSizeF(size)
        is AnimatedGifModel -> basisChanger.resizeSize(sourceSize)
        is ImageModel -> basisChanger.resizeSize(imageSize)
        is VideoModel -> basisChanger.resizeSize(videoSize)
        // not supported
        is FacetuneModel -> throw NullPointerException()
        is LottieModel -> basisChanger.resizeSize(size)
        is ShapeModel ->
            when (val shape = shape.valueAt(timeUs)) {
                is Rectangle -> basisChanger.resizeSourceSizeF(shape.size)
                is Ellipse -> basisChanger.resizeSourceSizeF(shape.size)
            }
        is EffectModel -> SizeF.of(1f, 1f)
        is FilterVisualModel -> SizeF.of(1f, 1f)
        is AdjustVisualModel -> SizeF.of(1f, 1f)
        is TransitionModel -> SizeF.of(1f, 1f)
        is TextEffectModel -> SizeF.of(1f, 1f)
        is GroupModel -> SizeF.of(1f, 1f)
        is DisplacementModel -> SizeF.of(1f, 1f)
        is DistanceFieldModel -> {
            // Rebuilds the source layer's texture instruction so a text source can be measured.
            // For text, this adds the font to resources again.
            sourceLayer.visualModel.computeLayerSize(
                timeUs,
                basisChanger,
                sourceLayer.createTextureInstruction(
                    timeUs,
                    basisChanger,
                    Colors.white()
                )
            )
        }
        is SubstituteModel -> {
            // The size comes from the hidden layer's model, but the instruction used for measuring
            // comes from the shown layer. A TextModel hidden layer therefore needs a text shown
            // layer to pass the cast above.
            hiddenLayer.visualModel.computeLayerSize(
                timeUs,
                basisChanger,
                shownLayer.createTextureInstruction(
                    timeUs,
                    basisChanger,
                    Colors.white()
                )
            )
        }
        else -> error("unsupported visual model type")
    }

    /**
     * Maps an effect model to its shader instruction. time values are relative to
     * timeRange.startUs; for example, a layer starting at 2_000_000 µs sampled at 2_500_000 µs
     * gets 500_000. Film grain instead gets the fraction of the range elapsed.
     */
    fun createEffectInstruction(
        timeRange: TimeRange,
        timeUs: TimeUs,
        effectModel: EffectModel,
        basisChanger: BasisChanger,
        backgroundColor: SolidColor
    ): EffectInstruction =
        when (effectModel) {
            is NeonEffectModel -> NeonEffectInstruction(
                layerColor = effectModel.layerColor.valueAt(timeUs),
                layerScale = effectModel.layerScale.valueAt(timeUs),
                effectTimeUs = timeUs,
                surfaceToCanvasScale = basisChanger.scaledOnes,
                canvasAspectRatio = basisChanger.aspectRatio
            )
            is FireEffectModel -> FireEffectInstruction(
                layerColor = effectModel.layerColor.valueAt(timeUs),
                layerCenter = effectModel.layerCenter.valueAt(timeUs),
                layerScale = effectModel.layerScale.valueAt(timeUs),
                intensity = effectModel.intensity.valueAt(timeUs).toFloat(),
                effectTimeUs = timeUs,
                surfaceToCanvasScale = basisChanger.scaledOnes,
                canvasAspectRatio = basisChanger.aspectRatio,
            )
            is ShakeEffectModel -> ShakeInstruction(
                intensity = effectModel.intensity.valueAt(timeUs).toFloat(),
                density = effectModel.density.valueAt(timeUs).toFloat(),
                scale = effectModel.scale.valueAt(timeUs).toFloat(),
                time = timeUs - timeRange.startUs,
                randomSeed = effectModel.randomSeed.valueAt(timeUs).toInt(),
                surfaceToCanvasScale = basisChanger.scaledOnes,
            )
            is OffsetEffectModel -> {
                // Offset is the only effect here that reads the background color, converted to a
                // four-component vector. It also gets both the elapsed time and the total effect
                // duration.
                OffsetInstruction(
                    direction = effectModel.direction.code,
                    ease = effectModel.ease,
                    speed = effectModel.speed,
                    initialOffset = effectModel.initialOffset,
                    gap = effectModel.gap,
                    timeUs = timeUs - timeRange.startUs,
                    effectDurationUs = timeRange.durationUs,
                    wiggle = effectModel.wiggle,
                    wiggleSeed = effectModel.wiggleSeed,
                    surfaceToCanvasScale = basisChanger.scaledOnes,
                    backgroundColor = backgroundColor.toVector4()
                )
            }
            is ScanEffectModel ->
                ScanInstruction(
                    left = effectModel.left.valueAt(timeUs).toFloat(),
                    right = effectModel.right.valueAt(timeUs).toFloat(),
                    top = effectModel.top.valueAt(timeUs).toFloat(),
                    bottom = effectModel.bottom.valueAt(timeUs).toFloat(),
                    surfaceToCanvasScale = basisChanger.scaledOnes)
            is FilmGrainEffectModel ->
                FilmGrainInstruction(
                    normalizedTime = timeRange.fractionAt(timeUs),
                    intensity = effectModel.intensity.valueAt(timeUs).toFloat(),
                    refine = effectModel.refine.valueAt(timeUs).toFloat(),
                    scale = effectModel.scale.valueAt(timeUs).toFloat(),
                    velocity = effectModel.velocity.valueAt(timeUs).toFloat(),
                    surfaceToCanvasScale = basisChanger.scaledOnes,
                )
            // not supported
            is PosterizeEffectModel -> throw NullPointerException()
            is GridEffectModel ->
                GridEffectInstruction(
                    gridSize = effectModel.gridSize.valueAt(timeUs).toInt(),
                    numberOfRotations = effectModel.numberOfRotations.valueAt(timeUs).toInt(),
                    surfaceToCanvasScale = basisChanger.scaledOnes,
                    canvasAspectRatio = basisChanger.aspectRatio,
                )
            is KaleidoscopeEffectModel -> KaleidoscopeInstruction(
                center = effectModel.center.valueAt(timeUs),
                numberOfFolds = effectModel.numberOfFolds.valueAt(timeUs).toInt(),
                numberOfRotations = effectModel.numberOfRotations.valueAt(timeUs).toInt(),
                surfaceToCanvasScale = basisChanger.scaledOnes,
                canvasAspectRatio = basisChanger.aspectRatio,
                flipLeftToRight = effectModel.flipLeftToRight.valueAt(timeUs),
                flipTopToBottom = effectModel.flipTopToBottom.valueAt(timeUs),
            )
            is PrismEffectModel -> PrismInstruction(
                shift = effectModel.shift.valueAt(timeUs).toFloat(),
                center = effectModel.center.valueAt(timeUs),
                radius = effectModel.radius.valueAt(timeUs).toFloat(),
                surfaceToCanvasScale = basisChanger.scaledOnes,
                canvasAspectRatio = basisChanger.aspectRatio,
            )
            // not supported
            is DuotoneEffectModel -> throw NullPointerException()
            is PixelateEffectModel -> pixelateEffectInstruction(effectModel, timeUs, basisChanger)
            // not supported
            is CameraMotionEffectModel -> throw NullPointerException()
            // not supported
            is CameraBlurEffectModel -> throw NullPointerException()
            is GaussianBlurEffectModel -> GaussianBlurInstruction(
                effectModel.intensity.valueAt(timeUs).toFloat(),
                basisChanger.scaledOnes,
                basisChanger.samplingArea,
                2,
                5)
            is ColorAberrationEffectModel -> {
                // Intensity sets the shutter angle and vibration sets how fast the per-channel
                // values change over time.
                val rgbIntensity = effectModel.intensity.valueAt(timeUs).toFloat()
                val rgbVibration = effectModel.vibration.valueAt(timeUs).toFloat()
                // Intensity 1 gives 0.1; intensity 0 gives 0.
                val shutterAngle = 0.1f * rgbIntensity.pow(1.5f)
                // Vibration 1 gives 0.1. Vibration 0 gives 0, which makes seed 0 at every time, so
                // the channel values stop changing.
                val rgbPeriod = 0.1f * rgbVibration.pow(4f)
                // For timeUs 1_000_000 and rgbPeriod 0.1, seed is 1e6 / 100 * 1e-7 * 0.1 = 1e-4.
                val seed = timeUs / 100f * 1e-7f * rgbPeriod
                // pseudoRandom returns a value in (-1, 1), and raising it to the 10th power gives
                // [0, 1), mostly near 0. For seed 1e-4, the red value is about 0.9568^10 ≈ 0.64,
                // times 0.1 ≈ 0.064. Channels use seed, seed+1 and seed+2 so they differ.
                val rgbShutterAngle = Vector3(
                    pseudoRandom(seed).pow(10f) * shutterAngle,
                    pseudoRandom(seed + 1).pow(10f) * shutterAngle,
                    pseudoRandom(seed + 2).pow(10f) * shutterAngle
                )
                // The per-channel angles are combined with the same scale and sampling area that
                // Gaussian blur uses.
                ChromaticAberrationInstruction(
                    rgbShutterAngle, basisChanger.scaledOnes, basisChanger.samplingArea
                )
            }
        }

    /**
     * All animated pixelate parameters are sampled at timeUs; pixelType is passed as stored on the
     * model.
     */
    private fun pixelateEffectInstruction(
        effectModel: PixelateEffectModel,
        timeUs: TimeUs,
        basisChanger: BasisChanger
    ) = PixelateInstruction(
        pixelateSize = effectModel.pixelateSize.valueAt(timeUs).toFloat(),
        pixelType = effectModel.pixelType,
        center = effectModel.center.valueAt(timeUs),
        radius = effectModel.radius.valueAt(timeUs).toFloat(),
        spread = effectModel.spread.valueAt(timeUs).toFloat(),
        surfaceToCanvasScale = basisChanger.scaledOnes)

    /**
     * The area is centered at (0.5, 0.5), so it is symmetric around the middle in normalized
     * coordinates.
     */
    private val BasisChanger.samplingArea: RectF
        get() = RectF.ofCenter(
            PointF.of(0.5f, 0.5f),
            // the sampling area is reduced by 1 px so that sampling after gaussian blur
            // stays inside the visible area, i.e. sampling area < [0,0,1,1]
            resizeSize(
                Size.of(sourceBasis.width - 1, sourceBasis.height - 1)
            )
        )

    /**
     * A Float divided by an Int uses float division: 1920x1080 gives about 1.778. A zero height
     * gives infinity or NaN rather than an exception.
     */
    private val BasisChanger.aspectRatio: Float
        get() = sourceBasis.width.toFloat() / sourceBasis.height

    /**
     * Reads this class's resizingMode, not any mode held by the BasisChanger, so the STRETCH
     * changer built for SubstituteModel does not change this value.
     */
    private val BasisChanger.scaledOnes: Vector2
        get() = when (resizingMode) {
            // STRETCH and EXACT both use unitScale.
            ResizingMode.STRETCH -> {
                Vector2.ONES.scalePoint(unitScale)
            }
            // AUTO leaves the vector unscaled.
            ResizingMode.AUTO -> {
                Vector2.ONES
            }
            // FIT and ASPECT_FIT both use aspectFitScale.
            ResizingMode.FIT -> {
                Vector2.ONES.scalePoint(aspectFitScale)
            }
            // FILL and ASPECT_FILL share aspectFillScale.
            ResizingMode.FILL, ResizingMode.ASPECT_FILL -> {
                Vector2.ONES.scalePoint(aspectFillScale)
            }
            ResizingMode.EXACT -> Vector2.ONES.scalePoint(unitScale)
            ResizingMode.ASPECT_FIT -> Vector2.ONES.scalePoint(aspectFitScale)
        }

    companion object {
        /**
         * Returns the fractional part of a scaled sine. Truncation goes toward zero, so a negative
         * sine gives a negative result in (-1, 0). Seed 0 gives exactly 0.
         */
        private fun pseudoRandom(seed: Float): Float {
            // The sine is multiplied before the fraction is taken, so small seed changes produce
            // large changes in the result.
            val value = sin(seed) * 39567.875f
            // toInt truncates, so for value -3.25 this gives -0.25 rather than 0.75.
            return value - value.toInt()
        }
    }
}
