/*
 * Hides the loading spinner and the thumbnail of an AutomateDialog once its MediaPlayer reports
 * that video rendering has started, and records this in videoStarted.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateDialogInfoListener implements MediaPlayer.OnInfoListener {
    public final AutomateDialog dialog;

    public AutomateDialogInfoListener(AutomateDialog automateDialog) {
        this.dialog = automateDialog;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        AutomateDialog automateDialog = this.dialog;
        boolean handled;
        // Only this info code is treated as handled; every other code returns false, which tells
        // MediaPlayer the event was not handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            automateDialog.progressBar.setVisibility(View.GONE);
            handled = true;
            automateDialog.videoStarted = true;
            automateDialog.thumbnailView.setVisibility(View.GONE);
        } else {
            handled = false;
        }
        return handled;
    }
}
