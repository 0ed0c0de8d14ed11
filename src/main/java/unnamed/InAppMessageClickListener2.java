/*
 * Click listener for Braze in-app messages, shared through two singletons. kind decides whether a
 * click hides the message on screen or throws.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.NotImplementedError;

public final class InAppMessageClickListener2 implements View.OnClickListener {
    /**
     * kind is the only state, so one shared instance can serve any number of views.
     */
    public static final InAppMessageClickListener2 DISMISS_ACTION = new InAppMessageClickListener2(0);
    public static final InAppMessageClickListener2 UNSUPPORTED_ACTION = new InAppMessageClickListener2(1);
    public final int kind;

    public InAppMessageClickListener2(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true);
                return;
            // UNSUPPORTED_ACTION, and any kind other than 0, throws NotImplementedError out of
            // onClick to its caller.
            default:
                throw new NotImplementedError();
        }
    }
}
