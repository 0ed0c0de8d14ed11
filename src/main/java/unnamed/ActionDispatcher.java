/*
 * Adapts static callbacks to the RxJava Action interface. Each shared instance carries a variant
 * number, and run() switches on it to call one static method of DisplayCallbacksImpl or
 * InAppMessageStreamManager.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import io.reactivex.functions.Action;

public final class ActionDispatcher implements Action {
    public static final ActionDispatcher FIRST_DISPLAY_CALLBACK = new ActionDispatcher(0);
    public static final ActionDispatcher SECOND_DISPLAY_CALLBACK = new ActionDispatcher(1);
    public static final ActionDispatcher STREAM_MANAGER_CALLBACK = new ActionDispatcher(2);
    /**
     * NO_OP uses variant 3, which falls to the default branch; any variant outside 0 to 2 behaves
     * the same way and does nothing.
     */
    public static final ActionDispatcher NO_OP = new ActionDispatcher(3);
    // Selects which action this instance runs.
    public final int variant;

    public ActionDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                DisplayCallbacksImpl.k();
                return;
            case 1:
                DisplayCallbacksImpl.g();
                return;
            case 2:
                InAppMessageStreamManager.D();
                return;
            default:
                return;
        }
    }
}
