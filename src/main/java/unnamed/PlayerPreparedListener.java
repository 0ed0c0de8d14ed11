/*
 * Continues playback setup once the media player is prepared. Unless the wrapper was stopped in
 * the meantime, it marks the wrapper prepared, installs a seek listener that carries the end
 * position, and seeks to the start position.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.audio.MediaPlayerWrapper;

import timber.log.Timber;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerWrapper mediaPlayerWrapper;
    public final long startPosition;
    public final long duration;

    public PlayerPreparedListener(MediaPlayerWrapper mediaPlayerWrapper, long startPosition, long duration) {
        this.mediaPlayerWrapper = mediaPlayerWrapper;
        this.startPosition = startPosition;
        this.duration = duration;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerWrapper wrapper = this.mediaPlayerWrapper;
        long startPosition = this.startPosition;
        long duration = this.duration;
        // A stop during asynchronous preparation takes priority: nothing is marked prepared and no
        // seek is issued.
        if (wrapper.isStopped) {
            Timber.tag("MediaPlayerWrapper").d("Was stopped while preparing, won't play.");
        } else {
            wrapper.isPrepared = true;
            // Playback starts once the seek to the start position has completed
            wrapper.player.setOnSeekCompleteListener(new SeekCompleteListener(wrapper, duration + startPosition));
            wrapper.player.seekTo((int) startPosition);
        }
    }
}
