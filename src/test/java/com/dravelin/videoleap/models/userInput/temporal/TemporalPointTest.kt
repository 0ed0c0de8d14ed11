/*
 * Checks that applyTransform on a TemporalPoint changes its keyframe values and leaves its default
 * value alone.
 */
package com.dravelin.videoleap.models.userInput.temporal

import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.videoleap.models.userInput.KeyframesUserInput
import org.junit.Assert.assertEquals
import org.junit.Test

class TemporalPointTest {

    @Test
    fun aTransformMovesTheKeyframeValueNotTheDefault() {
        // The copy holds a default of (0, 0), one keyframe value of (5, 5) and one keyframe at
        // time 0.
        val point = TemporalPoint(PointF.of(0f, 0f)).copy(
            TemporalValueStore(PointF.of(0f, 0f), listOf(PointF.of(5f, 5f))),
            TimeRange.ofDuration(0L, 1_000_000L), KeyframesUserInput(listOf(0L)))
        val moved = point.applyTransform { PointF.of(it.x + 1f, it.y) }
        // Adding 1 to x turns (5, 5) into (6, 5). If the default were moved instead, it would
        // become (1, 0).
        assertEquals(listOf(PointF.of(6f, 5f)), moved.valuesStore.temporalValues)
    }
}
