/*
 * Applies window insets to a Braze in-app message view once. After the view reports that insets
 * are applied, later dispatches only log. Each dispatch logs which branch it took.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.IInAppMessageView;

public final class WindowInsetsApplier implements OnApplyWindowInsetsListener {
    public final View view;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat) {
        // Uses the stored view, not the view argument; the stored view must implement
        // IInAppMessageView or the cast fails.
        View messageView = this.view;
        String str = DefaultInAppMessageViewWrapper.o;
        IInAppMessageView inAppMessageView = (IInAppMessageView) messageView;
        if (!inAppMessageView.hasAppliedWindowInsets()) {
            BrazeLogger.n(DefaultInAppMessageViewWrapper.o, "Calling applyWindowInsets on in-app message view.");
            inAppMessageView.applyWindowInsets(windowInsetsCompat);
        } else {
            BrazeLogger.g(DefaultInAppMessageViewWrapper.o, "Not reapplying window insets to in-app message view.");
        }
        // The same insets are returned whether or not they were applied here.
        return windowInsetsCompat;
    }

    public WindowInsetsApplier(View view) {
        this.view = view;
    }
}
