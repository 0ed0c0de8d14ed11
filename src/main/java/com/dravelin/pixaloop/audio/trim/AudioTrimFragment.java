/*
 * Shows the trim screen for the asset selected in the shared MusicImportViewModel: a waveform
 * timeline, time texts, play and done buttons, and one button per trim duration. The fragment
 * keeps no trim state of its own, and onViewCreated binds every view as an observer of
 * viewModel.uiModel, so each new model snapshot redraws the views. Timeline touches stop playback,
 * and restartPlaybackIfAllowed resumes it once the gesture ends. Choosing a duration rebuilds the
 * model with regrouped bars and a clamped start.
 */
package com.dravelin.pixaloop.audio.trim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Longs;
import com.dravelin.common.timeline.OnTouchEventListener;
import com.dravelin.common.timeline.TimelineView;
import com.dravelin.common.utils.android.MainThreadUtils;
import com.dravelin.common.utils.android.OnSingleClickListener;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.analytics.ScreenAnalyticsObserver;
import com.dravelin.pixaloop.di.helper.PixaloopDaggerFragment;
import com.dravelin.pixaloop.imports.music.MusicImportViewModel;
import com.dravelin.pixaloop.imports.music.MusicImportViewModelFactory;
import com.dravelin.pixaloop.util.AnimationHelper;
import com.dravelin.pixaloop.util.ui.ViewUtils;

import java.util.Collections;
import java.util.Objects;

import javax.inject.Inject;

import unnamed.AudioTrimViewConsumer;

public class AudioTrimFragment extends PixaloopDaggerFragment {

  @Inject public AnalyticsEventManager analyticsEventManager;
  @Inject public AudioTrimViewModelFactory viewModelFactory;
  @Inject public MusicImportViewModelFactory musicImportViewModelFactory;

  public AudioTrimViewModel viewModel;
  public MusicImportViewModel musicImportViewModel;

  // Views
  public TimelineView timelineView;
  public TimelineAudioBarLayer audioBarLayer;

  public static final int defaultIndex = 0;

  /**
   * -1 means no index; onDestroyView sets both back to -1, so a recreated view starts without one.
   */
  public int selectedDurationIndex = -1;
  public int activeDurationIndex = -1;
  public long lastPosition;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ScreenAnalyticsObserver.register(this, analyticsEventManager, "audio_trim");
    // The trim ViewModel is scoped to this fragment, while the music import one is scoped to the
    // activity and so is shared with other fragments there.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(AudioTrimViewModel.class);
    musicImportViewModel =
        ViewModelProviders.of(requireActivity(), musicImportViewModelFactory)
            .get(MusicImportViewModel.class);
  }

  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    return AnimationHelper.createAnimation(enter, nextAnim, this, null);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_audio_trim, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final TextView startTimeTextView = view.findViewById(R.id.text_audio_trim_time);
    // Observers use the view lifecycle owner, so they detach when the view is destroyed and do not
    // pile up when onViewCreated runs again.
    viewModel.uiModel.observe(getViewLifecycleOwner(), new AudioTrimViewBinder(startTimeTextView, 0));

    final TextView durationView = view.findViewById(R.id.text_audio_trim_duration);
    viewModel.uiModel.observe(getViewLifecycleOwner(), new AudioTrimViewBinder(durationView, 1));

    final View doneTrimming = view.findViewById(R.id.button_done_audio_trim);
    doneTrimming.setOnClickListener(OnSingleClickListener.wrap(new AudioTrimClickListener(this, 0)));

    viewModel.uiModel.observe(getViewLifecycleOwner(), new AudioTrimViewBinder(doneTrimming, 2));

    final View playButton = view.findViewById(R.id.button_play_audio_trim);
    final View playIndication = view.findViewById(R.id.image_play_audio_trim);
    playButton.setOnClickListener(new AudioTrimClickListener(this, 1));

    viewModel.uiModel.observe(getViewLifecycleOwner(), new TrimButtonsObserver(this, playButton, playIndication));

    timelineView = view.findViewById(R.id.audiotrim_timeline_view);
    timelineView.setDrawEdges(false);
    audioBarLayer = new TimelineAudioBarLayer(requireContext());
    timelineView.setTimelineLayers(Collections.singletonList(audioBarLayer));
    timelineView.setOnTimeChangedListener(new AudioBarsTimeHandler(this));
    timelineView.setOnTouchEventListener(audioBarsScrollHandler);
    ViewUtils.runOnGlobalLayout(view, new AudioTrimViewConsumer(this));

    viewModel.uiModel.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));

    bindDurationButton(view.findViewById(R.id.button_duration_6s), TrimDuration.SIX_SECONDS);
    bindDurationButton(view.findViewById(R.id.button_duration_12s), TrimDuration.TWELVE_SECONDS);
    bindDurationButton(
        view.findViewById(R.id.button_duration_24s), TrimDuration.TWENTY_FOUR_SECONDS);
    bindDurationButton(
        view.findViewById(R.id.button_duration_48s), TrimDuration.FORTY_EIGHT_SECONDS);
    bindDurationButton(view.findViewById(R.id.button_duration_60s), TrimDuration.SIXTY_SECONDS);

    musicImportViewModel.selectedAsset.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
    viewModel.actions.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    selectedDurationIndex = -1;
    activeDurationIndex = -1;

    // The ViewModel and its player outlive this view, so the player is reset here while the
    // ViewModel keeps its model for the next view.
    viewModel.player.reset();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops sound when the screen leaves the foreground; it starts again only through a later
    // restartPlaybackIfAllowed call.
    viewModel.stopPlayback();
  }

  /**
   * The touching and scrolling flags set here make up isInteracting; restartPlaybackIfAllowed does
   * nothing until both are false, so playback resumes on whichever of touch-up or scroll end comes
   * last.
   */
  private final OnTouchEventListener audioBarsScrollHandler =
      new OnTouchEventListener() {
        @Override
        public void onTouchUp() {
          viewModel.touching = false;
          viewModel.restartPlaybackIfAllowed();
        }

        @Override
        public void onScrollStart() {
          viewModel.scrolling = true;
        }

        @Override
        public void onScrollEnd() {
          viewModel.scrolling = false;
          viewModel.restartPlaybackIfAllowed();
        }

        @Override
        public void onTouchDown() {
          viewModel.touching = true;
          viewModel.scrolling = false;
          // Once true, trimmed stays true; it also becomes true when audio was playing at
          // touch-down, which lets playback resume after the gesture.
          viewModel.trimmed = viewModel.trimmed || viewModel.getUiModel().isPlaying();
          viewModel.stopPlayback();

          if (timelineView != null) {
            // Stops parent views from taking over the gesture, so the drag keeps reaching the
            // timeline.
            timelineView.getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
      };

  /**
   * A click calls onDurationSelected, the label shows the duration's seconds, and a
   * DurationButtonObserver on uiModel gets the view, the duration and its length in milliseconds.
   */
  public void bindDurationButton(@NonNull View view, @NonNull TrimDuration duration) {
    view.setOnClickListener(clicked -> onDurationSelected(this, duration));

    TextView textView = view.findViewById(R.id.text_duration_button_seconds);
    textView.setText(
        requireContext()
            .getString(R.string.audio_trim_duration_button_text, duration.seconds));

    long durationMs = duration.getDurationMillis();
    viewModel.uiModel.observe(getViewLifecycleOwner(), new DurationButtonObserver(view, duration, durationMs));
  }

  /**
   * The assert enforces the main thread, because the result goes through setUiModel and
   * LiveData.setValue. Playback stops first, then the model gets the duration, a new start and the
   * regrouped bars.
   */
  public static void onDurationSelected(AudioTrimFragment fragment, TrimDuration duration) {
    AudioTrimViewModel viewModel = fragment.viewModel;
    MainThreadUtils.assertMainThread();
    Objects.requireNonNull(duration);
    viewModel.stopPlayback();
    // One displayed bar per (seconds / 6) loaded bars.
    int barsPerGroup = (int) (duration.seconds / 6L);
    // Regrouping starts from viewModel.bars, the full loaded list, and not from the model's
    // current bars, so switching durations back and forth never merges bars twice.
    ImmutableList<AudioBar> resampledBars = AudioTrimUtils.resampleBars(viewModel.bars, barsPerGroup);
    AudioTrimUIModel audioInfo = viewModel.getUiModel();
    // E.g. a 30000 ms track with a 12000 ms duration gives a maximum start of 18000.
    long maxStartTime = audioInfo.getFullAudioDurationMs() - duration.getDurationMillis();
    // The position is kept if it still fits: with the 18000 maximum above, 20000 becomes 18000 and
    // 5000 stays. Guava throws IllegalArgumentException when the maximum is negative.
    long startTime = Longs.constrainToRange(audioInfo.getPosition(), 0L, maxStartTime);
    // resetPosition moves both position and startTime to the clamped start.
    viewModel.setUiModel(
        audioInfo.toBuilder()
            .resetPosition(startTime)
            .setDuration(duration)
            .setBars(resampledBars)
            .build());
  }
}
