/*
 * Bundles every input for one export into a Runnable that drives a MediaEncoder and reports to an
 * RxJava emitter. Percent progress values flow out during rendering, followed by onError or
 * onComplete. The frame meter is started before rendering, gets one timestamp per frame and is
 * reported at the end.
 */
package unnamed;

import com.dravelin.common.video_engine.exporter.ExportOptions;
import com.dravelin.common.video_engine.exporter.Exporter;
import com.dravelin.common.video_engine.exporter.MediaEncoder;
import com.dravelin.common.video_engine.timeline.Timeline;
import com.dravelin.common.video_engine.types.FTVFaceDetectionProvider;
import com.dravelin.common.video_engine.types.FTVMixAndMatchTexturesProvider;
import com.dravelin.common.video_engine.types.FTVRegressedFaceProvider;
import com.dravelin.common.video_engine.types.FTVSoftRegionsAtlasProvider;
import com.dravelin.common.video_engine.types.FTVSyntheticSkinTextureProvider;
import com.dravelin.common.video_engine.utils.FrameRateMeter;
import com.dravelin.common.video_engine.utils.MediaTrack;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;

/**
 * Runs a whole export on the calling thread. It builds an encoder, renders frameCount frames and
 * ends every track. It then always disposes the encoder, logs the frame rate and calls
 * scheduler.shutdown().
 */
public final class ExportTask implements Runnable {
    public final Exporter exporter;
    public final Timeline timeline;
    public final ExportOptions options;
    public final FTVSoftRegionsAtlasProvider.Factory softRegionsFactory;
    public final FTVSyntheticSkinTextureProvider.Factory skinTextureFactory;
    public final FTVFaceDetectionProvider.Factory faceDetectionFactory;
    public final FTVRegressedFaceProvider.Factory regressedFaceFactory;
    public final FTVMixAndMatchTexturesProvider.Factory mixAndMatchFactory;
    public final File outputFile;
    public final FrameRateMeter frameRateMeter;
    /**
     * The number of output frames to render, which is also the divisor for the progress percent.
     */
    public final long frameCount;
    /**
     * Gets percent values and then a terminal event, and every call on it is guarded by
     * isDisposed().
     */
    public final ObservableEmitter<Integer> emitter;
    /**
     * The output frame index is divided by this and rounded up to give the value passed to
     * renderFrame. With 2.0, outputs 0, 1, 2 and 3 render 0, 1, 1 and 2. A stride of 0 gives NaN
     * for frame 0 and infinity after it, which the long cast turns into 0 and Long.MAX_VALUE.
     */
    public final double frameStride;
    public final Scheduler scheduler;

    public ExportTask(
            Exporter exporter,
            Timeline timeline,
            ExportOptions options,
            FTVSoftRegionsAtlasProvider.Factory softRegionsFactory,
            FTVSyntheticSkinTextureProvider.Factory skinTextureFactory,
            FTVFaceDetectionProvider.Factory faceDetectionFactory,
            FTVRegressedFaceProvider.Factory regressedFaceFactory,
            FTVMixAndMatchTexturesProvider.Factory mixAndMatchFactory,
            File outputFile,
            FrameRateMeter frameRateMeter,
            long frameCount,
            ObservableEmitter<Integer> emitter,
            double frameStride,
            Scheduler scheduler
    ) {
        this.exporter = exporter;
        this.timeline = timeline;
        this.options = options;
        this.softRegionsFactory = softRegionsFactory;
        this.skinTextureFactory = skinTextureFactory;
        this.faceDetectionFactory = faceDetectionFactory;
        this.regressedFaceFactory = regressedFaceFactory;
        this.mixAndMatchFactory = mixAndMatchFactory;
        this.outputFile = outputFile;
        this.frameRateMeter = frameRateMeter;
        this.frameCount = frameCount;
        this.emitter = emitter;
        this.frameStride = frameStride;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        final ExportTask exportTask = this;

        Exporter exporter = exportTask.exporter;
        Timeline timeline = exportTask.timeline;
        ExportOptions exportOptions = exportTask.options;
        FTVSoftRegionsAtlasProvider.Factory softRegionsFactory = exportTask.softRegionsFactory;
        FTVSyntheticSkinTextureProvider.Factory skinTextureFactory = exportTask.skinTextureFactory;
        FTVFaceDetectionProvider.Factory faceDetectionFactory = exportTask.faceDetectionFactory;
        FTVRegressedFaceProvider.Factory regressedFaceFactory = exportTask.regressedFaceFactory;
        FTVMixAndMatchTexturesProvider.Factory mixAndMatchFactory = exportTask.mixAndMatchFactory;
        File outputFile = exportTask.outputFile;
        FrameRateMeter frameRateMeter = exportTask.frameRateMeter;
        long frameCount = exportTask.frameCount;
        ObservableEmitter<Integer> obs = exportTask.emitter;
        double frameStride = exportTask.frameStride;
        Scheduler scheduler = exportTask.scheduler;
        // This check sits before the try. A null exporter therefore throws out of run itself, with
        // no onError, no onComplete and no scheduler.shutdown().
        Objects.requireNonNull(exporter);
        // This stays null until the build succeeds, so finally skips dispose when
        // buildMediaEncoderWithFallback throws.
        MediaEncoder mediaEncoder = null;
        try {
            mediaEncoder = exporter.buildMediaEncoderWithFallback(
                    timeline,
                    exportOptions,
                    softRegionsFactory,
                    skinTextureFactory,
                    faceDetectionFactory,
                    regressedFaceFactory,
                    mixAndMatchFactory,
                    outputFile
            );

            // The start is taken after the encoder is built, so encoder setup falls outside the
            // measured span.
            frameRateMeter.startTimeMs = frameRateMeter.clock.uptimeMillis();
            long i = 0;

            // The loop checks obs.isDisposed() before each frame and stops early when it is true. Tracks
            // are still ended after an early stop.
            while (i < frameCount) {
                if (obs.isDisposed()) {
                    break;
                }

                // Progress uses i before the increment. With frameCount 4 it reports 0, 25, 50 and
                // 75, never 100. With 3 it reports 0, 34 and 67.
                double d = (double) i;
                mediaEncoder.renderFrame((long) Math.ceil(d / frameStride));
                frameRateMeter.frameTimesMs.add(Long.valueOf(frameRateMeter.clock.uptimeMillis()));
                // This is checked again after rendering, because the subscriber may have disposed
                // while the frame was drawn.
                if (!obs.isDisposed()) {
                    // Progress in percent
                    obs.onNext((int) Math.ceil((d * 100.0) / frameCount));
                }

                i++;
            }
            // Each track gets signalEndOfStream before its drainTrack call with true, in index
            // order.
            for (int trackIndex = 0; trackIndex < mediaEncoder.tracks.size(); trackIndex++) {
                MediaTrack track = mediaEncoder.tracks.get(trackIndex);
                track.signalEndOfStream();
                mediaEncoder.drainTrack(track, trackIndex, true);
            }
        } catch (Exception e) {
            // Errors reach the observer only while obs.isDisposed() is false; otherwise they are only
            // logged.
            if (!obs.isDisposed()) {
                obs.onError(e);
            } else {
                Timber.tag("Exporter");
                Timber.e(e, "Error during export process after observer has been disposed", new Object[0]);
            }
        } finally {
            if (mediaEncoder != null) {
                mediaEncoder.dispose();
            }
            Timber.tag("Exporter");
            // The meter result is logged after failures and early stops as well.
            Timber.i("Frame Rate Meter %s", new Object[]{frameRateMeter.computeResult()});
            // With an emitter from Observable.create, onError disposes it, so this check then
            // skips onComplete after an error.
            if (!obs.isDisposed()) {
                obs.onComplete();
            }
            scheduler.shutdown();
        }
    }
}
