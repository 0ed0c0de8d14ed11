/*
 * Calls WhatsNewDialog.playVideo() each time the MediaPlayer reports completion, so playback is
 * requested again after every finish. The dialog reference is kept for as long as the listener
 * lives.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.whatsNew.WhatsNewDialog;

public final class WhatsNewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WhatsNewDialog dialog;

    public WhatsNewCompletionListener(WhatsNewDialog whatsNewDialog) {
        this.dialog = whatsNewDialog;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        WhatsNewDialog whatsNewDialog = this.dialog;
        whatsNewDialog.playVideo();
    }
}
