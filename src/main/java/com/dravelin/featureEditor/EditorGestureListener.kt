/*
 * Turns gesture collector callbacks for touch, scroll, tap, rotate and scale into GestureEvent
 * values and hands each to the fragment's view model. The listener keeps no state of its own.
 * Every callback reads fragment.viewModel at the moment it fires, so the view model must be
 * reachable whenever gestures arrive.
 */
package com.dravelin.featureEditor

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.dravelin.common.utils.ui.RotateGestureDetector
import com.dravelin.gestures.GestureCollector
import com.dravelin.gestures.GestureEvent

internal class EditorGestureListener(private val fragment: EditorFragment) : GestureCollector.GestureListener() {

    override fun onTouchUp(e: MotionEvent) = fragment.viewModel.onGestureEvent(GestureEvent.TouchUp(e.x, e.y))

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Scroll carries the whole second MotionEvent and the distances moved since the previous
        // scroll callback, not just coordinates.
        fragment.viewModel.onGestureEvent(GestureEvent.Scroll(e2, distanceX, distanceY))
        // Whether the scroll counts as consumed is left to the base listener.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.viewModel.onGestureEvent(GestureEvent.SingleTap(e.x, e.y))
        return super.onSingleTapUp(e)
    }

    override fun onDown(e: MotionEvent): Boolean {
        fragment.viewModel.onGestureEvent(GestureEvent.TouchDown(e.x, e.y))
        // Returning true from onDown claims the gesture, so the detector goes on to deliver scroll
        // and tap callbacks.
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        fragment.viewModel.onGestureEvent(GestureEvent.DoubleTap(e.x, e.y))
        return true
    }

    override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
        fragment.viewModel.onGestureEvent(GestureEvent.RotateBegin(detector.focusX, detector.focusY))
        return true
    }

    override fun onRotate(detector: RotateGestureDetector): Boolean {
        fragment.viewModel.onGestureEvent(GestureEvent.Rotate(detector.focusX, detector.focusY, detector.rotationDelta))
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Returning true marks the event consumed, so the next scaleFactor is measured from this
        // event. For example, two steps of 1.1 give about 1.21 overall.
        fragment.viewModel.onGestureEvent(GestureEvent.Scale(detector.focusX, detector.focusY, detector.scaleFactor))
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning false here would stop the scale gesture before any onScale call.
        fragment.viewModel.onGestureEvent(GestureEvent.ScaleBegin(detector.focusX, detector.focusY))
        return true
    }
}
