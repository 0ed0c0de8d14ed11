/*
 * Routes clicks on views of a What's New dialog. Each listener's kind, fixed at construction,
 * picks its action. The two button paths may log an analytics click first, and then always pass
 * the dialog to its secondary or primary click listener.
 */
package unnamed;

import android.view.View;

import com.google.common.base.Strings;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

public final class WhatsNewClickListener implements View.OnClickListener {
    public final int kind;
    public final WhatsNewDialog dialog;

    public WhatsNewClickListener(WhatsNewDialog whatsNewDialog, int kind) {
        this.kind = kind;
        this.dialog = whatsNewDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 2 close the dialog, and the other kinds forward to the button listeners.
        // Kind 0 closes only while the dialog is cancelable, while kind 2 closes unconditionally.
        switch (this.kind) {
            case 0:
                WhatsNewDialog cancelableDialog = this.dialog;
                if (cancelableDialog.isCancelable()) {
                    cancelableDialog.dismissDialog();
                }
                return;
            case 1:
                WhatsNewDialog secondaryDialog = this.dialog;
                // Logging happens only when both the second button's text and the model's name are
                // non-null and non-empty. The button listener runs either way.
                if (!Strings.isNullOrEmpty(secondaryDialog.model.getActionButtonText2()) && !Strings.isNullOrEmpty(secondaryDialog.model.getName())) {
                    AnalyticsEventManager analyticsEventManager = secondaryDialog.analyticsEventManager;
                    secondaryDialog.model.getName();
                    secondaryDialog.model.getActionButtonText2();
                    secondaryDialog.model.getSource();
                    analyticsEventManager.logWhatsNewClick();
                }
                // Called without a null check, so the dialog's secondaryClickListener must be set
                // before this view can be clicked.
                secondaryDialog.secondaryClickListener.onClick(secondaryDialog);
                return;
            case 2:
                WhatsNewDialog closingDialog = this.dialog;
                closingDialog.dismissDialog();
                return;
            // Every kind other than 0, 1 and 2 takes this path, so 3 and any other value behave
            // alike.
            default:
                WhatsNewDialog primaryDialog = this.dialog;
                // Mirrors the secondary path, but checks the first button's text instead.
                if (!Strings.isNullOrEmpty(primaryDialog.model.getActionButtonText1()) && !Strings.isNullOrEmpty(primaryDialog.model.getName())) {
                    AnalyticsEventManager analyticsEventManager = primaryDialog.analyticsEventManager;
                    primaryDialog.model.getName();
                    primaryDialog.model.getActionButtonText1();
                    primaryDialog.model.getSource();
                    analyticsEventManager.logWhatsNewClick();
                }
                // Called without a null check, so the dialog's primaryClickListener must be set
                // before the click.
                primaryDialog.primaryClickListener.onClick(primaryDialog);
                return;
        }
    }
}
