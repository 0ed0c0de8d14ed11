package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

/**
 * Handles playback errors of the What's New video.
 */
public final class WhatsNewVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final WhatsNewDialog dialog;


    public WhatsNewVideoErrorListener(WhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        WhatsNewDialog dialog = this.dialog;
        // 8 is View.GONE.
        dialog.loadingView.setVisibility(8);
        dialog.onVideoError();
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
