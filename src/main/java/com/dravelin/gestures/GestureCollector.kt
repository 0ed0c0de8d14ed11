/*
 * Feeds each touch event to four detectors (generic, scale, rotate and immediate scroll), all of
 * which report to the single listener built in init, which passes every callback on to the current
 * listeners. A callback that returns a boolean reports handled when any listener returned true.
 * onDown instead always reports handled. GestureListener supplies defaults that mostly return
 * true, so subclasses override only the callbacks they care about.
 */
package com.dravelin.gestures

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.dravelin.common.render.painter.ImmediateScrollGestureDetector
import com.dravelin.common.render.utils.GenericGestureDetector
import com.dravelin.common.utils.ui.RotateGestureDetector

/**
 * Collects gestures and dispatches them to listeners. Each gesture can have multiple listeners.
 */
internal class GestureCollector(context: Context) {

    /**
     * Read anew on each callback, so assigning a new list takes effect at the next event. With an
     * empty list every boolean callback except onDown returns false, because any on an empty list
     * is false.
     */
    var listeners: List<GestureListener> = emptyList()

    /**
     * All four detectors are assigned once in init and never reassigned, so the safe calls in
     * handleTouchEvent reach every detector after construction.
     */
    private var genericDetector: GenericGestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var rotateDetector: RotateGestureDetector? = null
    private var immediateScrollDetector: ImmediateScrollGestureDetector? = null

    init {
        // Every listener is notified; a boolean callback reports handled if any listener handled it.
        val listener = object : GestureListener() {
            override fun onScrollStart() {
                listeners.forEach { it.onScrollStart() }
            }

            override fun onScrollEnd() {
                listeners.forEach { it.onScrollEnd() }
            }

            override fun onImmediateScroll(scrollStart: PointF, scrollEnd: PointF) {
                listeners.forEach { it.onImmediateScroll(scrollStart, scrollEnd) }
            }

            override fun onTouchUp(e: MotionEvent) {
                listeners.forEach { it.onTouchUp(e) }
            }

            override fun onImmediateScrollEnd(reason: ImmediateScrollGestureDetector.ScrollEndReason) {
                listeners.forEach { it.onImmediateScrollEnd(reason) }
            }

            override fun onRotate(detector: RotateGestureDetector): Boolean {
                // map runs before any, so every listener sees the event even after one has handled
                // it. For example, results [false, true, false] give true after all three calls.
                return listeners.map { it.onRotate(detector) }.any { it }
            }

            override fun onRotateEnd(detector: RotateGestureDetector) {
                listeners.forEach { it.onRotateEnd(detector) }
            }

            override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
                return listeners.map { it.onRotateBegin(detector) }.any { it }
            }

            override fun onLongPressEnd(e: MotionEvent) {
                listeners.forEach { it.onLongPressEnd(e) }
            }

            override fun onContextClick(e: MotionEvent): Boolean {
                return listeners.map { it.onContextClick(e) }.any { it }
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return listeners.map { it.onDoubleTap(e) }.any { it }
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return listeners.map { it.onDoubleTapEvent(e) }.any { it }
            }

            // Notifies every listener but ignores their results, so the collector claims every
            // down event even when no listener is set.
            override fun onDown(e: MotionEvent): Boolean {
                listeners.forEach { it.onDown(e) }
                return true
            }

            override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
            ): Boolean {
                // Same pattern as rotate: all listeners see the fling, and it is handled if any of
                // them returned true.
                return listeners.map { it.onFling(e1, e2, velocityX, velocityY) }.any { it }
            }

            override fun onLongPress(e: MotionEvent) {
                listeners.forEach { it.onLongPress(e) }
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                return listeners.map { it.onScale(detector) }.any { it }
            }

            // If every listener returns false, ScaleGestureDetector ignores this scale gesture,
            // and onScale and onScaleEnd then do not follow for it.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return listeners.map { it.onScaleBegin(detector) }.any { it }
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                listeners.forEach { it.onScaleEnd(detector) }
            }

            override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
            ): Boolean {
                // distanceX and distanceY are passed on unchanged, so each listener applies its
                // own sign convention and scaling.
                return listeners.map { it.onScroll(e1, e2, distanceX, distanceY) }.any { it }
            }

            override fun onShowPress(e: MotionEvent) {
                listeners.forEach { it.onShowPress(e) }
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return listeners.map { it.onSingleTapConfirmed(e) }.any { it }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return listeners.map { it.onSingleTapUp(e) }.any { it }
            }

            override fun onImmediateScrollStart(beginPoint: PointF) {
                listeners.forEach { it.onImmediateScrollStart(beginPoint) }
            }
        }

        genericDetector = GenericGestureDetector(context, listener)
        rotateDetector = RotateGestureDetector(listener)
        scaleDetector = ScaleGestureDetector(context, listener)
        // getDimension returns pixels, so both minimum scroll distances already fit the device
        // density. They set how far a touch must move before the immediate-scroll callbacks fire.
        immediateScrollDetector = ImmediateScrollGestureDetector(
                context.resources.getDimension(R.dimen.gestures_minimal_scroll_x),
                context.resources.getDimension(R.dimen.gestures_minimal_scroll_y),
                listener
        )
    }

    /**
     * Each event goes to all four detectors in this fixed order, whatever any of them reports, so
     * one touch can drive scroll, scale and rotate callbacks together.
     */
    fun handleTouchEvent(touchEvent: MotionEvent) {
        genericDetector?.handleTouchEvent(touchEvent)
        scaleDetector?.onTouchEvent(touchEvent)
        rotateDetector?.onTouchEvent(touchEvent)
        immediateScrollDetector?.onTouchEvent(touchEvent)
    }

    /**
     * Base listener combining all gesture listener types.
     */
    open class GestureListener :
            GenericGestureDetector.SimpleOnGestureListener(),
            ScaleGestureDetector.OnScaleGestureListener,
            RotateGestureDetector.OnRotateGestureListener,
            ImmediateScrollGestureDetector.GestureListener {

        /**
         * Returning true by default means a subclass that ignores scaling still counts as handling
         * it in the collector's any, which keeps the scale gesture alive for the other listeners.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }

        /**
         * Rotate defaults mirror the scale ones, so a plain subclass accepts and consumes
         * rotation.
         */
        override fun onRotate(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
        }

        override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
            return true
        }

        override fun onLongPressEnd(e: MotionEvent) {
        }

        /**
         * Any listener that does not override this makes the collector's onDoubleTap report
         * handled.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        /**
         * The default accepts the down event; the collector ignores this result and returns true
         * regardless.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }
}
