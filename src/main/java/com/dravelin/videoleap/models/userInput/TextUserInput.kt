/*
 * Models a timed text object on the timeline as an immutable, serializable value that holds its
 * text, font, placement and styling. Most of these values are temporal, so they can vary over
 * time. Nested inputs group the stroke, shadow, effect, animation, mask and background settings.
 * When keyframes exist, construction checks that each keyframable value covers the object's own
 * time range. colorAnimation turns the text color into the animated property passed on, and swaps
 * in a preset color when an effect is chosen and the text is left white.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.Color
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.types.Alignment
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalColor
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the user input of a text object.
 *
 * @property objectType always [TimelineUserInputObjectType.TEXT].
 * @property fittingMode always [FittingMode.NONE].
 */
@SerialName("TextUserInput")
@Serializable
data class TextUserInput(
        override val id: String,
        @Serializable(with = TimeRangeSerializer::class) override val timeRange: TimeRange,
        val keyframes: KeyframesUserInput = KeyframesUserInput(),
        val center: TemporalPoint = TemporalPoint(PointF.of(0.5f, 0.5f)),
        val rotation: TemporalFloat = TemporalFloat(0f),
        val scale: TemporalFloat = TemporalFloat(1f),
        val opacity: TemporalFloat = TemporalFloat(1f),
        val text: String,
        val fontName: String = "RobotoCondensed-Regular",
        val fontSize: TemporalFloat = TemporalFloat(128f),
        val color: TemporalColor = TemporalColor(-1),
        val alignment: Alignment = Alignment.CENTER,
        val glyphSpacing: TemporalFloat = TemporalFloat(0f),
        val lineSpacing: TemporalFloat = TemporalFloat(0f),
        val stroke: TextStrokeUserInput = TextStrokeUserInput(),
        val shadow: TextShadowUserInput = TextShadowUserInput(),
        val effect: TextEffectUserInput = TextEffectUserInput(),
        val blendingMode: BlendingMode = BlendingMode.NORMAL,
        val animation: TextAnimationUserInput = TextAnimationUserInput.DEFAULT,
        val mask: MaskUserInput = MaskUserInput(),
        val background: TextBackgroundUserInput = TextBackgroundUserInput()
) : VisualTimelineUserInput, MixerUserInput {

    /**
     * This runs on every construction, including each copy(). A copy that changes timeRange
     * without also moving every keyframed property fails with IllegalArgumentException from
     * require.
     */
    init {
        if (keyframes.hasKeyframes) {
            require(center.timeRange == timeRange)
            require(scale.timeRange == timeRange)
            require(rotation.timeRange == timeRange)
            require(opacity.timeRange == timeRange)
            require(color.timeRange == timeRange)
            require(fontSize.timeRange == timeRange)
            require(glyphSpacing.timeRange == timeRange)
            require(lineSpacing.timeRange == timeRange)
            // Nested inputs check their own keyframed fields against the same range.
            shadow.checkTimeRange(timeRange)
            stroke.validateTimeRange(timeRange)
            background.validateTimeRange(timeRange)
            mask.checkTimeRange(timeRange)
        }
    }

    /**
     * Body properties with fixed values are not constructor parameters, so copy() cannot change
     * them.
     */
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.TEXT

    override val fittingMode: FittingMode = FittingMode.NONE

    val chroma: ChromaUserInput = ChromaUserInput.DEFAULT

    /**
     * Example: with no temporal values and defaultValue -1, effect NEON yields neonColor. If any
     * temporal value differs from -1, the user's color is kept whatever the effect is.
     */
    val colorAnimation: AnimatedProperty<Color>
        get() {
            val valuesStore = color.valuesStore
            // The effect color only replaces a color that is white (-1) everywhere.
            val isWhite = if (valuesStore.temporalValues.isEmpty()) {
                valuesStore.defaultValue == -1
            } else {
                valuesStore.temporalValues.all { it == -1 }
            }
            val newColor = if (!isWhite) color else {
                // The when is exhaustive over TextEffectType, so a new effect type will not
                // compile until it gets a branch here.
                when (effect.type) {
                    TextEffectType.NONE -> color
                    TextEffectType.FIRE -> fireColor
                    TextEffectType.NEON -> neonColor
                }
            }

            return newColor.animatedProperty
        }

    /**
     * Preset effect colors, built once and shared by all instances.
     */
    companion object {
        private val fireColor = TemporalColor(-31468)
        private val neonColor = TemporalColor(-16723713)
    }
}
