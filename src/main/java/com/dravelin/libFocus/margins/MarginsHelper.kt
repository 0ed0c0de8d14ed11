/*
 * Turns the margins in `MarginsState` into geometry for the margin interceptors. It builds the
 * preview quad narrowed by the margins, with the canvas fitted inside it. It also gives the scale
 * and offset that carry the canvas, fitted to the plain preview, onto that area.
 */
package com.dravelin.libFocus.margins

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.fitWithin
import com.dravelin.libMaths.unscaleByQuad
import com.dravelin.libState.ProjectState
import javax.inject.Inject

internal class MarginsHelper @Inject constructor(
    private val projectState: ProjectState,
    private val state: MarginsState
) {
    fun getCanvasWithMargins() : Quad {
        val previewQuad = projectState.previewQuad

        val left = -state.left
        val top = -state.top
        val right = -state.right
        val bottom = -state.bottom

        // Margins are negated and then subtracted. So positive values raise the x of left corners
        // by `right`, lower the x of right corners by `bottom`, raise the y of top corners by
        // `left` and lower the y of bottom corners by `top`.
        val canvasWithMargins = Quad(
            topLeft = Point(
                previewQuad.topLeft.x - right, previewQuad.topLeft.y - left
            ),
            topRight = Point(
                previewQuad.topRight.x + bottom, previewQuad.topRight.y - left
            ),
            bottomLeft = Point(
                previewQuad.bottomLeft.x - right, previewQuad.bottomLeft.y + top
            ),
            bottomRight = Point(
                previewQuad.bottomRight.x + bottom, previewQuad.bottomRight.y + top
            )
        )

        return projectState.canvasQuad.fitWithin(canvasWithMargins)
    }

    fun scaleAndOffsetFor(canvasWithMargins: Quad): Pair<Float, Point> {
        val adjustedProjectQuad = projectState.canvasQuad.fitWithin(projectState.previewQuad)
        // For example, a margin area 800 wide against a fitted canvas 1000 wide gives 0.8.
        val scale = canvasWithMargins.width / adjustedProjectQuad.width
        val offset = canvasWithMargins.centroid().minus(
            adjustedProjectQuad.centroid()
        ).unscaleByQuad(projectState.previewQuad)

        return scale to offset
    }
}
