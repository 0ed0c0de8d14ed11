package com.dravelin.featureBrushes

import com.dravelin.libBrushes.BrushModel
import com.dravelin.libBrushes.BrushPainter
import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The canvas's strokes (BrushUseCase's points on the selected layer's texture), each one path of
 * the brush in BrushState.paths, painted with the BrushPainter on the brush's texture
 * (BrushState.textureKey) on the render thread as the finger moves: the mask that AI vanish and
 * AI transform read.
 */
class BrushTextureStroke @Inject constructor(
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val brushPainterProvider: Provider<BrushPainter>,
) {
    /** The stroke's last point on the layer's texture, the painter and the latest painting. */
    private var last = Point(0f, 0f)
    private var brushPainter: BrushPainter? = null
    private var painting: Job? = null

    /**
     * The tool's callbacks: [onDown] hears brush down, [onPainted] hears brush up once the stroke's
     * last paint is done, in the tool's current [scope].
     */
    fun callbacks(scope: () -> CoroutineScope, onDown: (Float, Float) -> Unit, onPainted: suspend () -> Unit) = BrushCallbacks(
        onBrushDown = { x, y ->
            last = Point(x, y)
            synchronized(brushState.paths) { brushState.paths.paths.clear() }
            onDown(x, y)
        },
        onBrushMove = { x, y -> addToStroke(scope(), Point(x, y), false) },
        onBrushUp = {
            val painted = addToStroke(scope(), last, true)
            scope().launch { painted.join(); onPainted() }
        }
    )

    private fun addToStroke(scope: CoroutineScope, to: Point, isComplete: Boolean): Job {
        val params = BrushModel.BrushParams(brushState.brushColor, brushState.brushSize / 2, 1f, brushState.opacity,
            brushState.brushMode.brushModelMode, false, BrushModel.BrushType.SOLID)
        val segments = brushState.paths.firstPath()?.segments.orEmpty() +
            listOfNotNull(BrushModel.BrushSegment(last, to, last, to).takeIf { to != last })
        last = to
        val path = BrushModel.BrushPath(params, segments, isComplete)
        synchronized(brushState.paths) {
            brushState.paths.paths.clear()
            brushState.paths.paths.add(path)
        }
        val previous = painting
        return scope.launch {
            previous?.join()
            val size = checkNotNull(projectState.getSelectedLayer()) { "no selected layer to paint on" }.properties.textureSize.toSizeF()
            withContext(brushState.renderEngine.dispatcher) {
                val painter = brushPainter ?: brushPainterProvider.get().also { brushPainter = it }
                painter.paintBrushStroke(size, null, brushState.textureManager.loadTexture(brushState.textureKey).texture, path)
            }
            projectState.requestRefresh()
        }.also { painting = it }
    }

    /** Lets the painter go; on the render thread. */
    fun dispose() {
        brushPainter?.dispose()
        brushPainter = null
    }
}
