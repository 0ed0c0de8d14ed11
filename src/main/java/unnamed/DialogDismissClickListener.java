/*
 * Closes a project actions dialog whenever its view is clicked. The dialog reference is held for
 * as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.dravelin.pixaloop.projects.view.ProjectActionsDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * The constructor accepts any int. Values other than 0 fall into the default branch, which
     * does the same as case 0.
     */
    public final int kind;
    public final ProjectActionsDialog dialog;

    public DialogDismissClickListener(ProjectActionsDialog projectActionsDialog, int kind) {
        this.kind = kind;
        this.dialog = projectActionsDialog;
    }

    /**
     * Both kinds run the same call, dismiss(). Unlike ProjectActionsClickListener, no
     * listener method is called first.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
