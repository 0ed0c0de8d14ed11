/*
 * Checks playback progress on each tick of an Rx stream. The tick value itself is not read. While
 * the player's current position stays below limitMs, the position is pushed to the wrapper's
 * position subject. Once the position reaches the limit, the wrapper is stopped.
 */
package unnamed;

import com.dravelin.pixaloop.audio.MediaPlayerWrapper;

import io.reactivex.functions.Consumer;

public final class MediaPlayerProgressConsumer implements Consumer {
    public final MediaPlayerWrapper player;
    public final long limitMs;

    public MediaPlayerProgressConsumer(MediaPlayerWrapper mediaPlayerWrapper, long limitMs) {
        this.player = mediaPlayerWrapper;
        this.limitMs = limitMs;
    }

    public final void accept(Object obj) {
        MediaPlayerWrapper mediaPlayerWrapper = this.player;
        long limitMs = this.limitMs;
        Long tick = (Long) obj;
        long currentPosition = (long) mediaPlayerWrapper.player.getCurrentPosition();
        // For example, with limitMs at 5000, a position of 4990 is emitted. A position of 5000
        // stops playback and emits nothing.
        if (currentPosition < limitMs) {
            mediaPlayerWrapper.positionSubject.onNext(Long.valueOf(currentPosition));
        } else {
            mediaPlayerWrapper.stop();
        }
    }
}
