/*
 * Wraps an Android MediaPlayer for main-thread playback of one file, tracking its lifecycle in
 * boolean flags and publishing playing state and position through BehaviorSubjects. loadSource
 * resets the player and sets the data source. play then installs a prepared listener carrying the
 * start and end positions and prepares synchronously. stop and reset rewind the published state,
 * and dispose resets, completes both subjects and releases the player. play, loadSource, reset and
 * stop check that they run on the main thread and fail their state check once the wrapper is
 * disposed.
 */
package com.dravelin.pixaloop.audio;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.pixaloop.util.Disposable;
import com.dravelin.pixaloop.util.FileUtils;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

import unnamed.MediaPlayerCompletionListener;
import unnamed.PlayerPreparedListener;

@MainThread
public class MediaPlayerWrapper implements Disposable {

  public final MediaPlayer player;

  /**
   * Both replay their latest value to new subscribers, start at false and 0, and are completed
   * only in dispose.
   */
  public final BehaviorSubject<Boolean> playingState;
  public final BehaviorSubject<Long> positionSubject;

  @Nullable public LambdaObserver progressObserver;

  /**
   * shouldReset is set once a data source is in place, so reset() only calls MediaPlayer.reset
   * when there is a source to drop.
   */
  public boolean shouldReset;
  /**
   * stop() only calls MediaPlayer.stop while isPrepared is set.
   */
  public boolean isPrepared;
  public boolean isStopped;
  public boolean isDisposed;

  @Inject
  public MediaPlayerWrapper() {
      MediaPlayer player = new MediaPlayer();
    playingState = BehaviorSubject.createDefault(false);
    positionSubject = BehaviorSubject.createDefault(0L);
    shouldReset = false;
    isPrepared = false;
    isStopped = false;
    isDisposed = false;

    MainThreadUtils.assertMainThread();
    this.player = player;
  }

  public static class MediaPlayerIllegalStateException extends Exception {
    public MediaPlayerIllegalStateException(Throwable throwable) {
      super(throwable);
    }
  }

  /** Formats the player state flags for logging. */
  public final String describeState() {
    return String.format(Locale.ENGLISH,
        "isPrepared: [%b], isStopped: [%b], isPlaying: [%b], shouldReset: [%b], isDisposed: [%b]",
        isPrepared,
        isStopped,
        player.isPlaying(),
        shouldReset,
        isDisposed);
  }

  /** Marks playback as not playing, drops the progress observer and rewinds the position. */
  public final void resetPlaybackState() {
    playingState.onNext(false);
    disposeProgressObserver();
    positionSubject.onNext(0L);
  }

  @Override
  public final void dispose() {
    if (isDisposed) {
      return;
    }
    // reset emits false and position 0 before the subjects complete, so subscribers see the
    // stopped state last.
    reset();
    positionSubject.onComplete();
    playingState.onComplete();
    player.release();
    isDisposed = true;
  }

  public final void play(
      long startPosition, long endPosition) throws MediaPlayerIllegalStateException, IOException {
    MainThreadUtils.assertMainThread();
    Preconditions.checkState(!isDisposed);
    Preconditions.checkArgument(startPosition >= 0);
    Preconditions.checkArgument(endPosition > 0);

    if (player.isPlaying()) {
      Timber.tag("MediaPlayerWrapper").e("play called while already playing. Doing nothing");
      return;
    }

    // An earlier progress observer is disposed so that it doesn't keep running into the new
    // playback.
    disposeProgressObserver();
    isStopped = false;
    // The listener is set before prepare() so that the prepared callback carries the requested
    // positions.
    player.setOnPreparedListener(
        new PlayerPreparedListener(
            this, startPosition, endPosition));

    try {
      player.prepare();
    } catch (IOException e) {
      Timber.tag("MediaPlayerWrapper").e(e, "Media player prepare failed.");
      throw e;
    } catch (IllegalStateException e) {
      Timber.tag("MediaPlayerWrapper").e(e, "Media player prepare called from an illegal state: [%s].", describeState());
      throw new MediaPlayerIllegalStateException(e);
    }
  }

  public final void loadSource(
      @Nonnull String filePath) throws MediaPlayerIllegalStateException, IOException {
    MainThreadUtils.assertMainThread();
    Preconditions.checkState(!isDisposed);
    Preconditions.checkArgument(!Strings.isNullOrEmpty(filePath));

    // Stops playback and drops any previous source, because setDataSource is only accepted by an
    // idle player.
    reset();
    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    player.setAudioAttributes(
        new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build());
    player.setOnCompletionListener(new MediaPlayerCompletionListener(this));

    // The source is closed when the block ends, and shouldReset is set only after setDataSource
    // succeeds.
    try (ReadableSource source = FileUtils.openSource(filePath)) {
      player.setDataSource(source.fileDescriptor, source.offset, source.length);
      shouldReset = true;
    } catch (IOException | IllegalArgumentException e) {
      Timber.tag("MediaPlayerWrapper").e(e, "Error loading audio from path %s.", filePath);
      throw e;
    } catch (IllegalStateException e) {
      Timber.tag("MediaPlayerWrapper").e(e, "Media player setDataSource called from an illegal state: [%s].", describeState());
      throw new MediaPlayerIllegalStateException(e);
    }
  }

  public final void disposeProgressObserver() {
    LambdaObserver observer = progressObserver;
    if (observer != null) {
      DisposableHelper.dispose(observer);
      progressObserver = null;
    }
  }

  /** Resets the media player's reference to the source file. */
  public final void reset() {
    MainThreadUtils.assertMainThread();
    Preconditions.checkState(!isDisposed);

    // Stopping comes first so that the published state is cleared before MediaPlayer.reset runs.
    stop();

    if (shouldReset) {
      player.reset();
      shouldReset = false;
    }
  }

  /** Stops the audio from playing. Preserves reference to the source file. */
  public final void stop() {
    MainThreadUtils.assertMainThread();
    Preconditions.checkState(!isDisposed);

    resetPlaybackState();

    // After stop the player must be prepared again, so isPrepared is cleared even if it was
    // already false.
    if (isPrepared) {
      player.stop();
    }

    isPrepared = false;
    isStopped = true;
  }
}
