package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

/**
 * Handles playback errors of the What's New video.
 */
public final class WhatsNewVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final WhatsNewDialog dialog;


    public WhatsNewVideoErrorListener(WhatsNewDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        WhatsNewDialog dialog2 = this.dialog;
        // 8 is View.GONE.
        dialog2.loadingView.setVisibility(8);
        dialog2.onVideoError();
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
