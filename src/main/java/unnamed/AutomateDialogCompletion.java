/*
 * When run, clears the dialog's animationStarted flag and then runs the wrapped runnable, so the
 * flag is already false by the time that callback executes.
 */
package unnamed;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateDialogCompletion implements Runnable {
    public final AutomateDialog dialog;
    public final Runnable runnable;

    public AutomateDialogCompletion(AutomateDialog dialog, Runnable runnable) {
        this.dialog = dialog;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dialog.animationStarted = false;
        this.runnable.run();
    }
}
