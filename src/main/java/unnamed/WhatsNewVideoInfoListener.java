package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import java.util.Objects;

/**
 * Tracks when the What's New video starts drawing frames.
 */
public final class WhatsNewVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final WhatsNewDialog dialog;

    public WhatsNewVideoInfoListener(WhatsNewDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        WhatsNewDialog dialog2 = this.dialog;
        Objects.requireNonNull(dialog2);
        // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
        if (i == 3) {
            // 8 is View.GONE. The poster and loading view hide once the first frame has rendered.
            dialog2.posterImage.setVisibility(8);
            dialog2.videoPending = true;
            dialog2.loadingView.setVisibility(8);
        }
        // Returning false reports every info event as not handled.
        return false;
    }
}
