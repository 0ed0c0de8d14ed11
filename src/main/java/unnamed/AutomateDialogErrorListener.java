/*
 * Reacts to a MediaPlayer error in the automation dialog by hiding its progress bar and then
 * showing its error dialog.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateDialogErrorListener implements MediaPlayer.OnErrorListener {
    public final AutomateDialog dialog;

    public AutomateDialogErrorListener(AutomateDialog automateDialog) {
        this.dialog = automateDialog;
    }

    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AutomateDialog automateDialog = this.dialog;
        // The view is hidden before the dialog's own handling.
        automateDialog.progressBar.setVisibility(View.GONE);
        automateDialog.showErrorDialog();
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
