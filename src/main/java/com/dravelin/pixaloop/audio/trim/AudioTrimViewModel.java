/*
 * Holds the audio trim screen's state across view recreation. The whole state sits in uiModel as
 * an immutable AudioTrimUIModel replaced through setUiModel, while actions carries one-off UI
 * actions such as error toasts. loadAsset seeds a default model and points the player at the
 * asset's file. It then posts an AudioBarsLoader to the provider's audio thread and receives the
 * bars back on the main thread. onCleared tears down the provider's thread, the player and the
 * subscriptions.
 */
package com.dravelin.pixaloop.audio.trim;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.audio.MediaPlayerWrapper;
import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.ui.ui_actions.ToastShower;
import com.dravelin.pixaloop.ui.ui_actions.UIActionable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@MainThread
public class AudioTrimViewModel extends ViewModel {
  @SuppressLint("StaticFieldLeak")
  public final Context appContext;

  public final AudioBarsProvider barsProvider;
  /**
   * The current bar-loading subscription; loadAsset disposes any earlier one before starting, and
   * onCleared disposes the last one.
   */
  @Nullable public LambdaObserver sampleObserver;
  public final MediaPlayerWrapper player;

  public final CompositeDisposable disposables = new CompositeDisposable();

  public final MutableLiveData<UIActionable> actions = new MutableLiveData<>();

  public boolean touching = false;
  public boolean scrolling = false;
  public long unusedTime = -1;
  public final MutableLiveData<AudioTrimUIModel> uiModel = new MutableLiveData<>();
  /**
   * Gates restartPlaybackIfAllowed; it starts false and is set by the fragment's touch-down
   * handler.
   */
  public boolean trimmed = false;
  /**
   * The full bar list for the loaded asset, cleared on each new load and in onCleared; the
   * fragment regroups it for each duration.
   */
  public ImmutableList<AudioBar> bars = ImmutableList.of();

  public AudioTrimViewModel(
          @NonNull Context appContext,
          @NonNull AudioBarsProvider barsProvider,
          @NonNull MediaPlayerWrapper player) {
    this.appContext = Objects.requireNonNull(appContext).getApplicationContext();
    this.barsProvider = Objects.requireNonNull(barsProvider);
    this.player = Objects.requireNonNull(player);
    // observeOn moves both player streams onto the main thread, matching the class's @MainThread
    // contract.
    disposables.add(player.positionSubject.hide()
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ViewModelConsumer(this, 0)));
    disposables.add(player.playingState.distinctUntilChanged()
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ViewModelConsumer(this, 1)));
  }

  @Override
  public void onCleared() {
    barsProvider.dispose();
    player.dispose();
    disposables.dispose();
    if (sampleObserver != null) {
      DisposableHelper.dispose(sampleObserver);
      sampleObserver = null;
    }
    bars = ImmutableList.of();
  }

  public AudioTrimUIModel getUiModel() {
    // Null until the first setUiModel; getDuration and restartPlaybackIfAllowed handle that case.
    return uiModel.getValue();
  }

  public TrimDuration getDuration() {
    final AudioTrimUIModel audioInfo = getUiModel();

    if (audioInfo == null) {
      return TrimDuration.SIX_SECONDS;
    }

    return audioInfo.getDuration();
  }

  public boolean isInteracting() {
    return touching || scrolling;
  }

  public void loadAsset(@Nullable AssetItem selectedAsset, int widthInPx, int heightInPx) {
    MainThreadUtils.assertMainThread();

    // Does nothing for a missing asset or for a view that has no size yet.
    if (selectedAsset == null || widthInPx <= 0 || heightInPx <= 0) {
      return;
    }

    long durationMs = selectedAsset.getDurationMs();

    // values() returns a new array on each call, so the sort leaves the enum alone. If the
    // durations are 60, 48, 24, 12 and 6 seconds, a 30000 ms asset gets 24; an asset shorter than
    // 6 s throws.
    TrimDuration[] orderedDurations = TrimDuration.values();
    // Descending order: longest to shortest available trim duration.
    Arrays.sort(orderedDurations, Comparator.comparing(TrimDuration::getDurationMillis).reversed());
    // The longest duration that fits in the asset duration.
    TrimDuration defaultDuration =
        Arrays.stream(orderedDurations)
            .filter(duration -> duration.getDurationMillis() <= durationMs)
            .findFirst()
            .orElseThrow(
                () ->
                    new IllegalArgumentException(
                        "durationMs is ["
                            + durationMs
                            + "], less than the shortest trim duration."));

    // The first model is shown before any audio is read: not playing, start and position 0, no
    // bars, and trimmed set to true.
    AudioTrimUIModel.Builder audioTrimUIModelBuilder =
            new AutoValue_AudioTrimUIModel.Builder().setPlaying(false);
    audioTrimUIModelBuilder
            .resetPosition(0)
            .setDuration(defaultDuration)
            .setFullAudioDurationMs(durationMs)
            .setBars(ImmutableList.of())
            .setTrimmed(true);
    setUiModel(audioTrimUIModelBuilder.build());

    String filePath = selectedAsset.getSources().get(0).uri.getPath();
    // A load failure is logged and turned into an error toast action, and bar loading still goes
    // ahead.
    try {
      player.loadSource(filePath);
    } catch (Exception e) {
      Timber.tag("AudioTrimViewModel").e(e, "Failed to set file path: [%s] as audio player's data source.", selectedAsset.toString());
      actions.setValue(ToastShower.generalError());
    }

    // With a 1080 px width, 180 px height, 4 px bars and 2 px spaces, 180 bars fit across.
    // 6,000,000 / (180 / 1080) gives 36,000,000, and dividing that by 180 gives 200,000 µs per
    // bar.
    long totalBarsDurationUs = TimeUnit.SECONDS.toMicros(6L);
    float width = widthInPx;
    float spaceBetweenBars =
            appContext.getResources().getDimension(R.dimen.audiotrim_space_between_bars);
    // Audio time covered by a single bar on the timeline.
    long barDurationUs =
            (long) Math.floor(totalBarsDurationUs / (heightInPx / width)
                    / (int) Math.floor(width
                            / (appContext.getResources().getDimension(R.dimen.audiotrim_bar_width)
                                    + spaceBetweenBars)));
    long durationUs = TimeUnit.MILLISECONDS.toMicros(durationMs);

    // Disposing the earlier load first means a slower previous loader can no longer deliver bars
    // into this asset's list.
    if (sampleObserver != null) {
      DisposableHelper.dispose(sampleObserver);
      sampleObserver = null;
    }
    bars = ImmutableList.of();

    // getPath may return null, which fails this check with IllegalArgumentException.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(filePath));
    Preconditions.checkArgument(durationUs >= 0L);
    Preconditions.checkArgument(barDurationUs >= 0L);
    // Filled on the audio thread by AudioBarsLoader; doFinally runs on completion, error or
    // disposal.
    BehaviorSubject barsSubject = BehaviorSubject.create();
    barsProvider.handler.post(
            new AudioBarsLoader(barsProvider, filePath, barsSubject, barDurationUs, durationUs));

    Observable audioBarsObservable =
            barsSubject
                    .doFinally(new AudioBarsCompletionAction(barsProvider, 0))
                    .hide()
                    .observeOn(AndroidSchedulers.mainThread());

    // RxJava's LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order; the
    // last one does nothing here.
    LambdaObserver finalObserver =
            new LambdaObserver<>(
                    new ViewModelConsumer(this, 2),
                    new ViewModelConsumer(this, 3),
                    new AudioBarsCompletionAction(this, 2),
                    Functions.emptyConsumer());
    audioBarsObservable.subscribe(finalObserver);

    sampleObserver = finalObserver;
  }

  public void restartPlaybackIfAllowed() {
    // No restart happens while a finger is down, while a scroll runs, or before trimmed is set.
    if (isInteracting() || !trimmed) {
      return;
    }
    AudioTrimUIModel audioInfo = getUiModel();
    final long startTime = audioInfo == null ? 0 : audioInfo.getPosition();
    playAudio(startTime, getDuration());
  }

  public void playAudio(long startMs, @NonNull TrimDuration duration) {
    try {
      // Plays the duration in milliseconds from startMs; a failure is logged and shown as an error
      // toast instead of propagating.
      player.play(startMs, duration.getDurationMillis());
    } catch (Exception e) {
      Timber.tag("AudioTrimViewModel").e(e, "Failed to play audio.");
      actions.setValue(ToastShower.generalError());
    }
  }

  public void stopPlayback() {
    player.stop();
  }

  public void setUiModel(@NonNull AudioTrimUIModel uiModel) {
    // LiveData.setValue must be called on the main thread and notifies active observers at once.
    this.uiModel.setValue(uiModel);
  }
}
