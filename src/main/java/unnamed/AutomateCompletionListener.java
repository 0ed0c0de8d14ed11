/*
 * Restarts the video in an AutomateDialog each time the media player reports that playback
 * finished, by calling the dialog's startVideo regardless of which player fired.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.projects.view.AutomateDialog;

public final class AutomateCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AutomateDialog automateDialog;

    public AutomateCompletionListener(AutomateDialog automateDialog) {
        this.automateDialog = automateDialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AutomateDialog automateDialog = this.automateDialog;
        automateDialog.startVideo();
    }
}
