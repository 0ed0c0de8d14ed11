package com.dravelin.common.render.painter;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows a one-finger drag from the point where the finger went down. Once the finger has moved
 * at least the minimal distance across or along from there, the scroll starts at that first point,
 * each move reports it with the current point, and the scroll ends when the finger lifts
 * (FINISHED) or a second finger or a cancel takes the gesture over (CANCELED).
 */
public class ImmediateScrollGestureDetector {

    public enum ScrollEndReason { FINISHED, CANCELED }

    public interface GestureListener {
        default void onImmediateScrollStart(PointF beginPoint) {}

        default void onImmediateScroll(PointF scrollStart, PointF scrollEnd) {}

        default void onImmediateScrollEnd(ScrollEndReason reason) {}
    }

    private final float minimalScrollX;
    private final float minimalScrollY;
    private final GestureListener listener;
    private PointF downPoint;
    private boolean scrolling;

    public ImmediateScrollGestureDetector(float minimalScrollX, float minimalScrollY, GestureListener listener) {
        this.minimalScrollX = minimalScrollX;
        this.minimalScrollY = minimalScrollY;
        this.listener = listener;
    }

    /** Returns whether a scroll is under way after this event. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(), event.getY());
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downPoint == null) {
                    break;
                }
                if (!scrolling && (Math.abs(event.getX() - downPoint.x) >= minimalScrollX
                        || Math.abs(event.getY() - downPoint.y) >= minimalScrollY)) {
                    scrolling = true;
                    listener.onImmediateScrollStart(downPoint);
                }
                if (scrolling) {
                    listener.onImmediateScroll(downPoint, new PointF(event.getX(), event.getY()));
                }
                break;
            case MotionEvent.ACTION_UP:
                end(ScrollEndReason.FINISHED);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                end(ScrollEndReason.CANCELED);
                break;
            default:
                break;
        }
        return scrolling;
    }

    private void end(ScrollEndReason reason) {
        if (scrolling) {
            listener.onImmediateScrollEnd(reason);
        }
        scrolling = false;
        downPoint = null;
    }
}
