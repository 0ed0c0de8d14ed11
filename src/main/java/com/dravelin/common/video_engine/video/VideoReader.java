/*
 * Decodes one track of a ReadableSource into a SurfaceTexture-backed external texture, so callers
 * can ask for the frame at a given time. The constructor opens a MediaExtractor, creates a
 * GLESSurface on the executor, and creates a MediaCodec with MediaCodecListener callbacks and a
 * private HandlerThread's handler. Input callbacks copy extractor samples into free codec buffers
 * and tag each PTS with the extractor generation. Output callbacks then serve a pending seek,
 * drain a flush, or queue decoded frames in decodedFrames. renderFrameAtTime waits for the first
 * output, runs FindBufferFunction on the handler thread, releases the buffer through
 * RenderFunction, and updates the texture on the executor. GL work such as surface creation,
 * updateTexImage and surface release is run on the executor.
 */
package com.dravelin.common.video_engine.video;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.ExternalTexturePointer;
import com.dravelin.common.render.gpu.Matrix4f;
import com.dravelin.common.render.render_types.Size;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.common.utils.media.models.ReadableSourceExt;
import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.common.video_engine.utils.CodecProvider;
import com.dravelin.common.video_engine.utils.CodecUtils;
import com.dravelin.common.video_engine.utils.ThreadUtilsKt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.PriorityQueue;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import timber.log.Timber;


public class VideoReader implements DisposableResource {

    /**
     * Fixed at false, so log drops every message below Log.WARN, including all logDebug output.
     */
    public final boolean verbose = false;

    public final String label;
    public final ReadableSource source;
    public final int trackIndex;
    public final Executor executor;
    public final CodecProvider codecProvider;
    public final long seekTimeUs;
    public final Consumer<VEProblem> problemListener;
    public final String videoName;
    public final HandlerThread handlerThread;
    /**
     * Ordered by BufferInfoComparator, by generation and then by corrected PTS, so frames from an
     * older extractor come out ahead of newer ones.
     */
    public final PriorityQueue<BufferInfo> decodedFrames = new PriorityQueue<>(new BufferInfoComparator());
    /**
     * Input buffer indices the codec has offered but feedInputBuffer has not yet filled; cleared
     * on flush and on recovery, since the old indices no longer belong to the reader.
     */
    public final ArrayDeque<Integer> freeInputBuffers = new ArrayDeque<>();
    /**
     * maps the file PTS of a queued sample to the extractor generation that produced it.
     */
    public final TreeMap<Long, Integer> ptsToGeneration = new TreeMap<>();
    /**
     * Read once from the first extractor; every later codec and surface is built from this same
     * format.
     */
    public final MediaFormat trackFormat;
    /**
     * Runs on handlerThread; the codec listener and the surface's frame-available listener are
     * given this handler, and the search step of renderFrameAtTime is posted to it.
     */
    public final Handler handler;
    public final MediaCodecListener mediaCodecListener;
    /**
     * see {@link #renderFrameAtTime}.
     */
    public @Nullable volatile FrameRequest currentFrameRequest = null;
    /**
     * Set by RenderFunction mode 0; while non-null, further release requests reuse it instead of
     * releasing another buffer.
     */
    public @Nullable CompletableFuture<Boolean> releaseFuture = null;
    /**
     * Non-null while a seek is outstanding; completeSeek requires it and clears it before
     * completing the future.
     */
    public @Nullable CompletableFuture<BufferInfo> seekFuture = null;
    /**
     * Null when creation failed; renderFrameAtTime and RenderFunction then answer false.
     */
    public @Nullable MediaCodec codec;
    /**
     * Replaced by restartCodec, which configures each new codec on the new surface.
     */
    public GLESSurface glSurface;
    /**
     * the presentation time of the first sample, subtracted from the decoded PTS values
     */
    public final long firstSampleTimeUs;
    /**
     * 0 for the first extractor, incremented whenever the extractor is recreated
     */
    public volatile int extractorGeneration;
    public MediaExtractor extractor;
    /**
     * Set when readSampleData finds no more samples; flushCodec keeps it, and only
     * recoverFromError clears it.
     */
    public boolean inputReachedEos = false;
    public boolean outputEndOfStream = false;
    /**
     * Makes feedInputBuffer queue an end-of-stream buffer on its next free buffer instead of a
     * sample.
     */
    public boolean pendingInputEos = false;
    public boolean inputEosSent = false;
    /**
     * While set, every output buffer is dropped until an end-of-stream buffer arrives, after which
     * the codec is flushed and started again.
     */
    public boolean flushPending = false;
    /**
     * Completed by the first output callback; renderFrameAtTime waits on it before searching for a
     * buffer.
     */
    public final CompletableFuture<Void> firstFrameReady = new CompletableFuture<>();
    public Optional<CodecUtils.FrameParameters> pendingSeek = Optional.empty();
    /**
     * Output buffers seen since the seek began; more than 1200 makes the seek fail.
     */
    public int seekFrameCount = 0;
    /**
     * the corrected PTS of the last released frame
     */
    public volatile OptionalLong lastRenderedPtsUs = OptionalLong.empty();

    public VideoReader(
            ReadableSource source,
            Executor executor,
            CodecProvider codecProvider,
            int trackIndex,
            long seekTimeUs,
            Consumer<VEProblem> problemListener,
            String videoName,
            String label
    ) {
        this.source = source;
        this.trackIndex = trackIndex;
        this.executor = executor;
        this.codecProvider = codecProvider;
        this.seekTimeUs = seekTimeUs;
        this.problemListener = problemListener;
        this.videoName = videoName;
        this.label = label;
        // A dedicated looper thread named after the label, so codec callbacks run one at a time
        // off the caller's thread.
        handlerThread = new HandlerThread("VideoReader [" + label + "]");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        extractor = new MediaExtractor();
        mediaCodecListener = new MediaCodecListener();
        try {
            // On failure the extractor and the already started thread are released before
            // rethrowing, since no reader exists yet that could be disposed.
            ReadableSourceExt.applySource(extractor, source);
        }
        catch (IOException e) {
            extractor.release();
            handlerThread.quit();
            throw new RuntimeException(e);
        }
        trackFormat = extractor.getTrackFormat(trackIndex);
        String mime = trackFormat.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            extractor.release();
            handlerThread.quit();
            throw new RuntimeException("MIME type of the video asset could not be determined");
        }

        // create the initial surface on the executor
        glSurface = CompletableFuture.supplyAsync(() -> createSurface(trackFormat), executor).join();

        extractor.selectTrack(trackIndex);
        // Read right after selecting the track, before seeking, so this is the first sample's
        // time, e.g. 1000000 us for a track that starts one second in.
        long ptsFile = extractor.getSampleTime();
        // getSampleTime() returns -1 when no sample is available; use a PTS offset of 0 in that case.
        firstSampleTimeUs = ptsFile == -1 ? 0 : ptsFile;
        extractorGeneration = 0;
        // Starts decoding from the sync sample at or before seekTimeUs, so the codec gets a key
        // frame first.
        extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        try {
            // Created after the surface because the codec is configured on glSurface.surface. A
            // failure leaves codec null and is reported rather than thrown, so the reader is still
            // built but renders nothing.
            codec = createCodec(false);
        } catch (IllegalStateException e) {
            log(Log.ERROR, e, "Failed to create a codec: format=%s", CodecUtils.describeVideoFormat(trackFormat));
            problemListener.accept(new VEProblem.Internal.CodecUnavailable(videoName));
        }
    }

    /**
     * Starts the codec; on failure logs the error and recreates the codec.
     */
    public final void startCodec(@NonNull MediaCodec codec) {
        try {
            codec.start();
        } catch (IllegalStateException e) {
            @Nullable String codecName = getCodecName(codec);
            log(Log.ERROR, e, "Failed to start codec: codec=%s format=%s", codecName == null ? "n/a" : codecName, trackFormat);
            // restartCodec releases this codec and installs a new one in the codec field, so the
            // caller's reference is stale afterwards.
            restartCodec(codec);
        }
    }

    public final void log(int priority, @Nullable Throwable t, String msg, Object... args) {
        // Checked before formatting so suppressed messages cost no String.format call.
        if (!verbose && priority < Log.WARN) {
            return;
        }
        // Locale.ENGLISH keeps number formatting independent of the device locale.
        String message = String.format(Locale.ENGLISH, msg, args);
        Timber.tag("VideoReader").log(priority, t, "%s: %s", label, message);
    }

    public final void logDebug(String msg, Object... args) {
        log(Log.DEBUG, null, msg, args);
    }

    public final @Nullable String getCodecName(@NonNull MediaCodec codec) {
        @Nullable String codecName = CodecUtils.getCodecNameSafe(codec);
        // A null name is both returned and reported as a VideoCodecError, so each call may raise a
        // problem as a side effect.
        if (codecName == null) {
            log(Log.ERROR, null, "Failed to get the name of the codec");
            problemListener.accept(VEProblem.VideoCodecError.INSTANCE);
        }
        return codecName;
    }

    /**
     * @param bufferInfo can be null if the seek failed
     */
    public final void completeSeek(@Nullable BufferInfo bufferInfo) {
        Preconditions.checkState(seekFuture != null, "Completing seek without a future!");
        if (bufferInfo != null) {
            // The log arguments are evaluated even while logging is off, so pendingSeek must be
            // present whenever a non-null buffer is passed.
            logDebug("Completing seek bufferInfo=%s targetPTS=%d foundPTS=%d PTSError=%d",
                    bufferInfo,
                    pendingSeek.get().getTargetFrameTimeUs(),
                    bufferInfo.correctedPtsUs,
                    pendingSeek.get().getTargetFrameTimeUs() - bufferInfo.correctedPtsUs
            );
        }
        else {
            logDebug("Completing seek buffer=null");
        }
        // Seek state and seekFuture are cleared before completing, so stages that run
        // synchronously on completion see no seek pending.
        pendingSeek = Optional.empty();
        seekFrameCount = 0;
        CompletableFuture<BufferInfo> future = Objects.requireNonNull(seekFuture);
        seekFuture = null;
        // complete returns false if the future was already completed, e.g. cancelled by a waiter,
        // and this is treated as a hard error.
        if (!future.complete(bufferInfo)) {
            throw new RuntimeException("Seek future already completed!");
        }
    }

    public final void flushCodec(@NonNull MediaCodec codec) {
        try {
            // A flush failure is reported but not rethrown, and the bookkeeping below is reset
            // either way.
            codec.flush();
        } catch (IllegalStateException e) {
            @Nullable String codecName = getCodecName(codec);
            log(Log.ERROR, e, "Failed to flush the codec: codec=%s format=%s", codecName == null ? "n/a" : codecName, CodecUtils.describeVideoFormat(trackFormat));
            problemListener.accept(VEProblem.VideoCodecError.INSTANCE);
        }
        // Indices and decoded frames from before the flush no longer refer to buffers the reader
        // owns; inputReachedEos is kept, so nothing is fed after the extractor ran out.
        freeInputBuffers.clear();
        decodedFrames.clear();
        this.inputEosSent = false;
        this.outputEndOfStream = false;
    }

    @Override
    public final void dispose() {
        // Skipped once the handler thread has ended.
        if (handlerThread.isAlive()) {
            ThreadUtilsKt.interruptIfWaiting(handlerThread);
            // Pending callbacks are dropped so the teardown posted next is the only work left on
            // the looper.
            handler.removeCallbacksAndMessages(null);
            // Codec, extractor and source are released on the handler thread, which then quits its
            // looper. Only afterwards is the surface released on the executor, where its GL
            // texture lives, and join blocks the caller until both finish.
            CompletableFuture.runAsync(new ReleaseRunnable(this, 1), handler::post)
                    .thenRunAsync(new ReleaseRunnable(glSurface, 0), executor)
                    .join();
        }
    }

    public final long getFrameDurationUs() {
        // Frame period in microseconds from the frame rate, falling back to the operating rate and
        // then to 30 fps; e.g. 30 fps gives round(1e6 / 30) = 33333 and 24 fps gives 41667.
        float fps;
        if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            fps = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        }
        else if (trackFormat.containsKey(MediaFormat.KEY_OPERATING_RATE)) {
            fps = trackFormat.getFloat(MediaFormat.KEY_OPERATING_RATE);
        }
        else {
            fps = 30f;
        }
        return Math.round(1_000_000d / fps);
    }

    public final ExternalTexturePointer getExternalTexture() {
        return glSurface.texturePointer;
    }

    /**
     * Recreates the extractor, resets the reader state and restarts the codec after an error.
     */
    public final void recoverFromError(@NonNull MediaCodec codec) {
        // extractor
        try {
            // The extractor is rebuilt and sought back to seekTimeUs. Bumping the generation tags
            // every sample read from now on, so their output frames sort after anything queued
            // before the error.
            extractor.release();
            extractor = new MediaExtractor();
            ReadableSourceExt.applySource(extractor, source);
            extractor.selectTrack(trackIndex);
            extractorGeneration++;
            extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        } catch (Exception e) {
            log(Log.ERROR, e, "Failed to setup an extractor");
            problemListener.accept(new VEProblem.Internal.ExtractorUnavailable(videoName));
        }
        // reader
        freeInputBuffers.clear();
        decodedFrames.clear();
        inputReachedEos = false;
        outputEndOfStream = false;
        pendingInputEos = false;
        inputEosSent = false;
        flushPending = false;
        pendingSeek = Optional.empty();
        seekFrameCount = 0;
        // seek
        if (seekFuture != null) {
            seekFuture.complete(null);
            seekFuture = null;
        }
        // frame release
        if (releaseFuture != null) {
            releaseFuture.complete(false);
            releaseFuture = null;
        }
        try {
            // A reset failure is only reported; restartCodec then releases this codec anyway and
            // builds a fresh codec and surface.
            codec.reset();
        } catch (IllegalStateException e) {
            log(Log.ERROR, e, "Failed to reset codec");
            problemListener.accept(VEProblem.VideoCodecError.INSTANCE);
        }
        restartCodec(codec);
    }

    public final boolean isCurrentFrame(long ptsUs, CodecUtils.FrameParameters frameParameters) {
        return CodecUtils.isFrameWithinTolerance(ptsUs, getFrameDurationUs(), frameParameters);
    }

    /**
     * @return true if a buffer was queued to the codec
     */
    public final boolean feedInputBuffer(@NonNull MediaCodec codec) {
        // After end of stream is read or queued nothing more is queued; returning false ends the
        // caller's loop.
        if (inputReachedEos) {
            logDebug("processInputBuffer: inputReachedEOF => skip");
            return false;
        }
        if (inputEosSent) {
            logDebug("processInputBuffer: inputEndOfStreamSent => skip");
            return false;
        }
        // Takes the oldest offered index; with none free the loop stops.
        @Nullable Integer bufferIndex = freeInputBuffers.poll();
        if (bufferIndex == null) {
            return false;
        }

        logDebug("processInputBuffer: bufferIndex=%d", bufferIndex);
        // A requested end of stream takes priority over reading more samples.
        if (pendingInputEos) {
            logDebug("processInputBuffer: bufferIndex=%d => EOS", bufferIndex);
            codec.queueInputBuffer(bufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            pendingInputEos = false;
            inputEosSent = true;
            return true;
        }

        @Nullable ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);
        if (inputBuffer == null) {
            log(Log.WARN, null, "processInputBuffer: got null buffer. buffer skipped.");
            return false;
        }
        // A negative size means the extractor has no more samples, which becomes an end-of-stream
        // buffer.
        int chunkSize = extractor.readSampleData(inputBuffer, 0);
        if (chunkSize < 0) {
            logDebug("processInputBuffer: reached EOF => EOS");
            codec.queueInputBuffer(bufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            inputReachedEos = true;
            inputEosSent = true;
            return true;
        }
        // Time and flags are read before advance, which moves to the next sample.
        long fileSamplePts = extractor.getSampleTime();
        int flags = extractor.getSampleFlags();
        boolean hasNextSample = extractor.advance();

        final int apiFlags;
        // Extractor sync samples are passed on as key frames; all other samples carry no flags.
        if ((flags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
            apiFlags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
        }
        else {
            apiFlags = 0;
        }
        logDebug("processInputBuffer: queueInputBuffer: bufferIndex=%d pts=%d hasNextSample=%b", bufferIndex, fileSamplePts, hasNextSample);
        // Keyed by the raw file PTS, which the codec hands back as presentationTimeUs; a repeated
        // PTS overwrites the earlier generation.
        ptsToGeneration.put(fileSamplePts, extractorGeneration);
        codec.queueInputBuffer(bufferIndex, 0, chunkSize, fileSamplePts, apiFlags);

        return true;
    }

    /**
     * @param targetTimeUs the requested presentation time
     * @return a future that completes with whether the frame was rendered
     */
    public final CompletableFuture<Boolean> renderFrameAtTime(long targetTimeUs, float toleranceBeforeFrac, float toleranceAfterFrac) {
        CodecUtils.FrameParameters frameParameters = new CodecUtils.FrameParameters(targetTimeUs, toleranceBeforeFrac, toleranceAfterFrac);
        logDebug("renderFrameAtTime: %s", frameParameters);

        if (codec == null) {
            return CompletableFuture.completedFuture(false);
        }

        // Read once into a local because the volatile field is written on the executor.
        OptionalLong lastRenderedPtsUs = this.lastRenderedPtsUs;
        // An acceptable frame is already shown, so nothing is decoded or released.
        if (lastRenderedPtsUs.isPresent() && isCurrentFrame(lastRenderedPtsUs.getAsLong(), frameParameters)) {
            logDebug("renderFrameAtTime: current frame OK targetPTS=%d currentPTS=%d PTSError=%d",
                    targetTimeUs,
                    lastRenderedPtsUs.getAsLong(),
                    targetTimeUs - lastRenderedPtsUs.getAsLong()
            );
            return CompletableFuture.completedFuture(true);
        }

        FrameRequest currentFrameRequest = this.currentFrameRequest;
        // Only an equal parameter set reuses the pending chain; any other target or tolerance
        // starts a new one.
        if (currentFrameRequest != null && frameParameters.equals(currentFrameRequest.parameters)) {
            logDebug("renderFrameAtTime: already rendering this frame");
            return currentFrameRequest.result;
        }

        // The search waits for the first output and runs on the handler thread. The release stage
        // runs on whichever thread completes the search, and the texture update runs on the
        // executor.
        CompletableFuture<Boolean> result = firstFrameReady
                .thenComposeAsync(new FindBufferFunction(this, frameParameters, 0), handler::post)
                .thenCompose(new RenderFunction(this, 0))
                .thenApplyAsync(new RenderFunction(this, 1), executor);

        // RenderFunction mode 1 clears this when the chain finishes.
        this.currentFrameRequest = new FrameRequest(result, frameParameters);
        return result;
    }

    /**
     * Releases the codec and creates a new one together with a new surface.
     */
    public final void restartCodec(@NonNull MediaCodec codec) {
        try {
            // The name is taken before release and handed back to the provider; any failure here
            // is logged and the rebuild goes on.
            @Nullable String codecName = getCodecName(codec);
            codec.stop();
            codec.release();
            if (codecName != null) {
                codecProvider.releaseName(codecName);
            }
        } catch (Exception e) {
            log(Log.ERROR, e, "Failed to stop and release the codec");
        }
        GLESSurface oldSurface = glSurface;
        // Releasing the old surface and creating the new one share one executor task, since both
        // need its GL context; join waits so the new codec can be configured on the new surface.
        glSurface = CompletableFuture.supplyAsync(() -> {
            oldSurface.release();
            return createSurface(trackFormat);
        }, executor).join();
        try {
            this.codec = createCodec(true);
        } catch (IllegalStateException e) {
            log(Log.ERROR, e, "Failed to create a codec: format=%s", CodecUtils.describeVideoFormat(trackFormat));
            problemListener.accept(new VEProblem.Internal.CodecUnavailable(videoName));
        }
    }

    public final MediaCodec createCodec(boolean dc) {
        // Binds the codec to the current surface, listener and handler, records its name in the
        // shared activeCodecNames set, and throws IllegalStateException when none is found, which
        // both callers catch.
        Optional<MediaCodec> optional = codecProvider
                .findCodec(trackFormat, glSurface.surface, mediaCodecListener, handler, false, dc, true);
        optional.ifPresent(codec -> CodecProvider.activeCodecNames.add(codec.getName()));
        return optional.orElseThrow(IllegalStateException::new);
    }

    public final GLESSurface createSurface(MediaFormat format) {
        // Width and height are taken as stored; rotation of 90 or 270 marks the texture as
        // rotated, and BT.709 with SDR transfer is assumed when the color keys are absent.
        Size size = Size.create(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
        int rotation;
        if (format.containsKey(MediaFormat.KEY_ROTATION)) {
            rotation = format.getInteger(MediaFormat.KEY_ROTATION);
        }
        else {
            rotation = 0;
        }
        boolean rotated = rotation == 90 || rotation == 270;
        int colorStandard = format.containsKey(MediaFormat.KEY_COLOR_STANDARD)
                ? format.getInteger(MediaFormat.KEY_COLOR_STANDARD)
                : MediaFormat.COLOR_STANDARD_BT709;
        int colorTransfer = format.containsKey(MediaFormat.KEY_COLOR_TRANSFER)
                ? format.getInteger(MediaFormat.KEY_COLOR_TRANSFER)
                : MediaFormat.COLOR_TRANSFER_SDR_VIDEO;
        return new GLESSurface(size, rotated, colorStandard, colorTransfer);
    }

    /**
     * Creates a surface bundled with an external texture.
     */
    public class GLESSurface {
        public final VideoReader reader = VideoReader.this;
        public final ExternalTexturePointer texturePointer;
        public final SurfaceTexture surfaceTexture;
        public Surface surface;

        public GLESSurface(Size size, boolean applyRotation, int colorSpace, int transferFunction) {
            int[] tempTexName = new int[1];
            // Needs a current OpenGL context on the calling thread, which is why both callers of
            // createSurface run it on the executor.
            GLES20.glGenTextures(1, tempTexName, 0);
            int tempTexNameInt = tempTexName[0];
            // the surface texture's transform is copied into this matrix when a frame is updated
            Matrix4f tempMat = new Matrix4f();
            texturePointer = new ExternalTexturePointer(
                    tempTexNameInt,
                    colorSpace,
                    transferFunction,
                    tempMat,
                    size,
                    applyRotation
            );
            // The SurfaceTexture is attached to the new texture name, and its frame-available
            // callback is delivered on the reader's handler.
            surfaceTexture = new SurfaceTexture(texturePointer.getGlName());
            surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this), VideoReader.this.handler);
            surface = new Surface(surfaceTexture);
        }

        /**
         * NOTE: Requires an OpenGL context.
         */
        public final void release() {
            // Released surface first, then SurfaceTexture, then the GL texture; a texture name of
            // 0 is never a generated texture and is skipped.
            surface.release();
            surfaceTexture.release();
            final int glName = this.texturePointer.getGlName();
            if (glName != 0) {
                GLES20.glDeleteTextures(1, new int[]{ glName }, 0);
            }
        }
    }

    public static class BufferInfoComparator implements Comparator<BufferInfo> {
        @Override
        public final int compare(BufferInfo x, BufferInfo y) {
            // Generation -1 marks frames with no recorded generation, and they sort before every
            // real generation.
            if (x.generation != y.generation) {
                return Integer.compare(x.generation, y.generation);
            }
            return Long.compare(x.correctedPtsUs, y.correctedPtsUs);
        }
    }

    /**
     * this is necessary to detect if any of the frame request parameters have changed, so a new request is needed
     */
    public static final class FrameRequest {
        public final CompletableFuture<Boolean> result;
        public final CodecUtils.FrameParameters parameters;

        public FrameRequest(CompletableFuture<Boolean> result, CodecUtils.FrameParameters parameters) {
            this.result = result;
            this.parameters = parameters;
        }
    }

    /**
     * Passed to findCodec with the reader's handler; the input callback feeds samples and the
     * output callback routes each decoded buffer.
     */
    public class MediaCodecListener extends MediaCodec.Callback {

        @Override
        public final void onInputBufferAvailable(@NonNull MediaCodec codec, int bufferIndex) {
            logDebug("onInputBufferAvailable: bufferIndex=%d", bufferIndex);
            // The new index joins any still free, and the loop fills buffers until feedInputBuffer
            // returns false.
            freeInputBuffers.add(bufferIndex);
            try {
                while (feedInputBuffer(codec)) {
                }
            } catch (IllegalStateException e) {
                @Nullable String codecName = getCodecName(codec);
                log(Log.ERROR, e, "Failed to process an input buffer: codec=%s format=%s", codecName == null ? "n/a" : codecName, CodecUtils.describeVideoFormat(trackFormat));
                problemListener.accept(VEProblem.VideoCodecError.INSTANCE);
                recoverFromError(codec);
            }
        }

        @Override
        public final void onOutputBufferAvailable(@NonNull MediaCodec codec, int bufferIndex, @NonNull MediaCodec.BufferInfo bufferInfo) {
            logDebug("onOutputBufferAvailable: bufferIndex=%d pts=%d flags=%d size=%d", bufferIndex, bufferInfo.presentationTimeUs, bufferInfo.flags, bufferInfo.size);
            boolean endOfStream = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            // Shifts times to start at zero, e.g. file PTS 1033333 with firstSampleTimeUs 1000000
            // gives 33333.
            final long correctedPtsUs = bufferInfo.presentationTimeUs - firstSampleTimeUs;
            final boolean emptyBuffer = bufferInfo.size == 0;
            boolean isFirstFrame = !( firstFrameReady.isDone() || firstFrameReady.isCompletedExceptionally() );
            logDebug("processOutputBuffer: bufferIndex=%d correctedPTS=%d filePTS=%d EOS=%s", bufferIndex, correctedPtsUs, bufferInfo.presentationTimeUs, endOfStream);

            // Any first output buffer completes firstFrameReady, even an empty or end-of-stream
            // one.
            if (isFirstFrame) {
                firstFrameReady.complete(null);
            }

            // During a flush every output is discarded unrendered, and the end-of-stream buffer
            // marks where the codec can be flushed and started.
            if (flushPending) {
                codec.releaseOutputBuffer(bufferIndex, false);
                if (endOfStream) {
                    // the flush is finished
                    logDebug("processOutputBuffer: flush & start");
                    flushPending = false;
                    flushCodec(codec);
                    startCodec(codec);
                }
                return;
            }

            outputEndOfStream = endOfStream;

            // A seek consumes every output buffer: a match completes it with the buffer still
            // held, and anything else is released unrendered.
            if (pendingSeek.isPresent()) {
                seekFrameCount += 1;
                // capture the seek parameters once for this buffer
                CodecUtils.FrameParameters frameParameters = pendingSeek.get();
                // Empty buffers never match, even at the right time.
                if (!emptyBuffer && isCurrentFrame(correctedPtsUs, frameParameters)) {
                    logDebug("processOutputBuffer: seek complete targetPTS=%d foundPTS=%d PTSError=%d",
                            frameParameters.getTargetFrameTimeUs(),
                            correctedPtsUs,
                            frameParameters.getTargetFrameTimeUs() - correctedPtsUs
                    );
                    // -1 when the PTS was not recorded; found entries are removed as they are
                    // used.
                    int generation = ptsToGeneration.getOrDefault(bufferInfo.presentationTimeUs, -1);
                    if (generation != -1) {
                        ptsToGeneration.remove(bufferInfo.presentationTimeUs);
                    }
                    completeSeek(new BufferInfo(bufferIndex, generation, correctedPtsUs));
                }
                else {
                    logDebug("processOutputBuffer: seeking forward => drop");
                    codec.releaseOutputBuffer(bufferIndex, false);
                    // Gives up once the target is passed, after more than 1200 frames (40 s at 30
                    // fps), or at end of stream, completing the seek with null.
                    if (correctedPtsUs > frameParameters.getTargetFrameTimeUs() ||
                            seekFrameCount > 1200 || endOfStream
                    ) {
                        log(Log.ERROR, null,
                                "processOutputBuffer: seek failed targetPTS=%d lastSeenPTS=%d PTSError=%d isEmptyBuffer=%b",
                                frameParameters.getTargetFrameTimeUs(),
                                correctedPtsUs,
                                frameParameters.getTargetFrameTimeUs() - correctedPtsUs, emptyBuffer);
                        completeSeek(null);
                    }
                }

                return;
            }

            // Outside a seek, empty buffers carry no image and are released without rendering.
            if (emptyBuffer) {
                logDebug("processOutputBuffer: emptyBuffer");
                codec.releaseOutputBuffer(bufferIndex, false);
                return;
            }

            // default to an impossible generation
            int generation = ptsToGeneration.getOrDefault(bufferInfo.presentationTimeUs, -1);
            if (generation != -1) {
                ptsToGeneration.remove(bufferInfo.presentationTimeUs);
            }
            // The buffer is not released here; it waits in decodedFrames for a render request.
            decodedFrames.add(new BufferInfo(bufferIndex, generation, correctedPtsUs));
        }

        @Override
        public final void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
            Object codecDescription;
            // Describing the codec can itself throw in an error state, and the fallback keeps the
            // log line.
            try {
                codecDescription = CodecUtils.describeVideoCodec(codec);
            } catch (IllegalStateException describeError) {
                log(Log.ERROR, describeError, "Failed to get the codec description");
                codecDescription = "n/a";
            }
            log(Log.ERROR, e, "CodecException info=%s error=0x%08X transient=%s recoverable=%s codec=%s format=%s",
                    e.getDiagnosticInfo(), e.getErrorCode(), e.isTransient(), e.isRecoverable(), codecDescription, CodecUtils.describeVideoFormat(trackFormat)
            );
            // Every codec error, transient or not, leads to a full rebuild.
            recoverFromError(codec);
        }

        @Override
        public final void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
            logDebug("onOutputFormatChanged: format=%s", format);
        }
    }

    /**
     * Describes a held output buffer: its codec index, the extractor generation of its sample and
     * its corrected PTS.
     */
    public static final class BufferInfo {
        public final int bufferIndex;
        public final int generation;
        public final long correctedPtsUs;

        public BufferInfo(int bufferIndex, int generation, long correctedPtsUs) {
            this.bufferIndex = bufferIndex;
            this.generation = generation;
            this.correctedPtsUs = correctedPtsUs;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || BufferInfo.class != o.getClass()) {
                return false;
            }
            BufferInfo that = (BufferInfo) o;
            // Generation is left out of equals, hashCode and toString, so infos with the same
            // index and PTS match across generations.
            return bufferIndex == that.bufferIndex &&
                correctedPtsUs == that.correctedPtsUs;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(bufferIndex, correctedPtsUs);
        }

        @NonNull
        @Override
        public final String toString() {
            final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
            helper.add("bufferIndex", bufferIndex);
            helper.add("correctedPtsUs", correctedPtsUs);
            return helper.toString();
        }
    }
}
