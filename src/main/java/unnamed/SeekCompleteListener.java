/*
 * Starts playback once a seek completes, then begins polling progress toward an end position.
 * Unless the wrapper was stopped, it starts the player, emits true on the playing state and
 * replaces any earlier progress observer. The new observer is a progress consumer subscribed to a
 * 10 ms interval that ticks on the computation scheduler and is delivered on the main thread.
 */
package unnamed;

import android.media.MediaPlayer;

import com.dravelin.pixaloop.audio.MediaPlayerWrapper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final MediaPlayerWrapper mediaPlayerWrapper;
    public final long endPosition;

    public SeekCompleteListener(MediaPlayerWrapper mediaPlayerWrapper, long endPosition) {
        this.mediaPlayerWrapper = mediaPlayerWrapper;
        this.endPosition = endPosition;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        MediaPlayerWrapper wrapper = this.mediaPlayerWrapper;
        long endPosition = this.endPosition;
        if (wrapper.isStopped) {
            Timber.tag("MediaPlayerWrapper").d("Was stopped before getting a chance to play.");
        } else {
            wrapper.player.start();
            wrapper.playingState.onNext(Boolean.TRUE);
            // The old observer is disposed before the field is overwritten; otherwise its
            // reference would be lost while its subscription kept running.
            wrapper.disposeProgressObserver();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The first tick comes after 10 ms and later ticks every 10 ms; the max with 0 keeps
            // both delays non-negative.
            wrapper.progressObserver = (LambdaObserver) new ObservableInterval(Math.max(0L, 10L), Math.max(0L, 10L), unit, scheduler)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaPlayerProgressConsumer(wrapper, endPosition));
        }
    }
}
