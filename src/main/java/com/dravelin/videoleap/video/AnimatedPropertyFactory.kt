/*
 * Turns user-level animation settings and per-keyframe value stores into AnimatedProperty objects
 * that the video engine evaluates over a layer's TimeRange. Keyframe stores become
 * single-descriptor properties whose keyframe times are fractions of that range. In, out and
 * overall presets each append one more property to a list that begins with the caller's base
 * property. That list is then combined by ProductAnimatedProperty for opacity, scale and volume,
 * by SumAnimatedProperty for rotation, or by Vector2SumAnimatedProperty for position. Most preset
 * curves are two-keyframe descriptors from makeKeyFrameDescriptor, which turns microsecond offsets
 * from the layer start into clamped fractions.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.Color
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.render.utils.toSolidColor
import com.dravelin.common.video_engine.animations.PropertyUpdateOperator
import com.dravelin.common.video_engine.animations.descriptors.AnimationDescriptor
import com.dravelin.common.video_engine.animations.keyframes.KeyFrame
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.AnimatedVector2AnimatedFloats
import com.dravelin.common.video_engine.types.animations.AnimatedVector3AnimatedFloats
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.common.video_engine.types.animations.createColorProperty
import com.dravelin.common.video_engine.types.animations.createFloatProperty
import com.dravelin.common.video_engine.types.animations.createFloatPropertyFromDescriptor
import com.dravelin.common.video_engine.types.animations.createIntPropertyFromDescriptors
import com.dravelin.videoleap.models.userInput.AnimationUserInput
import com.dravelin.videoleap.models.userInput.InAnimationType
import com.dravelin.videoleap.models.userInput.KeyframesUserInput
import com.dravelin.videoleap.models.userInput.OutAnimationType
import com.dravelin.videoleap.models.userInput.OverallAnimationType
import com.dravelin.videoleap.models.userInput.TextAnimationType
import com.dravelin.videoleap.models.userInput.TextAnimationUserInput
import com.dravelin.videoleap.models.userInput.temporal.TemporalValueStore
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Converts TextAnimationUserInput to AnimationUserInput.
 */
fun TextAnimationUserInput.toAnimationUserInput(): AnimationUserInput {
    // Copies both durations and the overall period unchanged and maps only the three type fields.
    // Text effects with no layer counterpart become NONE: TYPEWRITER, BLUR, BOUNCE, REVEAL, VORTEX
    // and FALL, plus WAVE for overall. For those, this function yields no layer animation in that
    // slot, while the duration is still carried over.
    return AnimationUserInput(
        inAnimationType = when (inAnimationType) {
            // IN types that share a name map directly, except FADE, which becomes FADE_IN. The
            // when is used as an expression with no else branch, so adding a text IN type stops
            // compilation until it is mapped here.
            TextAnimationType.In.NONE -> InAnimationType.NONE
            TextAnimationType.In.FADE -> InAnimationType.FADE_IN
            TextAnimationType.In.SCALE_UP -> InAnimationType.SCALE_UP
            TextAnimationType.In.SCALE_DOWN -> InAnimationType.SCALE_DOWN
            TextAnimationType.In.SPIN_CW -> InAnimationType.SPIN_CW
            TextAnimationType.In.SPIN_CCW -> InAnimationType.SPIN_CCW
            TextAnimationType.In.FLICKER -> InAnimationType.FLICKER
            TextAnimationType.In.SLIDE_LEFT -> InAnimationType.SLIDE_LEFT
            TextAnimationType.In.SLIDE_RIGHT -> InAnimationType.SLIDE_RIGHT
            TextAnimationType.In.SLIDE_UP -> InAnimationType.SLIDE_UP
            TextAnimationType.In.SLIDE_DOWN -> InAnimationType.SLIDE_DOWN
            // Fall back to NONE for unmapped animations
            TextAnimationType.In.TYPEWRITER,
            TextAnimationType.In.BLUR,
            TextAnimationType.In.BOUNCE,
            TextAnimationType.In.REVEAL,
            TextAnimationType.In.VORTEX,
            TextAnimationType.In.FALL -> InAnimationType.NONE
        },
        inAnimationDurationMs = inAnimationDurationMs,
        outAnimationType = when (outAnimationType) {
            // OUT types map by name, with FADE becoming FADE_OUT. SCALE_DOWN and SCALE_UP keep
            // their own names rather than swapping, so an OUT SCALE_DOWN is built by
            // makeScaleAnimation as a shrink from 1 to 0.35.
            TextAnimationType.Out.NONE -> OutAnimationType.NONE
            TextAnimationType.Out.FADE -> OutAnimationType.FADE_OUT
            TextAnimationType.Out.SCALE_DOWN -> OutAnimationType.SCALE_DOWN
            TextAnimationType.Out.SCALE_UP -> OutAnimationType.SCALE_UP
            TextAnimationType.Out.SPIN_CW -> OutAnimationType.SPIN_CW
            TextAnimationType.Out.SPIN_CCW -> OutAnimationType.SPIN_CCW
            TextAnimationType.Out.FLICKER -> OutAnimationType.FLICKER
            TextAnimationType.Out.SLIDE_LEFT -> OutAnimationType.SLIDE_LEFT
            TextAnimationType.Out.SLIDE_RIGHT -> OutAnimationType.SLIDE_RIGHT
            TextAnimationType.Out.SLIDE_UP -> OutAnimationType.SLIDE_UP
            TextAnimationType.Out.SLIDE_DOWN -> OutAnimationType.SLIDE_DOWN
            // Fall back to NONE for unmapped animations
            TextAnimationType.Out.TYPEWRITER,
            TextAnimationType.Out.BLUR,
            TextAnimationType.Out.BOUNCE,
            TextAnimationType.Out.REVEAL,
            TextAnimationType.Out.VORTEX,
            TextAnimationType.Out.FALL -> OutAnimationType.NONE
        },
        outAnimationDurationMs = outAnimationDurationMs,
        overallAnimationType = when (overallAnimationType) {
            // Overall types map by name. HOVER_H, HOVER_V, HOVER_D1 and HOVER_D2, which the
            // builders below handle, are never produced from text input.
            TextAnimationType.Overall.NONE -> OverallAnimationType.NONE
            TextAnimationType.Overall.BLINK -> OverallAnimationType.BLINK
            TextAnimationType.Overall.PULSE -> OverallAnimationType.PULSE
            TextAnimationType.Overall.FLOATING -> OverallAnimationType.FLOATING
            TextAnimationType.Overall.SPIN_CW -> OverallAnimationType.SPIN_CW
            TextAnimationType.Overall.SPIN_CCW -> OverallAnimationType.SPIN_CCW
            TextAnimationType.Overall.WIGGLE -> OverallAnimationType.WIGGLE
            // Fall back to NONE for unmapped animations
            TextAnimationType.Overall.WAVE -> OverallAnimationType.NONE
        },
        overallAnimationPeriodMs = overallAnimationPeriodMs
    )
}

/**
 * Factory for creating animated properties out of more basic descriptions.
 */
object AnimatedPropertyFactory {
    /**
     * Creates an animated float property from temporal value store.
     */
    fun makeAnimatedFloat(
        values: TemporalValueStore<Float>,
        timeRange: TimeRange,
        keyframes: KeyframesUserInput
    ): AnimatedProperty<Float> {
        // Each stored value is paired by position with keyframes.sortedTimes[index], an offset in
        // microseconds from the layer start. Adding timeRange.startUs gives an absolute timeline
        // time, which fractionAt turns into the keyframe's place within the range. sortedTimes
        // must hold at least as many entries as the store yields values, or the index lookup
        // throws. For example, with startUs 4_000_000 and sortedTimes [0, 1_500_000], the second
        // value is keyed at absolute time 5_500_000.
        val floatSnapshots = values.mapIndexed { index, value ->
            val absoluteTime = timeRange.startUs + keyframes.sortedTimes[index]
            KeyFrame.createDefault(timeRange.fractionAt(absoluteTime), value)
        }
        // All keyframes go into one descriptor spanning the whole timeRange with REPLACE, unlike
        // the MULTIPLY fade descriptors further down.
        val animationDescriptor = AnimationDescriptor(
            timeRange, floatSnapshots, PropertyUpdateOperator.REPLACE
        )

        // The store's defaultValue is the base value handed to createFloatProperty alongside the
        // single descriptor.
        return AnimatedProperty.createFloatProperty(values.defaultValue, listOf(animationDescriptor))
    }

    /**
     * Creates an animated color property from temporal value store.
     */
    fun makeAnimatedColor(
        colors: TemporalValueStore<Int>,
        timeRange: TimeRange,
        keyframes: KeyframesUserInput
    ): AnimatedProperty<Color> {
        // Uses the same time mapping as makeAnimatedFloat. Each stored Int is turned into a Color
        // by toSolidColor before it becomes a keyframe, and the default colour goes through the
        // same conversion below.
        val framesColor = colors.mapIndexed { index, value ->
            val absoluteTime = timeRange.startUs + keyframes.sortedTimes[index]
            KeyFrame.createDefault<Color>(timeRange.fractionAt(absoluteTime), toSolidColor(value))
        }

        val animationDescriptor = AnimationDescriptor(
            timeRange, framesColor, PropertyUpdateOperator.REPLACE
        )

        return AnimatedProperty.createColorProperty(toSolidColor(colors.defaultValue), listOf(animationDescriptor))
    }

    /**
     * Creates an animated int property from temporal value store.
     */
    fun makeAnimatedInt(
        values: TemporalValueStore<Int>,
        timeRange: TimeRange,
        keyframes: KeyframesUserInput
    ): AnimatedProperty<Int> {
        // Uses the same index-to-time mapping as makeAnimatedFloat, but keeps Int values and
        // builds through createIntPropertyFromDescriptors instead of the float factory.
        val frames = values.mapIndexed { index, value ->
            val absoluteTime = timeRange.startUs + keyframes.sortedTimes[index]
            KeyFrame.createDefault(timeRange.fractionAt(absoluteTime), value)
        }
        val animationDescriptor = AnimationDescriptor(
            timeRange, frames, PropertyUpdateOperator.REPLACE
        )

        return AnimatedProperty.createIntPropertyFromDescriptors(values.defaultValue, listOf(animationDescriptor))
    }


    /**
     * Makes an animation descriptor that animates between two constant values.
     * Moreover, it adds tangents for the first and second keyframes.
     * @param startUs start time for animation, relative to the layerTimeRange;
     * @param startValue value at start;
     * @param endUs end time for animation, relative to the layerTimeRange;
     * @param endValue value at end;
     * @param layerTimeRange the range in the timeline in which the animation needs to be applied;
     * @param startOutTangent the output tangent coefficient for the first keyframe;
     * @param endInTangent the input tangent coefficient for the second keyframe;
     * @param periodUs is the period of the animation (duration of a single loop in microseconds).
     *  Defaults to no period.
     * @param autoReverse defines if the animation should play in reverse when a single
     *  animation loop ends. Defaults to false.
     */
    @Suppress("LongParameterList")
    fun makeKeyFrameDescriptor(
        startUs: Long,
        startValue: Float,
        endUs: Long,
        endValue: Float,
        layerTimeRange: TimeRange,
        startOutTangent: Float = 0.0f,
        endInTangent: Float = 0.0f,
        periodUs: Long? = null,
        autoReverse: Boolean = false
    ): AnimationDescriptor<KeyFrame<Float>> {
        // Offsets are relative to the layer start, divided by its duration and clamped to 0..1, so
        // times before the layer or past its end collapse onto an edge. For example, on a
        // 2_000_000 µs layer, startUs 0 and endUs 500_000 give fractions 0 and 0.25, while an
        // endUs of 3_000_000 would be clamped to 1.
        val startFraction = (startUs.toFloat() / layerTimeRange.durationUs).coerceIn(0.0f, 1.0f)
        // The third and fourth KeyFrame.create arguments are the left-side and right-side relative
        // times, the names used in makeRandomJitterDescriptor. Only the side facing the other
        // keyframe gets a tangent; the outward side of each keyframe is 0.
        val start = KeyFrame.create(
            startFraction, startValue, 0.0f, startOutTangent
        )

        val endFraction = (endUs.toFloat() / layerTimeRange.durationUs).coerceIn(0.0f, 1.0f)
        val end = KeyFrame.create(
            endFraction, endValue, endInTangent, 0.0f
        )

        // periodUs and autoReverse pass through untouched. Callers building looping overall
        // animations place the two keyframes at 0 and durationUs, so one full curve spans the
        // descriptor, and pass the user's period. IN and OUT callers keep the default null period.
        return AnimationDescriptor(
            layerTimeRange, listOf(start, end), PropertyUpdateOperator.REPLACE,
            periodUs, autoReverse
        )
    }

    /**
     * Adds a fade-in and fade-out to the input volume property.
     */
    fun makeVolumeFade(
        sourceVolume: AnimatedProperty<Float>,
        fadeInMs: Long,
        fadeOutMs: Long,
        layerTimeRange: TimeRange,
    ): AnimatedProperty<Float> {
        // With both fades at zero, the input property is returned unchanged with no wrapper. If
        // only one is zero, its descriptor is still built, with a zero-length ramp at that layer
        // edge.
        if (fadeInMs == 0L && fadeOutMs == 0L) {
            return sourceVolume
        }
        // Both descriptors go into one float property with base 1, forming a volume envelope that
        // rises over the fade-in and falls over the fade-out.
        val fadeValues = listOf(
            makeFadeInDescriptor(fadeInMs, layerTimeRange),
            makeFadeOutDescriptor(fadeOutMs, layerTimeRange)
        )

        val volumeAnimated = AnimatedProperty.createFloatProperty(1f, fadeValues)
        // Multiplying rather than replacing keeps any keyframes of sourceVolume intact. The
        // envelope only scales them, so wherever the envelope is 1 the source volume is unchanged.
        return ProductAnimatedProperty(listOf(sourceVolume, volumeAnimated))
    }

    /**
     * Shared by makeVolumeFade and the opacity IN presets. fadeInMs is a length, not a position,
     * so the ramp always starts at the layer start. A fade longer than the layer clamps to
     * fraction 1 and stretches over the whole layer.
     */
    fun makeFadeInDescriptor(
        fadeInMs: Long,
        layerTimeRange: TimeRange
    ): AnimationDescriptor<KeyFrame<Float>> {
        // Keyframes run from 0 at the layer start to 1 at the fade fraction, then hold 1 until the
        // end. The ms duration is multiplied by 1000 to µs before dividing by the layer duration.
        // For example, 500 ms on a 10_000_000 µs layer gives 0.05.
        val fadeInValues = listOf(
            KeyFrame(
                0f,
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                0f,
            ),
            KeyFrame(
                (fadeInMs * 1000f / layerTimeRange.durationUs).coerceIn(0f, 1f),
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                1f,
            ),
            KeyFrame(
                1f,
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                1f,
            )
        )
        // Built with MULTIPLY, whereas the flicker descriptors in makeOpacityAnimation use
        // REPLACE.
        return AnimationDescriptor(
            layerTimeRange, fadeInValues, PropertyUpdateOperator.MULTIPLY
        )
    }

    /**
     * Mirrors makeFadeInDescriptor: holds 1 from the layer start, then falls to 0 at the layer end
     * over the last fadeOutMs. The ramp start is 1 minus the clamped fraction, so a fade longer
     * than the layer begins at 0.
     */
    fun makeFadeOutDescriptor(
        fadeOutMs: Long,
        layerTimeRange: TimeRange,
    ): AnimationDescriptor<KeyFrame<Float>> {
        // For example, 500 ms on a 10_000_000 µs layer gives 500 * 1000 / 10_000_000 = 0.05, so
        // the hold ends and the ramp starts at 0.95.
        val fadeOutValues = listOf(
            KeyFrame(
                0f,
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                1f,
            ),
            KeyFrame(
                1f - (fadeOutMs * 1000f / layerTimeRange.durationUs).coerceIn(0f, 1f),
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                1f,
            ),
            KeyFrame(
                1f,
                Vector2(x = 1f, y = 1f),
                Vector2(x = 1f, y = 1f),
                0f,
            ),
        )

        return AnimationDescriptor(
            layerTimeRange, fadeOutValues, PropertyUpdateOperator.MULTIPLY
        )
    }

    /**
     * Takes in the given [opacity] and wraps it with an animation according to
     * the given [animation]. This is the main logic for animating the opacity over time.
     * Given [opacity], the animates version of it takes the same values during the time that
     * is not within the IN and OUT animations specified in [animation]. Then,
     * it defines the animation of the property during the IN and OUT animations.
     */
    @Suppress("MagicNumber")
    fun makeOpacityAnimation(
        opacity: AnimatedProperty<Float>,
        animation: AnimationUserInput,
        timeRange: TimeRange
    ): AnimatedProperty<Float> {
        // REPLACE is used only by the two flicker descriptors built here; the fades come from the
        // shared helpers with MULTIPLY.
        val updateOperator = PropertyUpdateOperator.REPLACE
        // The list starts with the caller's opacity, and every effect below appends one more
        // factor. The returned ProductAnimatedProperty multiplies them, so IN, OUT and BLINK
        // effects stack on the base opacity instead of overriding it.
        val valueProperties = mutableListOf(opacity)

        // IN animation
        when (animation.inAnimationType) {
            // fade over the whole animation duration
            InAnimationType.FADE_IN -> {
                val period = animation.inAnimationDurationMs
                val descriptor = makeFadeInDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // fade over a third of the animation duration
            InAnimationType.SLIDE_LEFT,
            InAnimationType.SLIDE_RIGHT,
            InAnimationType.SLIDE_UP,
            InAnimationType.SLIDE_DOWN -> {
                // Long division truncates: a 1000 ms IN slide fades in over 333 ms, while the
                // slide motion in makePositionAnimation still runs the full 1000 ms.
                val period = animation.inAnimationDurationMs / 3
                val descriptor = makeFadeInDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // fade over a fifth of the animation duration
            InAnimationType.SCALE_UP,
            InAnimationType.SCALE_DOWN,
            InAnimationType.SPIN_CW,
            InAnimationType.SPIN_CCW -> {
                // This division also truncates: 1000 ms gives a 200 ms fade and 999 ms gives 199
                // ms. The scale or spin motion itself still uses the full duration in
                // makeScaleAnimation or makeRotationAnimation.
                val period = animation.inAnimationDurationMs / 5
                val descriptor = makeFadeInDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // flicker in
            InAnimationType.FLICKER -> {
                // Here period is already a fraction of the layer, not a time: the IN duration in
                // µs over the layer duration, clamped to 1. For example, 600 ms on a 3_000_000 µs
                // layer gives 0.2, so the keyframes sit at multiples of 0.2 / 30 and the pattern
                // ends at fraction 0.2.
                val period = ((animation.inAnimationDurationMs * 1000L).toFloat() / timeRange.durationUs)
                    .coerceIn(0f, 1f)
                // Values alternate between on (1) and off (0). The factor is on by 1/30 of the
                // span and off at 9/30, on again from 13/30 and off at 19/30, then off until 23/30
                // and on at the end of the span.
                val keyframes = listOf(
                    KeyFrame.createDefault(0.0f,0.0f),
                    KeyFrame.createDefault(period * (1f / 30f),1.0f),
                    KeyFrame.createDefault(period * (8f / 30f),1.0f),
                    KeyFrame.createDefault(period * (9f / 30f),0.0f),
                    KeyFrame.createDefault(period * (12f / 30f),0.0f),
                    KeyFrame.createDefault(period * (13f / 30f),1.0f),
                    KeyFrame.createDefault(period * (18f / 30f),1.0f),
                    KeyFrame.createDefault(period * (19f / 30f),0.0f),
                    KeyFrame.createDefault(period * (23f / 30f),0.0f),
                    KeyFrame.createDefault(period * (30f / 30f),1.0f),
                )
                val descriptor = AnimationDescriptor(
                    timeRange, keyframes, updateOperator
                )
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            else -> {}
        }

        // OUT animation
        when (animation.outAnimationType) {
            // fade over the whole animation duration
            OutAnimationType.FADE_OUT -> {
                val period = animation.outAnimationDurationMs
                val descriptor = makeFadeOutDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // fade over a third of the animation duration
            OutAnimationType.SLIDE_LEFT,
            OutAnimationType.SLIDE_RIGHT,
            OutAnimationType.SLIDE_UP,
            OutAnimationType.SLIDE_DOWN -> {
                // Applies the same truncating division by 3 as the IN slides, but to the OUT
                // duration.
                val period = animation.outAnimationDurationMs / 3
                val descriptor = makeFadeOutDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // fade over a fifth of the animation duration
            OutAnimationType.SCALE_UP,
            OutAnimationType.SCALE_DOWN,
            OutAnimationType.SPIN_CW,
            OutAnimationType.SPIN_CCW -> {
                // Applies the same truncating division by 5 as the IN scale and spin types, but to
                // the OUT duration.
                val period = animation.outAnimationDurationMs / 5
                val descriptor = makeFadeOutDescriptor(period, timeRange)
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            // flicker out
            OutAnimationType.FLICKER -> {
                // Uses the same fraction as the IN flicker but anchors the pattern so it ends
                // exactly at fraction 1, with start being 1 minus that fraction. With 0.2 the
                // pattern runs from 0.8. It goes off at about 0.8133, back on at 0.86, off at
                // about 0.8933, on at 0.92, and finishes at 0 on the layer's last frame.
                val period = ((animation.outAnimationDurationMs * 1000L).toFloat() / timeRange.durationUs)
                    .coerceIn(0f, 1f)
                val start = 1f - period
                val keyframes = listOf(
                    KeyFrame.createDefault(start,1.0f),
                    KeyFrame.createDefault(start + period * (2f / 30f), 0.0f),
                    KeyFrame.createDefault(start + period * (8f / 30f), 0.0f),
                    KeyFrame.createDefault(start + period * (9f / 30f), 1.0f),
                    KeyFrame.createDefault(start + period * (13f / 30f), 1.0f),
                    KeyFrame.createDefault(start + period * (14f / 30f), 0.0f),
                    KeyFrame.createDefault(start + period * (17f / 30f), 0.0f),
                    KeyFrame.createDefault(start + period * (18f / 30f), 1.0f),
                    KeyFrame.createDefault(start + period * (25f / 30f), 1.0f),
                    KeyFrame.createDefault(1f,0.0f),
                )
                val descriptor = AnimationDescriptor(
                    timeRange, keyframes, updateOperator
                )
                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, descriptor))
            }

            else -> {}
        }

        when (animation.overallAnimationType) {
            OverallAnimationType.BLINK -> {
                // BLINK is a 0-to-1 opacity factor whose two keyframes span the whole layer. The
                // period in ms becomes µs for the descriptor. autoReverse makes each loop play
                // back from 1 to 0, so opacity keeps rising and falling for the layer's length.
                val periodUs = animation.overallAnimationPeriodMs * 1000L

                valueProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(
                    1f,
                    makeKeyFrameDescriptor(
                        startUs = 0L,
                        startValue = 0f,
                        endUs = timeRange.durationUs,
                        endValue = 1f,
                        layerTimeRange = timeRange,
                        periodUs = periodUs,
                        autoReverse = true,
                    )
                ))
            }
            else -> {}
        }

        // With no effects chosen, only the base opacity is in the list, so the product equals it
        // at every time.
        return ProductAnimatedProperty(valueProperties)
    }

    /**
     * Takes in the given [center] and wraps it with an animation according to
     * the given [animation]. This is the main logic for animating the center of the layer.
     * Given [center], the animates version of it takes the same values during the time that
     * is not within the IN and OUT animations specified in [animation]. Then,
     * it defines the animation of the property during the IN and OUT animations.
     */
    @Suppress("MagicNumber")
    fun makePositionAnimation(
        center: AnimatedProperty<Vector2>,
        animation: AnimationUserInput,
        timeRange: TimeRange,
        seed: Int,
        aspectRatio: Float
    ): AnimatedProperty<Vector2> {
        // Position offsets are added, not multiplied. The list starts with the caller's center,
        // and each effect contributes a Vector2 offset with the unused axis fixed at 0.
        // Vector2SumAnimatedProperty adds them all.
        val animatedProperties = mutableListOf(center)

        when (animation.inAnimationType) {
            // Each IN slide starts offset by ±0.35 on one axis at the layer start and reaches 0
            // after the IN duration, converted from ms to µs. SLIDE_LEFT starts at +0.35 x and
            // SLIDE_RIGHT at -0.35 x, both easing in with endInTangent 0.5. For example, 500 ms on
            // a 2_000_000 µs layer places the arrival at fraction 0.25.
            InAnimationType.SLIDE_LEFT -> {
                val end = 0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    0, end, animation.inAnimationDurationMs * 1000,
                    0f, timeRange, endInTangent = 0.5f)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame)),
                        FixedAnimatedProperty(0f)
                    )
                )
            }
            InAnimationType.SLIDE_RIGHT -> {
                val end = -0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    0, end, animation.inAnimationDurationMs * 1000,
                    0f, timeRange, endInTangent = 0.5f)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame)),
                        FixedAnimatedProperty(0f)
                    )
                )
            }
            // Vertical IN slides use the same ±0.35 start on the y axis, but with a softer arrival
            // tangent of 0.25.
            InAnimationType.SLIDE_UP -> {
                val end = 0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    0, end, animation.inAnimationDurationMs * 1000,
                    0f, timeRange, endInTangent = 0.25f)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            InAnimationType.SLIDE_DOWN -> {
                val end = -0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    0, end, animation.inAnimationDurationMs * 1000,
                    0f, timeRange, endInTangent = 0.25f)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            else -> {}
        }

        when (animation.outAnimationType) {
            // OUT slides mirror the IN ones: the offset leaves 0 at durationUs minus the OUT
            // duration and reaches ±0.35 on the layer's last frame, eased by startOutTangent.
            // Signs make each OUT motion continue the direction of the same-named IN motion; for
            // example, SLIDE_UP goes 0.35 to 0 on entry and 0 to -0.35 on exit. An OUT duration
            // longer than the layer gives a negative startUs, which makeKeyFrameDescriptor clamps
            // to 0.
            OutAnimationType.SLIDE_UP -> {
                val start = -0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f,
                    timeRange.durationUs,
                    start,
                    timeRange,
                    startOutTangent = 0.75f
                )


                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            OutAnimationType.SLIDE_DOWN -> {
                val start = 0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f,
                    timeRange.durationUs,
                    start,
                    timeRange,
                    startOutTangent = 0.75f
                )


                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            // Horizontal OUT slides use a start tangent of 0.5 instead of the 0.75 used for
            // vertical ones.
            OutAnimationType.SLIDE_RIGHT -> {
                val start = 0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f,
                    timeRange.durationUs,
                    start,
                    timeRange,
                    startOutTangent = 0.5f
                )


                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame)),
                        FixedAnimatedProperty(0f)
                    )
                )
            }
            OutAnimationType.SLIDE_LEFT -> {
                val start = -0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f,
                    timeRange.durationUs,
                    start,
                    timeRange,
                    startOutTangent = 0.5f
                )


                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame)),
                        FixedAnimatedProperty(0f)
                    )
                )
            }
            else -> {}
        }

        when (animation.overallAnimationType) {
            // FLOATING moves y from 0 to 0.15 across the keyframe span, with tangents 0.4 and 0.6.
            // It loops every overall period and reverses each loop, so the offset stays on one
            // side of the center while going back and forth.
            OverallAnimationType.FLOATING -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0f, timeRange.durationUs, 0.15f,
                    timeRange, 0.4f, 0.6f, periodUs, true)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            // HOVER_H and HOVER_V swing one axis between +0.05 and -0.05 with the overall period
            // and autoReverse. makeScaleAnimation adds a matching scale sway for all four HOVER
            // types.
            OverallAnimationType.HOVER_H -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0.05f, timeRange.durationUs, -0.05f,
                    timeRange, periodUs = periodUs, autoReverse = true)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame)),
                        FixedAnimatedProperty(0f)
                    )
                )
            }
            OverallAnimationType.HOVER_V -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0.05f, timeRange.durationUs, -0.05f,
                    timeRange, periodUs = periodUs, autoReverse = true)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        FixedAnimatedProperty(0f),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrame))
                    )
                )
            }
            // The direction (xNormalized, yNormalized) has length 0.05 at angle atan(1 /
            // aspectRatio). For aspectRatio 1 both components are about 0.0354; for 16/9 the angle
            // is about 29.4° and the components are about 0.0436 and 0.0245. Below, X goes from
            // negative to positive while Y goes the other way, each over half its component.
            OverallAnimationType.HOVER_D1 -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                // angle of the diagonal against the X axis = atan(1 / aspectRatio)
                val xNormalized = cos(atan(1f / aspectRatio)).toFloat() * 0.05f
                val yNormalized = sin(atan(1f / aspectRatio)).toFloat() * 0.05f
                val keyFrameX = makeKeyFrameDescriptor(
                    0, - 0.5f  * xNormalized, timeRange.durationUs, 0.5f * xNormalized,
                    timeRange, periodUs = periodUs, autoReverse = true)
                val keyFrameY = makeKeyFrameDescriptor(
                    0, 0.5f  * yNormalized, timeRange.durationUs, -0.5f * yNormalized,
                    timeRange, periodUs = periodUs, autoReverse = true)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrameX)),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrameY))
                    )
                )
            }
            // HOVER_D2 uses the same components as D1 but moves X and Y in the same direction, so
            // its path runs at the mirrored angle.
            OverallAnimationType.HOVER_D2 -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                // angle of the diagonal against the X axis = atan(1 / aspectRatio)
                val xNormalized = cos(atan(1f / aspectRatio)).toFloat() * 0.05f
                val yNormalized = sin(atan(1f / aspectRatio)).toFloat() * 0.05f
                val frameX = makeKeyFrameDescriptor(
                    0, -0.5f  * xNormalized, timeRange.durationUs, 0.5f * xNormalized,
                    timeRange, periodUs = periodUs, autoReverse = true)
                val frameY = makeKeyFrameDescriptor(
                    0, -0.5f  * yNormalized, timeRange.durationUs, 0.5f * yNormalized,
                    timeRange, periodUs = periodUs, autoReverse = true)

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(frameX)),
                        AnimatedProperty.createFloatProperty(1f, listOf(frameY))
                    )
                )
            }
            // WIGGLE draws independent jitter for each axis, seeding X with seed and Y with seed +
            // 1. The two axes differ, yet the same seed rebuilds the same motion every time.
            OverallAnimationType.WIGGLE -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrameX = makeRandomJitterDescriptor(timeRange, periodUs, Random(seed = seed))
                val keyFrameY = makeRandomJitterDescriptor(timeRange, periodUs, Random(seed = (seed + 1)))

                animatedProperties.add(
                    AnimatedVector2AnimatedFloats(
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrameX)),
                        AnimatedProperty.createFloatProperty(1f, listOf(keyFrameY))
                    )
                )
            }
            else -> {}
        }

        return Vector2SumAnimatedProperty(animatedProperties)
    }


    /**
     * Takes in the given [rotationZ] and wraps it with an animation according to
     * the given [animation]. This is the main logic for animating the rotation of the layer.
     * Given [rotationZ], the animates version of it takes the same values during the time that
     * is not within the IN and OUT animations specified in [animation]. Then,
     * it defines the animation of the property during the IN and OUT animations.
     */
    fun makeRotationAnimation(
        rotationZ: AnimatedProperty<Float>,
        animation: AnimationUserInput,
        timeRange: TimeRange
    ): AnimatedProperty<Vector3> {
        // Rotation offsets are summed onto rotationZ. The result feeds only the Z component, with
        // X and Y pinned to 0 below.
        val animatedProperties = mutableListOf(rotationZ)
        when (animation.inAnimationType) {
            // IN spins run from 0 to -720 (CW) or +720 (CCW) over the IN duration, with 0.33
            // tangents on both inner sides. For the same types, the scale IN grows from 0.01 to 1
            // over the same span.
            InAnimationType.SPIN_CW -> {
                val value = -720f
                val percent = 0.33f
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0f, animation.inAnimationDurationMs * 1000,
                    value, timeRange, percent, percent)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            InAnimationType.SPIN_CCW -> {
                val value = 720f
                val percent = 0.33f
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0f, animation.inAnimationDurationMs * 1000,
                    value, timeRange, percent, percent)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        when (animation.outAnimationType) {
            // OUT spins start at 0 when the OUT duration begins before the layer end and reach
            // -360 (CW) or +360 (CCW) on the last frame. That is half the travel of the IN spins.
            OutAnimationType.SPIN_CW -> {
                val value = -360f
                val percent = 0.33f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f, timeRange.durationUs, value, timeRange, percent, percent)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            OutAnimationType.SPIN_CCW -> {
                val value = 360f
                val percent = 0.33f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    0f, timeRange.durationUs, value, timeRange, percent, percent)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        when (animation.overallAnimationType) {
            // Overall spins go from 0 to -360 (CW) or +360 (CCW) over the whole keyframe span and
            // loop every overall period without autoReverse, so the curve never plays backwards.
            OverallAnimationType.SPIN_CW -> {
                val value = -360f
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0f, timeRange.durationUs, value, timeRange, periodUs = periodUs)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            OverallAnimationType.SPIN_CCW -> {
                val value = 360f
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val keyFrame = makeKeyFrameDescriptor(
                    0, 0f, timeRange.durationUs, value, timeRange, periodUs = periodUs)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        return AnimatedVector3AnimatedFloats(
            FixedAnimatedProperty(0f),
            FixedAnimatedProperty(0f),
            SumAnimatedProperty(animatedProperties)
        )
    }

    /**
     * Takes in the given [uniformScale] and wraps it with an animation according to
     * the given [animation]. This is the main logic for animating the scale of the layer.
     * Given [uniformScale], the animates version of it takes the same values during the time that
     * is not within the IN and OUT animations specified in [animation]. Then,
     * it defines the animation of the property during the IN and OUT animations.
     */
    @Suppress("MagicNumber")
    fun makeScaleAnimation(
        uniformScale: AnimatedProperty<Float>,
        animation: AnimationUserInput,
        timeRange: TimeRange,
    ): AnimatedProperty<Vector2> {
        // Scale factors are multiplied, and the list starts with uniformScale. Each IN factor ends
        // at 1 after the IN duration: SCALE_UP enters from 0.35, SCALE_DOWN from 2, and the SPIN
        // types from 0.01, so they grow in while turning. endInTangent 0.6 softens the scale
        // arrival.
        val animatedProperties = mutableListOf(uniformScale)
        when (animation.inAnimationType) {
            InAnimationType.SCALE_UP -> {
                val start = 0.35f
                val keyFrame = makeKeyFrameDescriptor(0,
                    start, animation.inAnimationDurationMs * 1000,
                    1f, timeRange, endInTangent = 0.6f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))

            }
            InAnimationType.SCALE_DOWN -> {
                val start = 2f
                val keyFrame = makeKeyFrameDescriptor(
                    0, start, animation.inAnimationDurationMs * 1000,
                    1f, timeRange, endInTangent = 0.6f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            InAnimationType.SPIN_CW -> {
                val start = 0.01f
                val keyFrame = makeKeyFrameDescriptor(
                    0, start, animation.inAnimationDurationMs * 1000,
                    1f, timeRange, 0.33f, 0.33f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            InAnimationType.SPIN_CCW -> {
                val start = 0.01f
                val keyFrame = makeKeyFrameDescriptor(
                    0, start, animation.inAnimationDurationMs * 1000,
                    1f, timeRange, 0.33f, 0.33f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        when (animation.outAnimationType) {
            // OUT factors leave 1 when the OUT duration begins. On the layer's last frame,
            // SCALE_UP has grown to 2, SCALE_DOWN has shrunk to 0.35 and the SPIN types have
            // shrunk to 0.01.
            OutAnimationType.SCALE_UP -> {
                val start = 2f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    1f, timeRange.durationUs, start, timeRange, startOutTangent = 0.6f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))

            }
            OutAnimationType.SCALE_DOWN -> {
                val start = 0.35f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    1f, timeRange.durationUs, start, timeRange, startOutTangent = 0.6f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))

            }
            OutAnimationType.SPIN_CW -> {
                val start = 0.01f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    1f, timeRange.durationUs, start, timeRange, 0.33f, 0.33f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            OutAnimationType.SPIN_CCW -> {
                val start = 0.01f
                val keyFrame = makeKeyFrameDescriptor(
                    timeRange.durationUs - animation.outAnimationDurationMs * 1000,
                    1f, timeRange.durationUs, start, timeRange, 0.33f, 0.33f)
                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        when (animation.overallAnimationType) {
            // PULSE swings the factor between 0.85 and 1.2 with 0.5 tangents on both inner sides,
            // looping every overall period and reversing each loop.
            OverallAnimationType.PULSE -> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val start = 0.85f
                val end = 1.2f
                val keyFrame = makeKeyFrameDescriptor(
                    0, start, timeRange.durationUs, end,
                    timeRange, 0.5f, 0.5f, periodUs, true)

                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            // All four HOVER types share one scale sway between 1.2 and 1.125, layered on the
            // position hover from makePositionAnimation. Both endpoints are above 1.
            OverallAnimationType.HOVER_H,
            OverallAnimationType.HOVER_V,
            OverallAnimationType.HOVER_D1,
            OverallAnimationType.HOVER_D2-> {
                val periodUs = animation.overallAnimationPeriodMs * 1000L
                val start = 1.2f
                val end = 1.125f

                val keyFrame = makeKeyFrameDescriptor(
                    0, start, timeRange.durationUs, end,
                    timeRange, periodUs = periodUs, autoReverse = true)

                animatedProperties.add(AnimatedProperty.createFloatPropertyFromDescriptor(1f, keyFrame))
            }
            else -> {}
        }

        // Both axes get a ProductAnimatedProperty over the same list, so X and Y always scale by
        // the same factor.
        return AnimatedVector2AnimatedFloats(
            ProductAnimatedProperty(animatedProperties),
            ProductAnimatedProperty(animatedProperties)
        )
    }

    /**
     * Creates an animated Vector2 property from temporal value store.
     */
    fun makeVector2(
        points: TemporalValueStore<PointF>,
        timeRange: TimeRange,
        keyframes: KeyframesUserInput
    ): AnimatedProperty<Vector2> {
        // Splits each PointF into separate X and Y keyframe lists using the same index-to-time
        // mapping as makeAnimatedFloat, so both axes share keyframe times. The default point's
        // coordinates become each axis's base value.
        val x = points.defaultValue.x
        val y = points.defaultValue.y
        val defaultValue = Vector2(x, y)
        val updateOperator = PropertyUpdateOperator.REPLACE

        val xFrames = points.mapIndexed { index, value ->
            val absoluteTime = timeRange.startUs + keyframes.sortedTimes[index]
            KeyFrame.createDefault(timeRange.fractionAt(absoluteTime), value.x)
        }
        val descriptorX = AnimationDescriptor(
            timeRange, xFrames, updateOperator
        )

        val yFrames = points.mapIndexed { index, value ->
            val absoluteTime = timeRange.startUs + keyframes.sortedTimes[index]
            KeyFrame.createDefault(timeRange.fractionAt(absoluteTime), value.y)
        }
        val descriptorY = AnimationDescriptor(
            timeRange, yFrames, updateOperator
        )

        val xAnimationDescriptor = listOf(descriptorX)
        val yAnimationDescriptor = listOf(descriptorY)
        return if (xAnimationDescriptor.isEmpty() && yAnimationDescriptor.isEmpty()) {
            FixedAnimatedProperty(defaultValue)
        } else {
            AnimatedVector2AnimatedFloats(
                AnimatedProperty.createFloatProperty(x, xAnimationDescriptor),
                AnimatedProperty.createFloatProperty(y, yAnimationDescriptor)
            )
        }
    }

    /**
     * Makes an animation descriptor that animates between a sequence of random values,
     * one every [periodUs].
     * @param layerTimeRange the range in the timeline in which the animation needs to be applied;
     * @param periodUs is the period of the animation (duration of a single loop in microseconds).
     * @param random special number generator, which could be instantiated with specific seeds;
     */
    fun makeRandomJitterDescriptor(
        layerTimeRange: TimeRange,
        periodUs: Long,
        random: Random
    ) = buildList<KeyFrame<Float>> {
        // Start at zero, then move to a random offset in either direction every period.
        add(KeyFrame.create(0f, 0f, 0f, 0.16f))

        // time counts µs from the layer start and is advanced before each random keyframe, so the
        // first one sits one period in. The loop runs while time is below the duration, so the
        // last keyframe lands on the first multiple at or past the end, clamped to fraction 1. For
        // example, duration 1_000_000 with period 300_000 gives keyframes at 0.3, 0.6, 0.9 and
        // 1.0.
        var time = 0L
        while (time < layerTimeRange.durationUs) {
            time += periodUs
            val normalizedFraction =
                (time.toFloat() / layerTimeRange.durationUs).coerceIn(0f, 1f)
            // Each value takes a random sign from nextBoolean, then a magnitude of nextFloat() *
            // 0.05, so it lies within ±0.05. The two draws happen in that order for each keyframe,
            // so reordering them changes the motion produced for a given seed.
            add(
                KeyFrame.create(
                    time = normalizedFraction,
                    value = (if (random.nextBoolean()) {
                        + 1f
                    } else {
                        - 1f
                    }) * random.nextFloat() * 0.05f,
                    lhsRelativeTime = 0.16f,
                    rhsRelativeTime = 0.16f
                )
            )
        }
    }.let { keyFrames ->
        AnimationDescriptor(
            layerTimeRange,
            keyFrames,
            PropertyUpdateOperator.REPLACE
        )
    }

}
