/*
 * Handles clicks on an in-app message view in one of two roles, picked by kind. Kind 0 maps a
 * clicked button view to its message button. Any other kind handles a click on the message itself.
 * Both roles read the message b, the views and the listener c from the wrapper, and hand the click
 * to c together with the wrapper's g.
 */
package unnamed;

import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppMessageClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultInAppMessageViewWrapper wrapper;

    public InAppMessageClickListener(DefaultInAppMessageViewWrapper defaultInAppMessageViewWrapper, int i) {
        this.kind = i;
        this.wrapper = defaultInAppMessageViewWrapper;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DefaultInAppMessageViewWrapper defaultInAppMessageViewWrapper = this.wrapper;
                IInAppMessageImmersive immersiveMessage = (IInAppMessageImmersive) defaultInAppMessageViewWrapper.b;
                // With no buttons there is nothing to map the click to, so it is only logged and
                // dropped.
                if (immersiveMessage.W().isEmpty()) {
                    BrazeLogger.g(DefaultInAppMessageViewWrapper.o, "Cannot create button click listener since this in-app message does not have message buttons.");
                    return;
                } else {
                    // Button views in k and buttons from W() are matched by position. The view at
                    // index i whose id equals the clicked view's id picks button i, so both lists
                    // must share one order. If no view matches, the click is ignored.
                    for (int i = 0; i < defaultInAppMessageViewWrapper.k.size(); i++) {
                        if (view.getId() == defaultInAppMessageViewWrapper.k.get(i).getId()) {
                            MessageButton messageButton = (MessageButton) immersiveMessage.W().get(i);
                            defaultInAppMessageViewWrapper.c.a(defaultInAppMessageViewWrapper.g, messageButton, immersiveMessage);
                            return;
                        }
                    }
                    return;
                }
            default:
                DefaultInAppMessageViewWrapper defaultInAppMessageViewWrapper2 = this.wrapper;
                IInAppMessage iInAppMessage = defaultInAppMessageViewWrapper2.b;
                // Non-immersive messages always report the click through c.d with the wrapper's
                // view a. Immersive messages do so only when they have no buttons; with buttons
                // this branch returns without action.
                if (!(iInAppMessage instanceof IInAppMessageImmersive)) {
                    defaultInAppMessageViewWrapper2.c.d(defaultInAppMessageViewWrapper2.g, defaultInAppMessageViewWrapper2.a, iInAppMessage);
                    return;
                } else if (((IInAppMessageImmersive) iInAppMessage).W().isEmpty()) {
                    defaultInAppMessageViewWrapper2.c.d(defaultInAppMessageViewWrapper2.g, defaultInAppMessageViewWrapper2.a, defaultInAppMessageViewWrapper2.b);
                    return;
                } else {
                    return;
                }
        }
    }
}
