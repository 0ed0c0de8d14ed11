package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User input for the offset effect.
 */
@Serializable
@SerialName("OffsetEffectUserInput")
@Suppress("TooManyFunctions", "LongParameterList")
data class OffsetEffectUserInput(
    override val id: String,
    @Serializable(TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val direction: Direction = defaultDirection,
    val speed: Float = 0.15f,
    val ease: Float = 0.5f,
    val gap: Int = 0,
    val wiggle: Float = 0f,
    @SerialName("initial") val initialOffset: Float = 0f
) : MatchingCanvasTimelineUserInput() {

    // Declared outside the constructor so it is serialized but left out of equals, hashCode and toString.
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.OFFSET_EFFECT

    companion object {
        /**
         * The default direction.
         */
        val defaultDirection = Direction.Up
    }

    /**
     * The fixed serial name keeps the stored type name independent of the Kotlin class name and
     * its nesting.
     */
    @Serializable
    @SerialName("OffsetDirection")
    enum class Direction {
        /**
         * Entries are serialized by name, so renaming one stops previously saved values from
         * decoding, while reordering has no effect.
         */
        Up, Right, Down, Left
    }
}
