/*
 * On a media playback error, hides the what's-new dialog's loading view and then lets the dialog
 * handle the failure.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

public final class WhatsNewVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final WhatsNewDialog dialog;


    public WhatsNewVideoErrorListener(WhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        WhatsNewDialog dialog = this.dialog;
        dialog.loadingView.setVisibility(View.GONE);
        dialog.onVideoError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
