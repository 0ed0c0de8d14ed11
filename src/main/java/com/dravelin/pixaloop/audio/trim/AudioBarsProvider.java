/*
 * Owns a dedicated "AudioThread" HandlerThread and its Handler, onto which other code posts audio
 * work such as bar loading. The audioReader and analysisObserver fields hold that in-flight work
 * so that release can cancel it. Release is meant to run on the audio thread, and dispose arranges
 * that by posting it before stopping the looper. SampleProcessor carries the counters for turning
 * a window of audio samples into a list of bars.
 */
package com.dravelin.pixaloop.audio.trim;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.audio.AsyncAudioReader;
import com.dravelin.pixaloop.util.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import javax.inject.Inject;

public class AudioBarsProvider implements Disposable {

  public final Handler handler;
  @Nullable public LambdaObserver analysisObserver;
  @Nullable public AsyncAudioReader audioReader;

  @Inject
  public AudioBarsProvider() {
    final HandlerThread audioThread = new HandlerThread("AudioThread");
    audioThread.start();
    this.handler = new Handler(audioThread.getLooper());
  }

  @Override
  public void dispose() {
    // quitSafely still delivers messages that are already due, so the posted release runs before
    // the thread stops; anything posted after this point is dropped.
    handler.post(this::release);
    handler.getLooper().quitSafely();
  }

  public void release() {
    if (audioReader != null) {
      audioReader.cancel();
      audioReader = null;
    }
    if (analysisObserver != null) {
      DisposableHelper.dispose(analysisObserver);
      analysisObserver = null;
    }
  }

  public static class SampleProcessor {
    public final ImmutableList.Builder<AudioBar> bars;
    public final long durationUs;
    public final int barCount;
    public final float samplesPerBar;
    public final long startTime;
    public final long endTime;

    public int barIndex;
    public int sampleIndex;
    public int remainingSamples;
    public long midpointUs;

    public SampleProcessor(long startTime, long lengthUs, long durationUs, int barSampleCount) {
      bars = ImmutableList.builder();
      barIndex = 0;
      sampleIndex = 0;

      this.startTime = startTime;
      endTime = startTime + lengthUs;
      this.durationUs = durationUs;
      // Every 8th sample is read, rounded down: 4410 samples give 551. A count under 8 gives 0, so
      // the float division below yields Infinity, or NaN when durationUs is 0.
      barCount = Math.floorDiv(barSampleCount, 8);
      // E.g. a durationUs of 6,000,000 spread over 551 bars gives about 10889.29 per bar.
      samplesPerBar = (float) durationUs / barCount;
      remainingSamples = barCount;
      midpointUs = durationUs / 2;
    }
  }
}
