package com.dravelin.common.render.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Sits between the provided Android {@link GestureDetector} and the client,
 * and dispatches all touch events to it. This is done to keep track of the following:
 * <ul>
 *     <li> Scroll start and end. </li>
 *     <li> Touch up. </li>
 *     <li> Long press and long press end. </li>
 * </ul>
 *
 * The distances passed to {@link OnGestureListener#onScroll} at the start of a scroll are clamped
 * to the range {@code [-touchSlop, touchSlop]}.
 */
public class GenericGestureDetector {
    public interface OnGestureListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        /** Notifies that a scrolling gesture has started. */
        void onScrollStart();

        /**
         * Notifies that a scrolling gesture has ended with a {@code MotionEvent.ACTION_UP} or
         * {@code MotionEvent.ACTION_CANCEL} event.
         */
        void onScrollEnd();

        /**
         * Notifies that a touch event has ended with a {@code MotionEvent.ACTION_UP} event.
         */
        void onTouchUp(MotionEvent e);

        /**
         * Notifies that a long press has ended with a {@code MotionEvent.ACTION_UP} or
         * {@code MotionEvent.ACTION_CANCEL} event.
         */
        void onLongPressEnd(MotionEvent e);
    }

    public static class SimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener implements OnGestureListener {
        @Override
        public void onScrollStart() {}

        @Override
        public void onScrollEnd() {}

        @Override
        public void onTouchUp(MotionEvent e) {}

        @Override
        public void onLongPressEnd(MotionEvent e) {}
    }


    public final GestureDetector gestureDetector;
    public final OnGestureListener listener;

    public boolean scrolling;
    public boolean longPressed;
    public final float touchSlop;

    public GenericGestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        // The adapter is an inner class so it can update scrolling and longPressed as the detector
        // reports gestures.
        this.gestureDetector = new GestureDetector(context, new OnGestureListenerAdapter());
        // getDimension returns the resource value converted to pixels.
        this.touchSlop = context.getResources().getDimension(R.dimen.touch_slop);
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        // The event goes to the detector first, so any onScroll or onLongPress it triggers has set
        // the flags before ACTION_UP is checked below.
        boolean result = gestureDetector.onTouchEvent(event);
        // The flags are cleared only here, on ACTION_UP or ACTION_CANCEL. The listener is called in
        // a fixed order: long press end, then scroll end, then touch up (on ACTION_UP only).
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (longPressed) {
                longPressed = false;
                listener.onLongPressEnd(event);
            }

            if (scrolling) {
                listener.onScrollEnd();
                scrolling = false;
            }

            if (action == MotionEvent.ACTION_UP) {
                listener.onTouchUp(event);
            }
        }

        return result;
    }

    public class OnGestureListenerAdapter implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            return listener.onDown(e);
        }

        @Override
        public final void onShowPress(MotionEvent e) {
            listener.onShowPress(e);
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return listener.onSingleTapUp(e);
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Clamping applies only to the first scroll callback of a gesture. For example, with
            // touchSlop 8, a distance of 20 becomes 8 and -20 becomes -8. Later callbacks pass
            // distances through unchanged.
            if (!scrolling) {
                distanceX = MathUtils.clamp(distanceX, -touchSlop, touchSlop);
                distanceY = MathUtils.clamp(distanceY, -touchSlop, touchSlop);
                listener.onScrollStart();
            }
            // Stays true until the ACTION_UP or ACTION_CANCEL that ends the gesture.
            scrolling = true;
            return listener.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            // Marks the long press so the next ACTION_UP or ACTION_CANCEL reports onLongPressEnd.
            longPressed = true;
            listener.onLongPress(e);
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return listener.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            return listener.onSingleTapConfirmed(e);
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            return listener.onDoubleTap(e);
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            return listener.onDoubleTapEvent(e);
        }
    }
}
