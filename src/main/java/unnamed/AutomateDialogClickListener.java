/*
 * Serves as the click listener for the buttons of an AutomateDialog, one instance per button, with
 * caseId fixed at construction. The automate path stops the preview video, reports the click to
 * analytics and then passes the dialog to the dialog's own click listener if one is set.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.projects.view.AutomateDialog;

/**
 * Case 0 and every value other than 1 both call cancel() on requireDialog(); only case 1 runs the
 * automate flow.
 */
public final class AutomateDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final AutomateDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                DialogFragment dialogFragment = this.dialog;
                // requireDialog throws IllegalStateException when the fragment holds no dialog, so
                // this click must arrive while a dialog exists.
                dialogFragment.requireDialog().cancel();
                return;
            }
            case 1: {
                AutomateDialog automateDialog = this.dialog;
                AnalyticsEventManager analyticsEventManager = automateDialog.analyticsEventManager;
                // Playback stops before analytics and the callback run, so the preview halts even
                // when no listener is set.
                automateDialog.videoView.stopPlayback();
                analyticsEventManager.reportAutomateClicked();
                AutomateDialog.OnClickListener listener = automateDialog.clickListener;
                // A null listener is allowed; the click is then only reported, and nothing in this
                // method closes the dialog.
                if (listener != null) {
                    listener.onClick(automateDialog);
                }
                return;
            }
            default: {
                DialogFragment dialogFragment = this.dialog;
                dialogFragment.requireDialog().cancel();
                return;
            }
        }
    }

    public AutomateDialogClickListener(AutomateDialog automateDialog, int caseId) {
        this.caseId = caseId;
        this.dialog = automateDialog;
    }
}
