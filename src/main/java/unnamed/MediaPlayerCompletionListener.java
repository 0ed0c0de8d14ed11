/*
 * Hooks a MediaPlayerWrapper into the Android completion callback: each time playback reaches its
 * end, the wrapper resets its playback state.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.audio.MediaPlayerWrapper;

public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerCompletionListener(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.wrapper.resetPlaybackState();
    }
}
