package unnamed;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

/**
 * Both variants call dismissDialog() on the stored dialog rather than the one passed to onClick. The outcome
 * is the same for either button.
 */
public final class WhatsNewDismissListener implements WhatsNewDialog.OnClickListener {
    // Selects which button this instance handles.
    public final int variant;
    public final WhatsNewDialog dialog;

    public WhatsNewDismissListener(WhatsNewDialog whatsNewDialog, int variant) {
        this.variant = variant;
        this.dialog = whatsNewDialog;
    }

    @Override
    public void onClick(WhatsNewDialog whatsNewDialog) {
        switch (this.variant) {
            case 0:
                WhatsNewDialog whatsNewDialog2 = this.dialog;
                whatsNewDialog2.dismissDialog();
                return;
            default:
                WhatsNewDialog whatsNewDialog3 = this.dialog;
                whatsNewDialog3.dismissDialog();
        }
    }
}
