/*
 * Handles a touch according to the variant. Variants 0 and 1 delegate to static helpers on the two
 * feed fragments and return their result. Variant 2 cancels the export view model's animator. Any
 * other variant reports whether the slider's animator is running.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyFeedFragment;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;
import com.dravelin.pixaloop.export.ExportFragment;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;

public final class FeedTouchListener implements View.OnTouchListener {
    public final int variant;
    public final Object target;

    public FeedTouchListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                return AppboyFeedFragment.w((AppboyFeedFragment) this.target, view, motionEvent);
            case 1:
                return AppboyXamarinFormsFeedFragment.d((AppboyXamarinFormsFeedFragment) this.target, view, motionEvent);
            case 2:
                ((ExportFragment) this.target).viewModel.animator.cancel();
                // Returning true consumes the touch, so the view gets no further handling for it.
                return true;
            default:
                return ((SliderAnimator) this.target).animator.isRunning();
        }
    }
}
