/*
 * Starts the dialog's video when run, but only while the dialog's lifecycle is at least STARTED
 * and it has a video; a run after the dialog has stopped does nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateDialogShowRunnable implements Runnable {
    public final AutomateDialog dialog;

    public AutomateDialogShowRunnable(AutomateDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AutomateDialog dialog = this.dialog;
        if (dialog.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && dialog.hasVideo()) {
            dialog.startVideo();
        }
    }
}
