package com.dravelin.common.render.painter

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.abs

/**
 * A one-finger drag that starts as soon as the finger has moved [minimalScrollX] or
 * [minimalScrollY] from where it went down, then reports each move from the previous point to the
 * current one. A second finger or a cancelled touch ends it as CANCELLED, lifting the finger as
 * FINISHED.
 */
class ImmediateScrollGestureDetector(
    private val minimalScrollX: Float,
    private val minimalScrollY: Float,
    private val listener: GestureListener,
) {
    enum class ScrollEndReason { FINISHED, CANCELLED }

    interface GestureListener {
        fun onImmediateScrollStart(beginPoint: PointF) {}

        fun onImmediateScroll(scrollStart: PointF, scrollEnd: PointF) {}

        fun onImmediateScrollEnd(reason: ScrollEndReason) {}
    }

    private var downPoint: PointF? = null
    private var lastPoint: PointF? = null
    private var scrolling = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.x, event.y)
                lastPoint = downPoint
                scrolling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val down = downPoint ?: return false
                val current = PointF(event.x, event.y)
                if (!scrolling) {
                    if (abs(current.x - down.x) < minimalScrollX &&
                        abs(current.y - down.y) < minimalScrollY
                    ) return false
                    scrolling = true
                    listener.onImmediateScrollStart(down)
                }
                listener.onImmediateScroll(lastPoint ?: down, current)
                lastPoint = current
            }
            MotionEvent.ACTION_UP -> end(ScrollEndReason.FINISHED)
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> end(ScrollEndReason.CANCELLED)
        }
        return scrolling
    }

    /** The name the pixaloop editor calls it by. */
    fun handleTouchEvent(event: MotionEvent): Boolean = onTouchEvent(event)

    private fun end(reason: ScrollEndReason) {
        if (scrolling) listener.onImmediateScrollEnd(reason)
        scrolling = false
        downPoint = null
        lastPoint = null
    }
}
