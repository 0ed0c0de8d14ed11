/*
 * Watches MediaPlayer info events for the what's-new dialog and acts only on the start of video
 * rendering; every other info code is ignored.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

import java.util.Objects;

public final class WhatsNewVideoInfoListener implements MediaPlayer.OnInfoListener {
    public final WhatsNewDialog dialog;

    public WhatsNewVideoInfoListener(WhatsNewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        WhatsNewDialog dialog = this.dialog;
        Objects.requireNonNull(dialog);
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The poster and loading view hide once the first frame has rendered.
            dialog.posterImage.setVisibility(View.GONE);
            // Set at the same point the poster is hidden, so the flag turns true only after the
            // first rendered frame.
            dialog.videoPending = true;
            dialog.loadingView.setVisibility(View.GONE);
        }
        // Returns false for every info code, including the one acted on.
        return false;
    }
}
