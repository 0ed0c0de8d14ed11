/*
 * A touch listener whose type picks the static feed-fragment handler that gets the touch: FEED
 * (type 0) uses the feed fragment's handler, and XAMARIN_FORMS_FEED or any other type uses the
 * forms feed fragment's handler. The handler's result is returned as whether the event was
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyFeedFragment;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class FeedTouchListener2 implements View.OnTouchListener {
    public static final FeedTouchListener2 FEED = new FeedTouchListener2(0);
    public static final FeedTouchListener2 XAMARIN_FORMS_FEED = new FeedTouchListener2(1);
    public final int type;

    public FeedTouchListener2(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (type) {
            case 0:
                return AppboyFeedFragment.x(view, motionEvent);
            default:
                return AppboyXamarinFormsFeedFragment.e(view, motionEvent);
        }
    }
}
