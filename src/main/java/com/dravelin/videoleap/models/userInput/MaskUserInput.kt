/*
 * Describes a mask as a shape type, an inversion flag and seven time-varying geometry values:
 * center, scale, rotation, both radii, corner radius and spread. It is serializable, with the type
 * stored under the key maskType. Two checks keep it consistent: every temporal value must share
 * one time range and one keyframe count. applyTransforms maps each value through its own function
 * and returns a new instance built with copy.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fixes the serial name to MaskUserInput rather than the fully qualified class name.
 */
@SerialName("MaskUserInput")
@Serializable
data class MaskUserInput(
        @SerialName("maskType") val type: MaskType = MaskType.NONE,
        val center: TemporalPoint = TemporalPoint(PointF.of(0.5f, 0.5f)),
        val scale: TemporalFloat = TemporalFloat(1f),
        val rotation: TemporalFloat = TemporalFloat(0f),
        val majorRadius: TemporalFloat = TemporalFloat(0.25f),
        val minorRadius: TemporalFloat = TemporalFloat(0.25f),
        val cornerRadius: TemporalFloat = TemporalFloat(0.1f),
        val spread: TemporalFloat = TemporalFloat(0.0f),
        val isInverted: Boolean = false) {

    /**
     * Checks that all transform instances have the given [timeRange].
     */
    fun checkTimeRange(timeRange: TimeRange) {
        // The first mismatching property throws IllegalArgumentException; type and isInverted have
        // no time range, so they are not checked.
        require(center.timeRange == timeRange)
        require(scale.timeRange == timeRange)
        require(rotation.timeRange == timeRange)
        require(majorRadius.timeRange == timeRange)
        require(minorRadius.timeRange == timeRange)
        require(cornerRadius.timeRange == timeRange)
        require(spread.timeRange == timeRange)
    }

    /**
     * Checks that every animated property of the mask has as many keyframes as [keyframes].
     */
    fun checkAnimateKeyframesCount(keyframes: KeyframesUserInput) {
        // Collects the keyframes of all seven temporal properties so one loop can enforce the same
        // count on each.
        listOf(center.keyframes, scale.keyframes, rotation.keyframes, majorRadius.keyframes,
            minorRadius.keyframes, cornerRadius.keyframes, spread.keyframes).forEach {
            // Only the counts are compared, not the times; keyframes at 0 and 500 pass against a
            // reference at 100 and 900.
            require(it.timeCount == keyframes.timeCount)
        }
    }

    /**
     * The identity defaults let callers change only the properties they pass, for example
     * rotationTransform = { it + 90f }.
     */
    fun applyTransforms(
            centerTransform: (PointF) -> PointF = { it },
            scaleTransform: (Float) -> Float = { it },
            rotationTransform: (Float) -> Float = { it },
            majorRadiusTransform: (Float) -> Float = { it },
            minorRadiusTransform: (Float) -> Float = { it },
            cornerRadiusTransform: (Float) -> Float = { it },
            spreadTransform: (Float) -> Float = { it }): MaskUserInput {
        return copy(
                center = center.applyTransform(centerTransform),
                scale = scale.applyTransform(scaleTransform),
                rotation = rotation.applyTransform(rotationTransform),
                majorRadius = majorRadius.applyTransform(majorRadiusTransform),
                minorRadius = minorRadius.applyTransform(minorRadiusTransform),
                cornerRadius = cornerRadius.applyTransform(cornerRadiusTransform),
                spread = spread.applyTransform(spreadTransform))
    }
}
