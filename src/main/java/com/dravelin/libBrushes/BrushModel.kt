/*
 * Describes one brush stroke as processor input: a quad, plus a path of segments that share one
 * set of brush parameters. It also carries the ProcessorModel cache flag and uuid.
 */
package com.dravelin.libBrushes

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.color.Color

data class BrushModel(
    val quad: Quad,
    val path: BrushPath,
    override val shouldCache: Boolean,
    override val uuid: String,
) : ProcessorModel {

    data class BrushPath(
        val params: BrushParams,
        val segments: List<BrushSegment>,
        val isComplete: Boolean = false
    )

    data class BrushParams(
        val color: Color,
        val radius: Float,
        val hardness: Float,
        val opacity: Float,
        val mode: Mode,
        val isEdgeAvoidanceActive: Boolean,
        val brushType: BrushType
    )

    /**
     * Each segment stores its endpoints twice, as start/end and as viewport-space counterparts.
     */
    data class BrushSegment(
        val start: Point,
        val end: Point,
        val viewportStart: Point,
        val viewportEnd: Point,
        var drawn: Boolean = false,
    )

    enum class Mode {
        PAINT, ERASER
    }

    enum class BrushType {
        SOLID, SMOOTHSTEP
    }
}
