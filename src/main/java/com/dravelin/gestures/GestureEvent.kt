/*
 * Models gesture events as immutable values that can be re-expressed in another coordinate space
 * by passing a Matrix to transform, which builds a new event and leaves the receiver unchanged.
 * Point-based events send their focus through the matrix with the mapPoint extension, while scalar
 * data such as scale factor and rotation angle pass through untouched. Scroll differs: it
 * multiplies its distances by one scale entry read from the matrix.
 */
package com.dravelin.gestures

import android.graphics.Matrix
import android.view.MotionEvent

interface GestureEvent {

    /**
     * Each implementation returns a new instance of its own subtype, so callers must use the
     * returned value.
     */
    fun transform(matrix: Matrix): GestureEvent

    data class Scale(val focusX: Float, val focusY: Float,
                     val scaleFactor: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            // A translate-by-(10,0) matrix turns focus (5,5) into (15,5), and the scale factor
            // stays as it was.
            return Scale(mappedPoint[0], mappedPoint[1], scaleFactor)
        }
    }

    data class ScaleBegin(val focusX: Float, val focusY: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return ScaleBegin(mappedPoint[0], mappedPoint[1])
        }
    }

    data class Scroll(val event: MotionEvent, val distanceX: Float,
                      val distanceY: Float) : GestureEvent {
        override fun transform(matrix: Matrix): GestureEvent {
            // Both distances are scaled by the matrix's horizontal scale factor.
            val values = FloatArray(9).also(matrix::getValues)
            // getValues fills the nine-slot array, and only the MSCALE_X slot is read, so
            // translation is ignored; a pure 2x scale turns distances (3,4) into (6,8).
            val scaleX = values[Matrix.MSCALE_X]
            // The MotionEvent is passed on as the same reference, and its coordinates are not
            // mapped.
            return Scroll(event, distanceX * scaleX, distanceY * scaleX)
        }
    }

    data class TouchDown(val focusX: Float, val focusY: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return TouchDown(mappedPoint[0], mappedPoint[1])
        }
    }

    data class TouchUp(val focusX: Float, val focusY: Float) : GestureEvent {
        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return TouchUp(mappedPoint[0], mappedPoint[1])
        }
    }

    data class SingleTap(val focusX: Float, val focusY: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return SingleTap(mappedPoint[0], mappedPoint[1])
        }
    }

    data class DoubleTap(val focusX: Float, val focusY: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return DoubleTap(mappedPoint[0], mappedPoint[1])
        }
    }

    data class RotateBegin(val focusX: Float, val focusY: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return RotateBegin(mappedPoint[0], mappedPoint[1])
        }
    }

    data class Rotate(val focusX: Float, val focusY: Float,
                      val angleInRadians: Float) : GestureEvent {

        override fun transform(matrix: Matrix): GestureEvent {
            val mappedPoint = matrix.mapPoint(focusX, focusY)
            return Rotate(mappedPoint[0], mappedPoint[1], angleInRadians)
        }
    }

    companion object {
        /**
         * mapPoints applies the whole matrix, translation included, and overwrites the array in
         * place, so index 0 holds the mapped x and index 1 the mapped y.
         */
        fun Matrix.mapPoint(x: Float, y: Float): FloatArray {
            val points = floatArrayOf(x, y)
            mapPoints(points)
            return points
        }
    }
}
