/*
 * Routes a dialog button click to a Leanplum message template helper. The helper receives the
 * stored ActionContext, the dialog and the clicked button index unchanged. Variant 0 goes to
 * AlertMessage, 1 to one ConfirmMessage helper and any other value to the other ConfirmMessage
 * helper.
 */
package unnamed;

import android.content.DialogInterface;

import com.leanplum.ActionContext;
import com.leanplum.messagetemplates.actions.AlertMessage;
import com.leanplum.messagetemplates.actions.ConfirmMessage;

public final class LeanplumDialogClickListener implements DialogInterface.OnClickListener {
    public final ActionContext context;
    public final int variant;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                AlertMessage.a(this.context, dialogInterface, i);
                return;
            case 1:
                ConfirmMessage.b(this.context, dialogInterface, i);
                return;
            default:
                ConfirmMessage.a(this.context, dialogInterface, i);
                return;
        }
    }

    public LeanplumDialogClickListener(ActionContext actionContext, int i) {
        this.variant = i;
        this.context = actionContext;
    }
}
