/*
 * Sends every touch on a view to a GenericGestureDetector and always claims the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dravelin.common.render.utils.GenericGestureDetector;

public final class GestureTouchListener implements View.OnTouchListener {
    public final View view;
    public final GenericGestureDetector gestureDetector;

    public GestureTouchListener(View view, GenericGestureDetector gestureDetector) {
        this.view = view;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View view2 = this.view;
        GenericGestureDetector genericGestureDetector = this.gestureDetector;
        // Blocking parent interception at the start of the gesture keeps
        // all of its later events with this view.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The stored view must have a parent at this point, otherwise this call throws.
            view2.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The view passed to onTouch is ignored, and the stored view's parent is the one told to
        // stop intercepting.
        genericGestureDetector.handleTouchEvent(motionEvent);
        return true;
    }
}
