/*
 * Serves two unrelated roles, chosen by the type of its target. As a timeline listener it takes an
 * AudioTrimFragment and turns a move of the visible center into a reset of the trim position. As
 * an Rx map function it takes a SampleProcessor and turns each decoded short[] chunk into the bar
 * list collected so far. The processor keeps its counters between calls, so chunks must reach one
 * processor in decode order.
 */
package com.dravelin.pixaloop.audio.trim;

import com.dravelin.common.render.types.TimeRange;
import com.dravelin.common.timeline.OnTimeChangedListener;
import com.dravelin.common.timeline.TimeChangedEvent;
import com.dravelin.common.utils.android.MainThreadUtils;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class AudioBarsTimeHandler implements Function, OnTimeChangedListener {
    public final Object target;

    public AudioBarsTimeHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onTimeChanged(TimeChangedEvent timeChangedEvent) {
        AudioTrimFragment audioTrimFragment = (AudioTrimFragment) this.target;
        AudioTrimViewModel audioTrimViewModel = audioTrimFragment.viewModel;
        long lastPosition = audioTrimFragment.lastPosition;
        Objects.requireNonNull(audioTrimViewModel);
        MainThreadUtils.assertMainThread();
        AudioTrimUIModel uiModel = audioTrimViewModel.getUiModel();
        if (uiModel == null) {
            Timber.Forest.tag("AudioTrimViewModel");
            Timber.Forest.e("onTimeChanged called while currentUIModel is null. Ignoring event.");
            return;
        }
        // Only a change of the visible center causes a reset; events that leave the center
        // unchanged are ignored.
        if (timeChangedEvent.getTimelineModel().getVisibleCenter() != timeChangedEvent.getPreviousTimelineModel().getVisibleCenter()) {
            TimeRange visibleRange = timeChangedEvent.getTimelineModel().getVisibleTimeRange();
            // Shifts the new visible range by lastPosition. The start is converted from
            // microseconds to milliseconds before seeking.
            long startUs = visibleRange.getStartUs() + lastPosition;
            audioTrimViewModel.unusedTime = visibleRange.getEndUs() - lastPosition;
            // Example: a visible start of 2,000,000 µs and lastPosition 500,000 give 2,500,000 µs,
            // or 2500 ms; the conversion drops any sub-millisecond remainder.
            long millis = TimeUnit.MICROSECONDS.toMillis(startUs);
            audioTrimViewModel.setUiModel(uiModel.toBuilder().resetPosition(millis).build());
        }
    }

    @Override
    public final Object apply(Object input) {
        AudioBarsProvider.SampleProcessor sampleProcessor = (AudioBarsProvider.SampleProcessor) this.target;
        short[] samples = (short[]) input;
        Objects.requireNonNull(sampleProcessor);
        long length = (long) (samples.length * sampleProcessor.samplesPerBar);
        boolean notPastEnd = sampleProcessor.midpointUs <= sampleProcessor.endTime;
        long chunkEndUs = sampleProcessor.midpointUs + length;
        // Chunks wholly outside the window, either starting after endTime or ending before
        // startTime, are not scanned and only advance midpointUs by the chunk length.
        if (!(notPastEnd && chunkEndUs >= sampleProcessor.startTime)) {
            sampleProcessor.midpointUs = chunkEndUs;
        } else {
            // Tracks the peak of every 8th sample and emits a bar whenever the countdown reaches zero.
            int index = sampleProcessor.sampleIndex;
            while (index < samples.length) {
                sampleProcessor.barIndex = Math.max(Math.abs((int) samples[index]), sampleProcessor.barIndex);
                if (--sampleProcessor.remainingSamples == 0) {
                    long barTimeUs = sampleProcessor.midpointUs;
                    // A bar is kept only if its time lies within startTime..endTime inclusive; in
                    // either case the time advances by one bar and the peak resets.
                    if (barTimeUs >= sampleProcessor.startTime && barTimeUs <= sampleProcessor.endTime) {
                        sampleProcessor.bars.add(new AutoValue_AudioBar((short) sampleProcessor.barIndex, barTimeUs));
                    }
                    sampleProcessor.midpointUs += sampleProcessor.durationUs;
                    sampleProcessor.remainingSamples = sampleProcessor.barCount;
                    sampleProcessor.barIndex = 0;
                }
                index += 8;
            }
            // The stride overshoot carries into the next chunk: with 100 samples and sampleIndex
            // 0, indices 0 to 96 are read and index ends at 104, so the next chunk starts at its
            // index 4.
            sampleProcessor.sampleIndex = index - samples.length;
        }
        // The built list is returned for every chunk, skipped ones included, so downstream
        // receives the accumulated bars each time.
        return sampleProcessor.bars.build();
    }
}
