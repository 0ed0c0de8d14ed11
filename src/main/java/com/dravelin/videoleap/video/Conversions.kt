/*
 * Converts the editor's user-input objects (images, videos, masks, filters, colour adjustments,
 * chroma keys and audio tracks) into render-engine timeline models and layers. Each conversion is
 * an extension function that wraps the input's values as animated properties and passes them to
 * AnimatedPropertyFactory, with the input's animation and time range. toVisualLayer and
 * toVideoVisualLayer assemble the transform, filter, adjust and chroma properties, then attach a
 * mask built by toMaskModel. The mask combines several animated properties through
 * Combined2/3/4Property and TransformAnimatedProperty, so its shape, centre, scale and fill are
 * recomputed from the sampled values rather than fixed at conversion time. The only shared state
 * is the immutable CENTER_ANCHOR.
 */
package com.dravelin.videoleap.video

import android.graphics.PorterDuff
import com.dravelin.common.render.Color
import com.dravelin.common.render.Colors
import com.dravelin.common.render.LinearGradientColor
import com.dravelin.common.render.RadialGradientColor
import com.dravelin.common.render.RectangularGradientColor
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.render.utils.ChromaKeyTrainedModel
import com.dravelin.common.render.utils.toSolidColor
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.sources.AudioSource
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.AdjustModel
import com.dravelin.common.video_engine.timeline.visual_models.AnimatedGifModel
import com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyColorDistModel
import com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyModel
import com.dravelin.common.video_engine.timeline.visual_models.DistanceFieldModel
import com.dravelin.common.video_engine.timeline.visual_models.FilterModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.MaskModel
import com.dravelin.common.video_engine.timeline.visual_models.ShapeModel
import com.dravelin.common.video_engine.timeline.visual_models.TextModel
import com.dravelin.common.video_engine.timeline.visual_models.VideoModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.types.Ellipse
import com.dravelin.common.video_engine.types.Rectangle
import com.dravelin.common.video_engine.types.Shadow
import com.dravelin.common.video_engine.types.Shape
import com.dravelin.common.video_engine.types.Stroke
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.Combined2Property
import com.dravelin.common.video_engine.types.animations.Combined3Property
import com.dravelin.common.video_engine.types.animations.Combined4Property
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.common.video_engine.utils.ProcessorsUtils
import com.dravelin.common.video_engine.utils.aspectRatio
import com.dravelin.videoleap.models.userInput.AdjustUserInput
import com.dravelin.videoleap.models.userInput.AnimatableUserInput
import com.dravelin.videoleap.models.userInput.AnimationUserInput
import com.dravelin.videoleap.models.userInput.ChromaUserInput
import com.dravelin.videoleap.models.userInput.FilterType
import com.dravelin.videoleap.models.userInput.FilterUserInput
import com.dravelin.videoleap.models.userInput.ImageUserInput
import com.dravelin.videoleap.models.userInput.MaskType
import com.dravelin.videoleap.models.userInput.MaskType.MIRROR
import com.dravelin.videoleap.models.userInput.MaskType.LINEAR
import com.dravelin.videoleap.models.userInput.MaskType.NONE
import com.dravelin.videoleap.models.userInput.MaskType.RADIAL
import com.dravelin.videoleap.models.userInput.MaskType.RECTANGLE
import com.dravelin.videoleap.models.userInput.MaskUserInput
import com.dravelin.videoleap.models.userInput.TextUserInput
import com.dravelin.videoleap.models.userInput.TimelineUserInput
import com.dravelin.videoleap.models.userInput.VideoUserInput
import com.dravelin.videoleap.models.userInput.VisualTimelineUserInput

/**
 * Normalized midpoint. toDefaultMaskModel uses it as the origin, and the mask's anchorPoint
 * subtracts it, so an origin at (0.5, 0.5) adds no offset.
 */
private val CENTER_ANCHOR = Vector2(0.5f, 0.5f)

/**
 * The user scale is multiplied by whatever factor the fitting mode computes for this content size
 * against this canvas size.
 */
internal fun VisualTimelineUserInput.scaleByFittingMode(
        scale: Vector2,
        contentSize: Size,
        canvasSize: Size
) = scale * fittingMode.computeScale(contentSize, canvasSize)

/**
 * Builds an opacity-style animation from the input's own animation and time range. It makes the
 * same factory call as fillTiming.
 */
internal fun AnimatableUserInput.applyInputTiming(p: AnimatedProperty<Float>): AnimatedProperty<Float> =
        AnimatedPropertyFactory.makeOpacityAnimation(p, animation, timeRange)

/**
 * Takes a single float angle and returns a Vector3 rotation animation built by the factory.
 */
internal fun AnimatableUserInput.fillRotation(p: AnimatedProperty<Float>): AnimatedProperty<Vector3> =
        AnimatedPropertyFactory.makeRotationAnimation(p, animation, timeRange)

/**
 * Lifts a float scale into a Vector2 scale animation through makeScaleAnimation, whatever the name
 * says.
 */
internal fun AnimatableUserInput.fillCenter(p: AnimatedProperty<Float>): AnimatedProperty<Vector2> =
        AnimatedPropertyFactory.makeScaleAnimation(p, animation, timeRange)

internal fun AnimatableUserInput.fillTiming(p: AnimatedProperty<Float>): AnimatedProperty<Float> =
        AnimatedPropertyFactory.makeOpacityAnimation(p, animation, timeRange)

/**
 * The id's hashCode goes to the factory as an extra argument, so two inputs with equal ids pass
 * the same value.
 */
internal fun AnimatableUserInput.fillPosition(p: AnimatedProperty<Vector2>, videoAspectRatio: Float): AnimatedProperty<Vector2> =
        AnimatedPropertyFactory.makePositionAnimation(p, animation, timeRange, id.hashCode(), videoAspectRatio)

/**
 * Text items also use id for the hash, and convert their own animation type first.
 */
internal fun TextUserInput.fillPosition(p: AnimatedProperty<Vector2>, videoAspectRatio: Float): AnimatedProperty<Vector2> =
        AnimatedPropertyFactory.makePositionAnimation(
                p,
                animation.toAnimationUserInput(),
                timeRange,
                id.hashCode(),
                videoAspectRatio
        )

/**
 * Matches the value fillPosition passes to the factory, and is handed to toMaskModel as inputHash
 * so the mask's position animation gets the same argument as its host.
 */
val TimelineUserInput.timelineHash: Int
    get() = id.hashCode()

/**
 * Negative saturation passes through unchanged, and positive values are stretched by 1.5: 0.4
 * becomes 0.6, while -0.4 stays -0.4.
 */
private fun remapSaturation(saturation: Float): Float = if (saturation < 0f) saturation else saturation * 1.5f

/**
 * Scales the user value down, for example 1 becomes 0.3 and -0.5 becomes -0.15.
 */
private fun remapTemperature(temperature: Float): Float = temperature * 0.3f

private fun remapTint(tint: Float): Float = tint * 0.3f

/**
 * Scales hue by 180, so 1 gives 180 and -0.5 gives -90.
 */
private fun remapHue(hue: Float): Float = hue * 180f

/**
 * Brightness, contrast, exposure, offset and vibrance pass through as they are. Saturation,
 * temperature, tint and hue are wrapped so their remap runs on every sampled value. The arguments
 * are positional, so their order must match the AdjustModel constructor.
 */
fun AdjustUserInput.toAdjustModel() = AdjustModel(
        brightness.animatedProperty,
        contrast.animatedProperty,
        TransformAnimatedProperty(saturation.animatedProperty, ::remapSaturation),
        exposure.animatedProperty,
        offset.animatedProperty,
        TransformAnimatedProperty(temp.animatedProperty, ::remapTemperature),
        TransformAnimatedProperty(tint.animatedProperty, ::remapTint),
        TransformAnimatedProperty(hue.animatedProperty, ::remapHue),
        vibrance.animatedProperty
)

// Shifts the reflections level down by one.
internal fun remapReflections(level: Int): Int = level - 1

// Maps line spacing from [-1, 1] onto the line height multiplier.
internal fun remapLineSpacing(lineSpacing: Float): Float {
    // The first matching range wins, so 0.5 and 0.0 fall into the upper ranges, where both
    // neighbouring ranges give the same endpoint. The range pairs put 1 at 10, 0.5 at 2, 0 at 1
    // and -1 at 0.7. Any value outside [-1, 1], including NaN, throws IllegalStateException.
    return when (lineSpacing) {
        in 0.5f..1.0f -> ProcessorsUtils.remapValue(lineSpacing, 0.5f..1.0f, 2f..10f)
        in 0.0f..0.5f -> ProcessorsUtils.remapValue(lineSpacing, 0.0f..0.5f, 1f..2f)
        in -1.0f..0.0f -> ProcessorsUtils.remapValue(lineSpacing, -1f..0.0f, 0.7f..1.0f)
        else -> error("line spacing is off the [-1,1] range")
    }
}

/** A text stroke from its colour (a solid colour) and width. */
internal fun toTextStrokeTransform(color: Color, width: Float): Stroke = Stroke(width, color as SolidColor)

/** A text shadow from its colour (a solid colour), opacity, softness (the blur radius) and offset. */
internal fun toAnimatedShadowTransform(color: Color, opacity: Float, softness: Float, offset: Vector2): Shadow =
        Shadow(color as SolidColor, offset, softness, opacity)

/**
 * Returns null when the video has no audio track or the track is muted. In either case no audio
 * layer is produced.
 */
internal fun VideoUserInput.toAudioLayer(): AudioLayer? {
    val track = audioTrack ?: return null
    if (track.isMuted) {
        return null
    }

    // The audio is read from the same file as the video, picking the track by its id.
    val audioSource = AudioSource(source.filePath, track.trackId)

    // When pitch is kept the correction is 1; otherwise it follows the speed. For example, speed 2
    // without pitch keeping gives a correction of 2.
    val timeCorrection = if (track.isKeepingPitch) 1f else speedMultiplier
    val audioSourceModel = AudioSourceModel(speedMultiplier, timeCorrection, audioSource, sourceTimeRange)

    // Only a fade animation is applied to the volume.
    val volumeProperty = audioTrack?.volume?.animatedProperty!!.let {
        // The fade-in and fade-out durations, in milliseconds, are applied within the clip's
        // timeRange.
        AnimatedPropertyFactory.makeVolumeFade(it, track.fadeInDurationMs, track.fadeOutDurationMs, timeRange)
    }

    // The audio layer shares the clip's timeline range, so sound and picture start and end
    // together.
    return AudioLayer(timeRange, audioSourceModel, volumeProperty)
}

internal fun ChromaUserInput.toChromaKeyModel(): ChromaKeyModel? {
    // An input equal to DEFAULT means keying is off, and the layer gets no chroma key.
    if (this == ChromaUserInput.DEFAULT) {
        return null
    }
    // The ARGB int becomes a solid colour whose red, green and blue channels form the key colour
    // vector.
    val color = toSolidColor(this.argb)
    val chromaKeyColor = Vector3(color.red, color.green, color.blue)
    val chromaKeyTrainedModel: ChromaKeyTrainedModel? = this.chromaKeyTrainedModel

    // The trained model is used only when one exists and reports itself reliable. Otherwise keying
    // falls back to colour distance, using intensity and shadow. The engine class is fully
    // qualified because the imported utils class has the same simple name.
    return if (chromaKeyTrainedModel != null && chromaKeyTrainedModel.isReliable) {
        com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyTrainedModel(
                color = chromaKeyColor,
                covarianceA = chromaKeyTrainedModel.covarianceInverseM00,
                covarianceB = chromaKeyTrainedModel.covarianceInverseM01,
                covarianceC = chromaKeyTrainedModel.covarianceInverseM10,
                covarianceD = chromaKeyTrainedModel.covarianceInverseM11,
                covarianceDeterminantInverseSqrt = chromaKeyTrainedModel.covarianceDeterminantInverseSQRT,
                minOffsetA = chromaKeyTrainedModel.minOffsetA,
                minOffsetB = chromaKeyTrainedModel.minOffsetB,
                maxOffsetA = chromaKeyTrainedModel.maxOffsetA,
                maxOffsetB = chromaKeyTrainedModel.maxOffsetB,
                minMask = chromaKeyTrainedModel.minMask,
                maxMask = chromaKeyTrainedModel.maxMask,
                minLuma = chromaKeyTrainedModel.minLuma,
                maxLuma = chromaKeyTrainedModel.maxLuma,
                sigma = chromaKeyTrainedModel.sigma,
                lumaSigma = chromaKeyTrainedModel.shadesSigma,
                shadowIntensity = chromaKeyTrainedModel.shadowIntensity,
                shadesIntensity = chromaKeyTrainedModel.shadesIntensity
        )
    } else {
        // Fallback keying that needs only the picked colour plus the intensity and shadow
        // settings.
        ChromaKeyColorDistModel(chromaKeyColor, intensity, shadow)
    }
}

fun FilterUserInput.toFilterModel(animation: AnimationUserInput, timeRange: TimeRange): FilterModel? {
    // A NONE filter yields null, so the layer is built without a filter.
    if (type == FilterType.NONE) {
        return null
    }

    // The lookup image comes from app assets, named by the filter label; a label "x" resolves to
    // filters/x.png.
    val path = FilePath.of("filters/${type.label}.png", StorageType.APPLICATION_ASSET)

    val source = ImageSource(path)

    // Intensity gets the same opacity-style animation as the item's opacity, so the filter fades
    // with the item's animation.
    val intensityProperty = AnimatedPropertyFactory.makeOpacityAnimation(
            intensity.animatedProperty,
            animation,
            timeRange
    )

    return FilterModel(source, intensityProperty)
}

/**
 * animatedOrigin, animatedRotationOffset and animatedScaleFactor carry the host layer's centre,
 * rotation and scale, so the mask follows the item it belongs to.
 */
fun MaskUserInput.toMaskModel(
        inputHash: Int,
        timeRange: TimeRange,
        canvasSize: Size,
        animatedOrigin: AnimatedProperty<Vector2>,
        animatedRotationOffset: AnimatedProperty<Float>,
        animatedScaleFactor: AnimatedProperty<Float>,
        animation: AnimationUserInput): MaskModel? {
    // A NONE mask yields null, so the host layer is built unmasked.
    if (type == MaskType.NONE) {
        return null
    }

    // Only its maskType and diagonalRatio are read below.
    val shapeBuilder = MaskShapeBuilder(type)

    // Rebuilds the mask Shape from the four sampled values on each evaluation. The trailing !!
    // turns the nullable when result into a Shape.
    val size = Combined4Property(
            majorRadius.animatedProperty,
            minorRadius.animatedProperty,
            cornerRadius.animatedProperty,
            spread.animatedProperty
    ) { vMajorRadius, vMinorRadius, vCornerRadius, vSpread ->
        when (shapeBuilder.maskType) {
            NONE -> null
            LINEAR -> {
                // For a 1080x1920 canvas the ratio is 0.5625, giving a width of about 1.78 times
                // diagonalRatio and a height of diagonalRatio. For 1920x1080 the ratio is about
                // 1.78, so the width is diagonalRatio and the height about 1.78 times it.
                val canvasAspectRatio = canvasSize.width.toFloat() / canvasSize.height
                val sizeValue = if (canvasAspectRatio < 1) {
                    val narrowWidth = shapeBuilder.diagonalRatio / canvasAspectRatio
                    SizeF.of(narrowWidth, shapeBuilder.diagonalRatio)
                } else {
                    val wideWidth = shapeBuilder.diagonalRatio
                    SizeF.of(wideWidth, canvasAspectRatio * wideWidth)
                }
                // Spread enlarges the rectangle, so spread 1 scales it by 1.5 and spread 0 leaves
                // it as is.
                val gradient = 1f + 0.5f * vSpread
                val finalSize = sizeValue.scale(gradient)
                Rectangle(finalSize, vCornerRadius)
            }
            // The width is fixed at diagonalRatio, and the height grows with spread. With major
            // 0.2 and spread 0.5 the height is 1.5 * 0.4 = 0.6.
            MIRROR -> Rectangle(
                    SizeF.of(shapeBuilder.diagonalRatio, (vSpread + 1.0f) * (vMajorRadius * 2.0f)),
                    0f
            )
            RADIAL -> {
                // The diameter is twice the major radius, and the width is divided by the canvas
                // ratio. For example, major 0.25 on 1920x1080 gives about 0.28 by 0.5 before the
                // spread factor.
                val diameterValue = 2.0f * vMajorRadius
                val canvasAspectRatio = canvasSize.width.toFloat() / canvasSize.height
                val sizeValue = if (canvasAspectRatio > 0) {
                    SizeF.of(diameterValue / canvasAspectRatio, diameterValue)
                } else {
                    SizeF.of(diameterValue, diameterValue / canvasAspectRatio)
                }
                val gradient = 1f + 0.5f * vSpread
                val finalDiameter = sizeValue.scale(gradient)
                Ellipse(finalDiameter)
            }
            RECTANGLE -> {
                // Corner radius is scaled by the smaller side in pixels. With minor 0.2 and major
                // 0.1 on 1000x2000, min(200, 200) is 200, so corner 0.5 becomes 100, while the
                // size is 0.4 by 0.2 times the spread factor.
                val diameter = minOf(vMinorRadius * canvasSize.width, vMajorRadius * canvasSize.height)
                val gradient = (1f + 0.5f * vSpread)
                val rectangleSize = SizeF.of(2.0f * vMinorRadius, 2.0f * vMajorRadius).scale(gradient)
                Rectangle(rectangleSize, vCornerRadius * diameter)
            }
        }!!
    }

    // Adds the origin's offset from the midpoint to the mask centre. Origin (0.5, 0.5) leaves the
    // centre as is, while (0.6, 0.5) shifts it by 0.1 in x.
    val anchorPoint = Combined2Property(center.animatedProperty, animatedOrigin) { centerValue: Vector2, transformation: Vector2 ->
        centerValue.plus(transformation.minus(CENTER_ANCHOR))
    }

    // Uses the host's hash and canvas ratio, so the mask's position animation gets the same
    // arguments as the host's own position animation.
    val anchorMaskCenter = AnimatedPropertyFactory.makePositionAnimation(
            anchorPoint, animation, timeRange, inputHash, canvasSize.aspectRatio)

    // Depends on size, so the LINEAR shift tracks the current rectangle height. For example, with
    // height 1.2 and spread 0.5, 0.5 * 0.6 = 0.3 is subtracted from y.
    val newCenter = Combined3Property(anchorMaskCenter, size, spread.animatedProperty) { centerValue: Vector2, shape: Shape, spreadValue: Float ->
        if (shapeBuilder.maskType == LINEAR) {
            // Linear masks shift the anchor by half the rectangle height, reduced by the spread.
            val halfHeight = (shape as Rectangle).size.height * 0.5f
            centerValue.minus(Vector2(0.0f, (1.0f - spreadValue) * halfHeight))
        } else {
            centerValue
        }
    }

    // The initializer reads the receiver's scale, because a local cannot refer to itself. From
    // here on, scale means the animated Vector2.
    val scale = AnimatedPropertyFactory.makeScaleAnimation(scale.animatedProperty, animation, timeRange)
    // With mask scale x 0.8 and host factor 1.5, RECTANGLE and RADIAL both get (1.2, 1.2).
    val adjustedScale = Combined2Property(scale, animatedScaleFactor) { maskScale: Vector2, scaleFactor: Float ->
        val newScaleValue = maskScale.x * scaleFactor
        // Only the x component of the mask scale is used. LINEAR ignores user scale entirely, and
        // MIRROR keeps a fixed width factor of 2.
        when (type) {
            LINEAR -> Vector2(2.0f, 1.0f)
            MIRROR -> Vector2(2.0f, newScaleValue)
            RECTANGLE,
            RADIAL -> Vector2(newScaleValue, newScaleValue)
            NONE -> Vector2.ONES
        }
    }

    // The user's mask rotation and the host's rotation are summed before the rotation animation is
    // applied.
    val rotationOffset = rotation.animatedProperty
    val finalRotation = AnimatedPropertyFactory.makeRotationAnimation(
            Combined2Property(rotationOffset, animatedRotationOffset) { centerValue: Float, transformation: Float ->
                centerValue + transformation
            },
            animation,
            timeRange
    )

    // Spread at or below zero gives a hard-edged solid white fill, and positive spread gives a
    // gradient that fades to transparent at the edges.
    val fillColor = TransformAnimatedProperty(spread.animatedProperty) { s: Float ->
        when (shapeBuilder.maskType) {
            NONE -> Colors.white()
            MIRROR -> if (s > 0) {
                // With s 0.4 the border is 0.2: transparent at y 0, white from 0.2 to 0.8, and
                // transparent again at 1.
                val border = 0.5f * s
                LinearGradientColor(
                        mapOf(
                                Vector2(0.5f, 0f) to Colors.transparent(),
                                Vector2(0.5f, border) to Colors.white(),
                                Vector2(0.5f, 0.5f) to Colors.white(),
                                Vector2(0.5f, 1f - border) to Colors.white(),
                                Vector2(0.5f, 1f) to Colors.transparent()
                        )
                )
            } else Colors.white()
            RADIAL -> if (s > 0) {
                // White from the centre out to 1 - 0.5s along x, then fading to transparent at the
                // edge. With s 1 the fade starts at the centre.
                RadialGradientColor(
                        mapOf(
                                Vector2(0.5f, 0.5f) to Colors.white(),
                                Vector2(1f - 0.5f * s, 0.5f) to Colors.white(),
                                Vector2(1f, 0.5f) to Colors.transparent()
                        )
                )
            } else Colors.white()
            RECTANGLE -> if (s > 0) {
                val border = 0.5f * s
                val inner = 1f - border
                val transparent = Colors.transparent()
                val white = Colors.white()
                // Horizontal and vertical ramps share the same border and inner stops.
                val gradientListX = listOf(Vector2(0f, 0.5f) to transparent,
                        Vector2(border, 0.5f) to white,
                        Vector2(0.5f, 0.5f) to white,
                        Vector2(inner, 0.5f) to white,
                        Vector2(1f, 0.5f) to transparent)

                val gradientListY = listOf(Vector2(0.5f, 0.0f) to transparent,
                        Vector2(0.5f, border) to white,
                        Vector2(0.5f, 0.5f) to white,
                        Vector2(0.5f, inner) to white,
                        Vector2(0.5f, 1.0f) to transparent)

                // Multiplying the two ramps fades the corners in both directions at once.
                RectangularGradientColor(gradientListX.toMap(), gradientListY.toMap(), PorterDuff.Mode.MULTIPLY)
            } else Colors.white()
            LINEAR -> if (s > 0) {
                // White from the top down to 1 - 0.5s, fading to transparent at y 1, so only one
                // side is soft.
                LinearGradientColor(
                        mapOf(
                                Vector2(0.5f, 0f) to Colors.white(),
                                Vector2(0.5f, 1f - 0.5f * s) to Colors.white(),
                                Vector2(0.5f, 1f) to Colors.transparent()
                        )
                )
            } else Colors.white()
        }
    }

    // Only placement, scale and rotation are set for the mask shape; opacity, filters and chroma
    // are not passed.
    val properties = VisualModelProperties(
            anchorPoint = anchorPoint,
            center = newCenter,
            scale = adjustedScale,
            rotation = finalRotation)
    // Zero width, so the black stroke colour has no visible effect.
    val strokeWidth = FixedAnimatedProperty(0.0f)
    val strokeColor = FixedAnimatedProperty<Color>(Colors.black())

    val model = ShapeModel(properties = properties, shape = size, fillColor = fillColor, strokeColor = strokeColor, strokeWidth = strokeWidth)
    // The mask layer shares the host's time range and carries no mask of its own.
    val visualLayer = VisualLayer(timeRange, model, null)
    // Inversion is fixed for the whole clip. The engine's MaskType is fully qualified to keep it
    // apart from the user-input MaskType.
    return MaskModel(
            visualLayer,
            FixedAnimatedProperty(isInverted),
            FixedAnimatedProperty(com.dravelin.common.video_engine.types.MaskType.ALPHA)
    )
}

internal fun MaskUserInput.toDefaultMaskModel(
        inputHash: Int,
        timeRange: TimeRange,
        canvasSize: Size,
        animation: AnimationUserInput
): MaskModel? {
    // An origin at the midpoint, a rotation offset of 0 and a scale factor of 1 leave the mask's
    // own values unchanged by any host transform.
    return toMaskModel(inputHash, timeRange, canvasSize, FixedAnimatedProperty(CENTER_ANCHOR), FixedAnimatedProperty(0.0f), FixedAnimatedProperty(1.0f), animation)
}

/**
 * Builds the image's transform, appearance, filter, adjust and chroma properties, then attaches a
 * mask tied to the image's raw centre, rotation and scale.
 */
internal fun ImageUserInput.toVisualLayer(imageSize: Size, canvasSize: Size): VisualLayer {
    val timeRange = timeRange
    // Anchor and centre come from the same call on the same input, so they coincide.
    val anchorPoint = fillPosition(center.animatedProperty, canvasSize.aspectRatio)

    val center = fillPosition(center.animatedProperty, canvasSize.aspectRatio)

    val rotation = fillRotation(rotation.animatedProperty)

    // The fitting-mode factor is applied after the scale animation, on each sampled value.
    val scale = TransformAnimatedProperty(fillCenter(scale.animatedProperty)) {
        scaleByFittingMode(it, imageSize, canvasSize)
    }

    val flipLeftToRight = FixedAnimatedProperty(flipLeftToRight)

    val flipTopToBottom = FixedAnimatedProperty(flipTopToBottom)

    val opacity = applyInputTiming(opacity.animatedProperty)

    val blendingMode = FixedAnimatedProperty(blendingMode)

    // Null when the filter type is NONE, leaving the model unfiltered.
    val filter = filter.toFilterModel(animation, timeRange)

    val adjustments = adjustments.toAdjustModel()

    // Null when the chroma input equals its default.
    val chroma = chroma.toChromaKeyModel()

    val model = ImageModel(
            id = id,
            properties = VisualModelProperties(
                    anchorPoint = anchorPoint,
                    center = center,
                    scale = scale,
                    rotation = rotation,
                    opacity = opacity,
                    blendingMode = blendingMode, filter = filter, adjust = adjustments,
                    flipLeftToRight = flipLeftToRight, flipTopToBottom = flipTopToBottom, chromaKey = chroma),
            image = source,
            imageSize = imageSize
    )

    // The this@ labels are needed because the locals center, rotation and scale shadow the
    // receiver's properties. The mask gets the unanimated user values, not the animated ones built
    // above.
    val mask = mask.toMaskModel(
            this.timelineHash, timeRange, canvasSize, this@toVisualLayer.center.animatedProperty,
            this@toVisualLayer.rotation.animatedProperty, this@toVisualLayer.scale.animatedProperty,
            animation
    )

    return VisualLayer(timeRange, model, mask)
}

// FIXME to share code
internal fun VideoUserInput.toVideoVisualLayer(videoSize: Size, canvasSize: Size): VisualLayer {
    // Follows the same pipeline as the image conversion, with the video's own size used for
    // fitting.
    val anchorPoint = fillPosition(center.animatedProperty, canvasSize.aspectRatio)

    val center = fillPosition(center.animatedProperty, canvasSize.aspectRatio)

    val rotation = fillRotation(rotation.animatedProperty)

    // Each sampled scale is fitted to videoSize against canvasSize.
    val scale = TransformAnimatedProperty(fillCenter(scale.animatedProperty)) {
        scaleByFittingMode(it, videoSize, canvasSize)
    }

    val flipVertically = FixedAnimatedProperty(flipLeftToRight)

    val flipHorizontally = FixedAnimatedProperty(flipTopToBottom)

    val opacity = applyInputTiming(opacity.animatedProperty)

    val blendingMode = FixedAnimatedProperty(blendingMode)

    val filter = filter.toFilterModel(animation, timeRange)

    val adjustments = adjustments.toAdjustModel()

    val chroma = chroma.toChromaKeyModel()

    val properties = VisualModelProperties(
            anchorPoint = anchorPoint,
            center = center,
            scale = scale,
            rotation = rotation,
            opacity = opacity,
            blendingMode = blendingMode,
            filter = filter,
            adjust = adjustments,
            flipLeftToRight = flipVertically,
            flipTopToBottom = flipHorizontally,
            chromaKey = chroma)

    // GIF sources become an animated GIF model read from the file path. Every other source becomes
    // a VideoModel. Both use the source time range.
    val model = if (!source.isGif) {
        VideoModel(
                id, properties,
                source, videoSize, sourceTimeRange
        )
    } else {
        AnimatedGifModel(id, properties, source.filePath,
                videoSize, sourceTimeRange)
    }

    // As in the image case, the labels reach the receiver's raw centre, rotation and scale past
    // the shadowing locals.
    val mask = mask.toMaskModel(
            this.timelineHash, timeRange, canvasSize, this@toVideoVisualLayer.center.animatedProperty,
            this@toVideoVisualLayer.rotation.animatedProperty, this@toVideoVisualLayer.scale.animatedProperty,
            animation
    )
    return VisualLayer(timeRange, model, mask)
}

/**
 * The text model is rebuilt without its shadow and stroke, and the copied layer is then wrapped in
 * a DistanceFieldModel.
 */
internal fun VisualLayer.toDistanceFieldModel(textModel: TextModel) =
        copy(visualModel = TextModel(
                textModel.id,
                textModel.properties,
                textModel.text,
                textModel.font,
                textModel.fontSize,
                textModel.alignment,
                textModel.color,
                textModel.glyphSpacing,
                textModel.lineSpacing,
                textModel.maximalWidth,
                extraPaddingPixels = textModel.extraPaddingPixels
        )
        ).run { DistanceFieldModel(this) }
