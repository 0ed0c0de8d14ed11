/*
 * When the Action fires, runs one of two static DisplayCallbacksImpl helpers on the stored
 * callbacks object. Variant 0 picks one helper and every other value picks the other.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

import io.reactivex.functions.Action;

public final class DisplayCallbackAction implements Action {
    public final DisplayCallbacksImpl callbacks;
    /**
     * Fixed at construction, so a given instance always calls the same helper.
     */
    public final int variant;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                DisplayCallbacksImpl.h(this.callbacks);
                return;
            default:
                DisplayCallbacksImpl.e(this.callbacks);
                return;
        }
    }

    public DisplayCallbackAction(DisplayCallbacksImpl displayCallbacksImpl, int i) {
        this.variant = i;
        this.callbacks = displayCallbacksImpl;
    }
}
