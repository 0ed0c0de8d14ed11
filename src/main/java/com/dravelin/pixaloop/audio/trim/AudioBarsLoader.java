/*
 * Loads amplitude bars for an audio file and feeds them into the given BehaviorSubject. It resets
 * the shared AudioBarsProvider and gives it a fresh AsyncAudioReader prepared on the provider's
 * handler. It then starts the decoder and passes each decoded sample chunk through an
 * AudioBarsTimeHandler wrapping a SampleProcessor. Mapped results, errors and completion are
 * passed on to the subject, and the subscription is stored in the provider's analysisObserver.
 */
package com.dravelin.pixaloop.audio.trim;

import com.google.common.base.Preconditions;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.pixaloop.audio.AsyncAudioReader;
import com.dravelin.pixaloop.util.FileUtils;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import unnamed.SubjectForwarder;

public final class AudioBarsLoader implements Runnable {
    public final String path;
    public final BehaviorSubject subject;
    public final long barDurationUs;
    public final long startTimeUs;
    public final long endTimeUs;
    public final AudioBarsProvider service;

    public AudioBarsLoader(AudioBarsProvider service, String path, BehaviorSubject subject, long barDurationUs,
            long endTimeUs) {
        this.service = service;
        this.path = path;
        this.subject = subject;
        this.barDurationUs = barDurationUs;
        // Bars are always collected from time zero; only the end time comes from the caller.
        this.startTimeUs = 0;
        this.endTimeUs = endTimeUs;
    }

    @Override
    public final void run() {
        AudioBarsProvider service = this.service;
        String path = this.path;
        BehaviorSubject subject = this.subject;
        long barDurationUs = this.barDurationUs;
        long startTimeUs = this.startTimeUs;
        long endTimeUs = this.endTimeUs;
        // release is called before the new reader is assigned, so whatever it clears belongs to
        // the previous load, not this one.
        service.release();
        service.audioReader = new AsyncAudioReader();
        try {
            ReadableSource source = FileUtils.openReadableSource(path);
            try {
                service.audioReader.prepare(source, service.handler);
            } catch (Throwable prepareError) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    prepareError.addSuppressed(closeError);
                }
                throw prepareError;
            }
            source.close();
        } catch (Exception e) {
            Timber.Forest.tag("AudioBarsProvider");
            Timber.Forest.e(e, "Error while preparing AsyncAudioReader.");
            // On failure the reader is released and the error goes to the subject, so subscribers
            // get onError and no bars.
            service.audioReader.release();
            subject.onError(e);
            return;
        }
        AsyncAudioReader asyncAudioReader = service.audioReader;
        // The last argument is the interleaved sample count per bar, ceil(sampleRate ×
        // barDurationUs / 1,000,000) × channelCount; for example 44100 Hz, 50,000 µs and 2
        // channels give 2205 × 2 = 4410.
        AudioBarsProvider.SampleProcessor sampleProcessor = new AudioBarsProvider.SampleProcessor(startTimeUs, endTimeUs,
                barDurationUs, ((int) Math.ceil(((double) asyncAudioReader.sampleRate) * (((double) barDurationUs)
                        / ((double) TimeUnit.SECONDS.toMicros(1L))))) * asyncAudioReader.channelCount);
        AsyncAudioReader startedReader = service.audioReader;
        Preconditions.checkState(!startedReader.released);
        Preconditions.checkState(startedReader.prepared);
        // The decoder starts before the subscription below, and samplesSubject is a
        // BehaviorSubject, so a chunk emitted in between reaches the map only if it is still the
        // latest one at subscribe time.
        startedReader.decoder.start();
        BehaviorSubject samplesSubject = startedReader.samplesSubject;
        AudioBarsTimeHandler audioBarsTimeHandler = new AudioBarsTimeHandler(sampleProcessor);
        Objects.requireNonNull(samplesSubject);
        ObservableMap observableMap = new ObservableMap(samplesSubject, audioBarsTimeHandler);
        Objects.requireNonNull(subject);
        LambdaObserver lambdaObserver = new LambdaObserver(new SubjectForwarder(subject, 0),
                new SubjectForwarder(subject, 1), new AudioBarsCompletionAction(subject, 1), Functions.emptyConsumer());
        observableMap.subscribe(lambdaObserver);
        service.analysisObserver = lambdaObserver;
    }
}
