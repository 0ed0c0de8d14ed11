package com.dravelin.libFocus.margins

import android.graphics.Matrix
import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.Interceptor
import com.dravelin.libState.ProjectState
import javax.inject.Inject

/**
 * transforms the gesture events
 * so they match the scene shown when using margins
 */
internal class MarginsGestureInterceptor @Inject constructor(
    private val projectState: ProjectState,
    private val helper: MarginsHelper,
    private val state: MarginsState
) : Interceptor<GestureEvent?> {


    /**
     * Gestures pass through unchanged when there are no margins.
     */
    override fun isEnabled(): Boolean = state.hasMargins()


    override fun intercept(input: GestureEvent?): GestureEvent? {

        val previewWidth = projectState.canvasSize.width.toFloat()
        val previewHeight = projectState.canvasSize.height.toFloat()

        val canvasWithMargins = helper.getCanvasWithMargins()
        val (scale, offset) = helper.scaleAndOffsetFor(canvasWithMargins)

        // Inverse of the render-side transform. The offset is in preview-relative units, so it is
        // multiplied by the preview size. It is undone first, then the scale is undone about the
        // preview center. postX calls append, so this order matters.
        val transformation = Matrix().apply {
            // this apply the offset
            postTranslate(
                -offset.x * previewWidth,
                -offset.y * previewHeight
            )

            // move from center to origin
            postTranslate(-previewWidth / 2.0f, -previewHeight / 2.0f)

            // apply the recovery from scale (the inverse)
            postScale(1.0f / scale, 1.0f / scale)

            // and return back from origin to center
            postTranslate(previewWidth / 2.0f, previewHeight / 2.0f)

        }

        // A null event stays null.
        return input?.transform(transformation)
    }
}
