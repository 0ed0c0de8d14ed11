package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateDialogErrorListener implements MediaPlayer.OnErrorListener {
    public final AutomateDialog dialog;

    public AutomateDialogErrorListener(AutomateDialog automateDialog) {
        this.dialog = automateDialog;
    }

    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AutomateDialog automateDialog = this.dialog;
        // 8 is View.GONE, so the view is hidden before the dialog's own handling.
        automateDialog.progressBar.setVisibility(8);
        automateDialog.showErrorDialog();
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
