package com.dravelin.featureBrushes

import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The canvas's strokes (BrushUseCase's points on the selected layer's texture) painted by the
 * [BrushStrokePainter] on the brush's texture (BrushState.textureKey) as the finger moves: the
 * mask that AI vanish and AI transform read.
 */
class BrushTextureStroke @Inject constructor(
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val painter: BrushStrokePainter,
) {
    /**
     * The tool's callbacks: [onDown] hears brush down, [onPainted] hears brush up once the stroke's
     * last paint is done, in the tool's current [scope].
     */
    fun callbacks(scope: () -> CoroutineScope, onDown: (Float, Float) -> Unit, onPainted: suspend () -> Unit) = BrushCallbacks(
        onBrushDown = { x, y ->
            painter.start(x, y)
            onDown(x, y)
        },
        onBrushMove = { x, y -> painter.addToStroke(scope(), Point(x, y), false, size(), brushState.textureKey) },
        onBrushUp = {
            val painted = painter.end(scope(), size(), brushState.textureKey)
            scope().launch { painted.join(); onPainted() }
        }
    )

    private fun size() = checkNotNull(projectState.getSelectedLayer()) { "no selected layer to paint on" }.properties.textureSize.toSizeF()

    /** Lets the painter go; on the render thread. */
    fun dispose() = painter.dispose()
}
