package com.dravelin.featureBrushes

import android.util.SizeF
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libBrushes.BrushPainter
import com.dravelin.libMaths.Point
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Turns the canvas's strokes (BrushUseCase) into paint for the tools that brush a mask (AI vanish,
 * sky, double exposure, cut-out): the stroke is one path of the brush in BrushState.paths (as
 * BrushFeatureViewModel builds it), painted by the BrushPainter on the render thread onto a texture
 * as the finger moves.
 */
class BrushStrokePainter @Inject constructor(
    private val brushState: BrushState,
    private val projectState: ProjectState,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val brushPainterProvider: Provider<BrushPainter>,
    private val brushUseCase: BrushUseCase,
) {
    /** The stroke's last point on the layer's texture, the painter and the latest painting. */
    private var last = Point(0f, 0f)
    private var brushPainter: BrushPainter? = null
    private var painting: Job? = null

    /** A stroke starts at ([x], [y]) on the layer's texture. */
    fun start(x: Float, y: Float) {
        last = Point(x, y)
        synchronized(brushState.paths) { brushState.paths.paths.clear() }
    }

    /**
     * The stroke goes on to [to] and is painted, in [scope], onto the texture [textureKey] of [size];
     * the job ends once this and the earlier paintings are done.
     */
    fun addToStroke(scope: CoroutineScope, to: Point, isComplete: Boolean, size: SizeF, textureKey: String): Job {
        val params = BrushModel.BrushParams(brushState.brushColor, brushUseCase.mapToLayer(brushState.brushSize) / 2, 1f, brushState.opacity,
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
            withContext(renderEngine.dispatcher) {
                val painter = brushPainter ?: brushPainterProvider.get().also { brushPainter = it }
                painter.paintBrushStroke(size, null, textureManager.loadTexture(textureKey).texture, path)
            }
            projectState.requestRefresh()
        }.also { painting = it }
    }

    /** The stroke ends at its last point; see [addToStroke]. */
    fun end(scope: CoroutineScope, size: SizeF, textureKey: String) = addToStroke(scope, last, true, size, textureKey)

    /**
     * The callbacks of a tool whose mask is the brush's texture (BrushState.textureKey, the size of
     * the selected layer's; AI vanish, AI transform): [onDown] hears brush down, [onPainted] hears
     * brush up once the stroke's last paint is done, in the tool's current [scope].
     */
    fun callbacks(scope: () -> CoroutineScope, onDown: (Float, Float) -> Unit, onPainted: suspend () -> Unit) = BrushCallbacks(
        onBrushDown = { x, y ->
            start(x, y)
            onDown(x, y)
        },
        onBrushMove = { x, y -> addToStroke(scope(), Point(x, y), false, layerSize(), brushState.textureKey) },
        onBrushUp = {
            val painted = end(scope(), layerSize(), brushState.textureKey)
            scope().launch { painted.join(); onPainted() }
        }
    )

    private fun layerSize() = checkNotNull(projectState.getSelectedLayer()) { "no selected layer to paint on" }.properties.textureSize.toSizeF()

    /** On the render thread. */
    fun dispose() {
        brushPainter?.dispose()
        brushPainter = null
    }
}
