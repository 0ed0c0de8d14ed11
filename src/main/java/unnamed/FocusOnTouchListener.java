/*
 * Gives a touched view focus if it does not already have it. It then returns false, so the touch
 * is not consumed and the view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WebDialog.Companion companion = WebDialog.n;
        if (!view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }
}
