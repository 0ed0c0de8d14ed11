/*
 * Decodes one audio track of a ReadableSource with a callback-driven MediaCodec and plays the PCM
 * output through an AudioTrack, doing its work on a private HandlerThread whose handler is also
 * given to the codec provider. The constructor selects the track, seeks the MediaExtractor to
 * startUs, creates the codec with MediaCodecListener as its callback, and posts an AudioSeekTask
 * to the handler. The listener's input callback collects free codec input indexes and fills them
 * from the extractor. Its output callback does one of four things with each decoded buffer: writes
 * it to the track, holds it in pendingOutputBuffers while not playing, tests it against a seek
 * target, or drops it while a restart is pending. Flags such as inputReachedEOF, eosPending,
 * restartPending and seekTarget are shared between these callbacks and ReaderTask, which pauses,
 * starts or releases the reader on the same handler.
 */
package com.dravelin.common.video_engine.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.utils.media.models.ReadableSource;
import com.dravelin.common.utils.media.models.ReadableSourceExt;
import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.common.video_engine.utils.CodecProvider;
import com.dravelin.common.video_engine.utils.CodecUtils;
import com.dravelin.common.video_engine.utils.ThreadUtilsKt;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import timber.log.Timber;

import unnamed.AudioSeekTask;
import unnamed.CodecFailureSupplier;
import unnamed.HandlerExecutor;

/**
 * @noinspection FieldMayBeFinal
 */
public class AudioReader implements DisposableResource {
    private static final String TAG = "AudioReader";
    /**
     * Upper bound on output buffers examined for one seek; once seekBufferCount exceeds 1,200
     * without a match, the seek is completed as failed.
     */
    private static final int SEEKED_FRAME_PRELOAD = 1_200;

    public final ReadableSource source;
    public final CodecProvider codecProvider;
    public final Handler handler;
    public final long startUs;
    public final long startPtsUs;
    /**
     * Speed and pitch are given to the AudioTrack's PlaybackParams; a speed above 1 also enlarges
     * the track buffer in configureAudioTrack.
     */
    public final float speed;
    public final float pitch;
    /**
     * Passed to configureAudioTrack as its duration whenever the output format changes, so it
     * limits how large the track buffer may grow.
     */
    public final long bufferDurationUs;
    public final boolean audioTrackEnabled;
    /**
     * Positioned on the selected track; samples are read and advanced only in processInputBuffer,
     * and resetCodec seeks it back to startUs.
     */
    public final MediaExtractor extractor;
    public final HandlerThread handlerThread;
    public final MediaFormat inputFormat;
    public final String trackName;
    public final Consumer<VEProblem> errorListener;
    /**
     * One instance is handed to the codec provider along with handler, and it serves both the
     * first codec and every replacement made by resetCodec.
     */
    public final MediaCodecListener codecListener;

    /**
     * Decoded buffers received while playing is false, in arrival order. Each index still belongs
     * to the codec until it is written or released, which is why flushCodec and resetCodec clear
     * this deque.
     */
    public final ArrayDeque<BufferInfo> pendingOutputBuffers = new ArrayDeque<>();
    /**
     * Input indexes reported by the codec but not yet filled; processInputBuffer polls them oldest
     * first.
     */
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();

    @Nullable
    public MediaCodec codec;
    @Nullable
    public android.media.AudioTrack audioTrack;

    /**
     * Set once the extractor has no more data; unlike inputEndOfStreamSent it is not cleared by
     * flushCodec, only by resetCodec.
     */
    public boolean inputReachedEOF = false;
    public boolean outputEndOfStream = false;
    /**
     * Written by ReaderTask and resetCodec and read by writeOrQueueOutput to choose between
     * writing and queuing.
     */
    public volatile boolean playing;
    /**
     * When true, the next free input buffer carries an empty end-of-stream buffer instead of
     * extractor data.
     */
    public boolean eosPending = false;
    public final String logTag;
    public final boolean debugLogging;
    /**
     * Stops processInputBuffer from queuing anything after end of stream until a flush or reset
     * clears it.
     */
    public boolean inputEndOfStreamSent = false;

    @Nullable
    public volatile Long firstPresentationTimeUs;

    /**
     * Completed by the first output buffer, even an empty one, and pauseAudioTrackWhenReady chains
     * on it. resetCodec does not replace it, so it completes once per reader.
     */
    public CompletableFuture<Void> firstBufferFuture = new CompletableFuture<>();
    @Nullable
    public CompletableFuture<Boolean> seekFuture;
    /**
     * While present, each output buffer is tested against this frame instead of being played
     * directly.
     */
    public Optional<CodecUtils.FrameParameters> seekTarget = Optional.empty();
    public int seekBufferCount = 0;
    @Nullable
    public ByteBuffer pendingBuffer;
    /**
     * Timestamp and size of the last nonempty buffer written to the track; empty buffers leave
     * them unchanged.
     */
    public volatile OptionalLong lastWrittenPts = OptionalLong.empty();
    public volatile int lastBufferSize;
    /**
     * Current decoded format, given a 16-bit PCM encoding when the codec leaves the key out;
     * configureAudioTrack reads its sample rate, encoding and channel count.
     */
    public MediaFormat outputFormat;

    public float volume = 1f;

    /** Sets the playback volume (0..1) of the reader's audio track. */
    public final void setVolume(float volume) {
        this.volume = volume;
        if (audioTrack != null) audioTrack.setVolume(volume);
    }
    /**
     * While true, output buffers are released unplayed until an end-of-stream buffer arrives,
     * after which the codec is flushed and started again.
     */
    public boolean restartPending = false;


    /**
     * Failing to open the source or to find a MIME type releases the extractor and quits the
     * thread before throwing. Failing to create a codec instead reports CodecUnavailable and
     * returns with codec null, outputFormat equal to inputFormat and no seek task posted.
     */
    public AudioReader(@NonNull ReadableSource source,
            CodecProvider codecProvider,
            int trackId, long startUs,
            long bufferDurationUs,
            float speed,
            float pitch,
            boolean audioTrackEnabled,
            @NonNull Consumer<VEProblem> errorListener,
            @NonNull String trackName,
            @NonNull String logTag) {
        this.source = source;
        this.codecProvider = codecProvider;
        this.startUs = startUs;
        this.bufferDurationUs = bufferDurationUs;
        this.speed = speed;
        this.pitch = pitch;
        this.audioTrackEnabled = audioTrackEnabled;
        this.errorListener = errorListener;
        this.trackName = trackName;
        this.debugLogging = false;
        this.logTag = logTag;

        // The thread is started before the extractor is touched, so every error path below must
        // quit it.
        handlerThread = new HandlerThread(TAG + "Thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        extractor = new MediaExtractor();

        codecListener = new MediaCodecListener();

        try {
            ReadableSourceExt.applySource(extractor, source);
        } catch (IOException e) {
            extractor.release();
            handlerThread.quit();
            throw new RuntimeException(e);
        }
        inputFormat = extractor.getTrackFormat(trackId);

        String mime = inputFormat.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            extractor.release();
            handlerThread.quit();
            throw new RuntimeException("MIME type of the audio asset could not be determined");
        }

        // The track is selected before the sample time is read, so getSampleTime reports this
        // track's first sample.
        extractor.selectTrack(trackId);

        final long sampleTime = extractor.getSampleTime();
        // getSampleTime returns -1 when no sample is available, which maps to 0. Output timestamps
        // are shifted by this value, so with a first sample at 23,219 µs an output pts of 123,219
        // µs counts as 100,000.
        startPtsUs = sampleTime == -1 ? 0 : sampleTime;
        // Seeking to the previous sync sample means decoding can begin before startUs.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        try {
            // Secure codecs are not allowed for the first codec; resetCodec asks again with them
            // allowed.
            codec = createCodec(false);
        } catch (IllegalStateException e) {
            log(Log.ERROR, e,
                    "Failed to set a codec up: format=%s", CodecUtils.describeVideoFormat(inputFormat));
            errorListener.accept(new VEProblem.Internal.CodecUnavailable(trackName));
            outputFormat = inputFormat;
            return;
        }

        outputFormat = codec.getOutputFormat();

        if (!outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            // The key may be missing; default to 16 bit PCM
            outputFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        }

        // Posted last, after outputFormat is settled, so the task runs on the handler thread with
        // a codec already in place.
        handler.post(new AudioSeekTask(this, audioTrackEnabled, bufferDurationUs));
    }

    /**
     * Asks the provider for a codec using inputFormat and the shared listener and handler, and
     * records its name in CodecProvider.activeCodecNames. When no codec is found it throws what
     * CodecFailureSupplier yields; both callers catch IllegalStateException.
     */
    public final MediaCodec createCodec(boolean allowSecureCodec)
    {
        Optional<MediaCodec> codecOptional =
                codecProvider.findCodec(inputFormat, null, codecListener, handler, false,
                        allowSecureCodec, true);

        codecOptional.ifPresent(codec -> CodecProvider.activeCodecNames.add(codec.getName()));

        return codecOptional.orElseThrow(new CodecFailureSupplier(this, 0));
    }

    public final void log(int priority, @Nullable Throwable t, String format, Object... args) {
        // The constructor sets debugLogging to false, so DEBUG and lower calls return here before
        // the message is formatted, and only WARN and above reach Timber.
        if (!debugLogging && priority < Log.WARN) {
            return;
        }

        // The English locale keeps number formatting in logs independent of device settings.
        final String message = String.format(Locale.ENGLISH, format, args);
        Timber.tag(TAG).log(priority, t, "[%s] %s", logTag, message);
    }

    public final void logDebug(String format, Object... args)
    {
        log(Log.DEBUG, null, format, args);
    }

    /**
     * Fills at most one codec input buffer and returns true only when one was queued, so the
     * callback's while loop runs until no free index is left or input has ended. A pending end of
     * stream takes the next free buffer before any extractor data is read.
     */
    public final boolean processInputBuffer(MediaCodec codec)
    {
        if (inputReachedEOF)
        {
            logDebug("processInputBuffer: inputReachedEOF => skip");
            return false;
        }

        if (inputEndOfStreamSent)
        {
            logDebug("processInputBuffer: inputEndOfStreamSent => skip");
            return false;
        }

        // Null means the codec has offered no buffer that is still unused.
        final Integer inputBufferIndex = availableInputBuffers.poll();
        if (inputBufferIndex == null)
            return false;

        logDebug("processInputBuffer: bufferIndex=%d", inputBufferIndex);

        if (eosPending)
        {
            logDebug("processInputBuffer: bufferIndex=%d => EOS", inputBufferIndex);
            codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            eosPending = false;
            inputEndOfStreamSent = true;
            return true;
        }

        final ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferIndex);
        // The index is dropped, and returning false ends the caller's loop.
        if (inputBuffer == null)
        {
            log(Log.WARN, null, "processInputBuffer: got null buffer. buffer skipped.");
            return false;
        }

        final int bytesRead = extractor.readSampleData(inputBuffer, 0);

        // readSampleData returns a negative count when the track has no more samples; an empty
        // end-of-stream buffer is queued and both flags are set, so no further input is attempted.
        if (bytesRead < 0)
        {
            logDebug("processInputBuffer: reached EOF => EOS");
            codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);

            inputReachedEOF = true;
            inputEndOfStreamSent = true;
            return true;
        }

        // Timestamp and flags are read before advance, because advance moves the extractor to the
        // next sample.
        final long pts = extractor.getSampleTime();
        final int sampleFlags = extractor.getSampleFlags();
        final boolean hasNextSample = extractor.advance();

        // Extractor sync samples are marked as key frames for the codec; no other sample flag is
        // passed on.
        final int flags = (sampleFlags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;

        logDebug("processInputBuffer: queueInputBuffer: bufferIndex=%d pts=%d hasNextSample=%b",
                inputBufferIndex, pts, hasNextSample);

        codec.queueInputBuffer(inputBufferIndex, 0, bytesRead, pts, flags);

        return true;
    }



    /**
     * Copies one decoded output buffer into the audio track, then returns the buffer to the codec;
     * it does nothing without both a codec and a track. A failure to fetch the buffer reports
     * AudioCodecError and resets the codec, while a null buffer throws.
     */
    public final void writeAudioData(int outputBufferIndex, int size, long pts) {
        if (codec == null || audioTrack == null)
            return;

        logDebug("writeAudioData: writing buffer %d time=%d size=%d", outputBufferIndex, pts, size);

        final ByteBuffer outputBuffer;
        try {
            outputBuffer = codec.getOutputBuffer(outputBufferIndex);
        } catch (IllegalStateException e)
        {
            final String codecName = getCodecName(codec);
            log(Log.ERROR, e, "Failed to get an output buffer: codec=%s format=%s",
                    codecName != null ? codecName : "n/a", CodecUtils.describeVideoFormat(inputFormat));

            errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
            resetCodec(codec);
            return;
        }
        if (outputBuffer == null)
        {
            throw new RuntimeException("Failed to get an output buffer with index: " + outputBufferIndex);
        }
        // WRITE_BLOCKING makes the handler thread wait while the track's buffer is full. A
        // negative result or a short write is only logged, and the buffer is released either way.
        final int bytesWritten = audioTrack.write(outputBuffer, size, android.media.AudioTrack.WRITE_BLOCKING);

        if (bytesWritten < 0) {
            logDebug("writeAudioData: audio write error %d", bytesWritten);
        } else if (bytesWritten < size) {
            logDebug("writeAudioData: audio write written=%d size=%d", bytesWritten, size);
        }

        // Empty buffers, such as a bare end-of-stream marker, leave the last written position
        // unchanged.
        if (size != 0) {
            lastWrittenPts = OptionalLong.of(pts);
            lastBufferSize = size;
        }

        // Send the decoded buffer back to MediaCodec for reuse
        try {
            codec.releaseOutputBuffer(outputBufferIndex, false);
        } catch (IllegalStateException e)
        {
            final String codecName = getCodecName(codec);
            log(Log.ERROR, e, "Failed to release output buffer: codec=%s format=%s",
                    codecName != null ? codecName : "n/a", CodecUtils.describeVideoFormat(inputFormat));
            errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
        }
    }

    /**
     * Ends the current seek. With a matching buffer it logs the match through
     * SeekCompletionListener and reports true; with null it reports false. seekTarget and the
     * counter are cleared in both cases, so later output is played normally.
     */
    public final void completeSeek(@Nullable BufferInfo lastBuffer)
    {
        Preconditions.checkState(seekFuture != null, "Completing seek without a future!");

        final boolean seekSucceeded;
        if (lastBuffer != null)
        {
            seekTarget.ifPresent(new SeekCompletionListener(this, lastBuffer));
            seekSucceeded = true;
        } else {
            logDebug("Completing seek buffer=null");
            seekSucceeded = false;
        }

        seekTarget = Optional.empty();
        seekBufferCount = 0;

        Objects.requireNonNull(seekFuture);
        // The field is cleared before the future is completed, so code run synchronously by the
        // completion already sees no seek in progress.
        final CompletableFuture<Boolean> seekFutureCopy = seekFuture;
        seekFuture = null;
        // complete returns false if the future was already completed, which is treated as an
        // error.
        if (!seekFutureCopy.complete(seekSucceeded))
        {
            throw new RuntimeException("Seek future already completed!");
        }
    }

    /**
     * pts is already relative to startPtsUs. The first nonempty buffer matches any target at or
     * before its own time: with firstPresentationTimeUs 40,000 and startPtsUs 0, a target of
     * 10,000 matches the buffer at 40,000. Otherwise a value that CodecUtils.samplesToMicros
     * derives from the byte size and outputFormat is passed to CodecUtils.isFrameWithinTolerance.
     */
    public final boolean isTimeInFrame(long pts, CodecUtils.FrameParameters params, int sizeInBytes)
    {
        final boolean inFirstBuffer = firstPresentationTimeUs != null &&
                pts == firstPresentationTimeUs - this.startPtsUs &&
                params.getTargetFrameTimeUs() <= firstPresentationTimeUs - this.startPtsUs;

        if (inFirstBuffer)
        {
            logDebug("isTimeInFrame: target time is in the first nonempty buffer");
            return true;
        }

        final long startPtsUs = CodecUtils.samplesToMicros(sizeInBytes, outputFormat) ;
        return CodecUtils.isFrameWithinTolerance(pts, startPtsUs, params);
    }

    public final boolean hasEndOfStreamFlag(int flags)
    {
        return (flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }

    /**
     * An IllegalStateException from start is logged and rethrown as a RuntimeException carrying
     * logTag and the codec name.
     */
    public final void startCodec(MediaCodec codec)
    {
        try {
            codec.start();
        } catch (IllegalStateException e)
        {
            final String codecName = getCodecName(codec);
            log(Log.ERROR, e, "Failed to start codec: codec=%s format=%s",
                    codecName != null ? codecName : "n/a", inputFormat);
            throw new RuntimeException(
                    String.format(Locale.ENGLISH, "[%s] Failed to start codec [%s]", logTag,
                            codecName != null ? codecName : "n/a"), e);
        }
    }

    /**
     * A buffer is written at once when playing; otherwise it is kept as BufferInfo so ReaderTask
     * can write it when playback starts.
     */
    public final void writeOrQueueOutput(int bufferIndex, int sizeInBytes, long pts, boolean isEndOfStream)
    {
        if (playing)
        {
            writeAudioData(bufferIndex, sizeInBytes, pts);
        } else
        {
            logDebug("writeAudioData: save pending buffer %d time=%d", bufferIndex, pts);
            pendingOutputBuffers.add(new BufferInfo(bufferIndex, sizeInBytes, pts, isEndOfStream));
        }
    }

    /**
     * Returns the reader to its initial state. It rewinds the extractor to startUs, drops queued
     * indexes and flags, completes any pending seek with null rather than true or false, and
     * forgets timestamps. It then resets, releases and unregisters the old codec and builds a new
     * one with secure codecs allowed, reporting a creation failure as CodecUnavailable instead of
     * throwing. playing becomes false, so new output is queued until ReaderTask starts playback
     * again.
     */
    public final void resetCodec(MediaCodec codec)
    {
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        availableInputBuffers.clear();
        pendingOutputBuffers.clear();

        inputReachedEOF = false;
        outputEndOfStream = false;
        eosPending = false;
        inputEndOfStreamSent = false;
        restartPending = false;
        playing = false;
        seekTarget = Optional.empty();
        seekBufferCount = 0;
        if (seekFuture != null)
        {
            seekFuture.complete(null);
            seekFuture = null;
        }
        lastWrittenPts = OptionalLong.empty();
        lastBufferSize = 0;
        firstPresentationTimeUs = null;

        try {
            codec.reset();
        } catch (IllegalStateException ex)
        {
            log(Log.ERROR, ex, "Failed to reset codec");
            errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
        }
        // The name is read before release, because a released codec can no longer report it.
        final String oldCodecName = getCodecName(codec);
        codec.release();
        if (oldCodecName != null)
        {
            codecProvider.releaseName(oldCodecName);
        }

        try {
            this.codec = createCodec(true);
        } catch (IllegalStateException ex)
        {
            log(Log.ERROR, ex,"Failed to set a codec up: format=%s",
                    CodecUtils.describeVideoFormat(inputFormat));
            errorListener.accept(new VEProblem.Internal.CodecUnavailable(trackName));
        }
    }

    @Override
    public final void dispose() {
        if (handlerThread.isAlive()) {
            ThreadUtilsKt.interruptIfWaiting(handlerThread);
            handler.removeCallbacksAndMessages(null);
            CompletableFuture.runAsync(new ReaderTask(this, 1),
                    new HandlerExecutor(handler, 4)).join();
        }
    }

    public final void pauseAndFlushAudioTrack()
    {
        if (audioTrack == null) return;

        logDebug("pausing and flushing the audio track");
        // AudioTrack.flush discards data only while the track is paused or stopped, hence the
        // pause first; the track resumes if playing is still true.
        audioTrack.pause();
        audioTrack.flush();

        if (playing)
        {
            logDebug("restarting the audio track");
            audioTrack.play();
        }
    }

    public final void pauseAudioTrackWhenReady() {
        // Once the first decoded buffer exists, runs ReaderTask mode 0 on the handler thread to
        // pause the track and set playing to false; if that future never completes, nothing is
        // paused.
        firstBufferFuture.thenRunAsync(new ReaderTask(this, 0), new HandlerExecutor(handler, 3));
    }

    public final void flushCodec(MediaCodec codec)
    {
        // In callback mode the codec stays idle after flush until start is called, which the
        // restart path does through startCodec. inputReachedEOF and eosPending keep their values
        // here.
        codec.flush();
        // Since flush() drops all pending buffers, we must clear them on our side too
        availableInputBuffers.clear();
        pendingOutputBuffers.clear();

        inputEndOfStreamSent = false;
        outputEndOfStream = false;
    }

    /**
     * Rebuilds the AudioTrack from outputFormat, playing it again if the old one was playing; only
     * mono and stereo are accepted. Example: a minimum of 8,000 bytes at speed 1.5 gives 8,000 × 2
     * × 2 = 32,000; with two channels the larger size is 65,536, below the 176,400 bytes of one
     * second at 44,100 Hz 16-bit stereo, so 65,536 is used.
     */
    public final void configureAudioTrack(long fileDurationUs) {
        Preconditions.checkState(audioTrackEnabled);

        // Read before release, so the replacement can be started in the same state.
        final boolean wasPlaying = audioTrack != null
                && audioTrack.getPlayState() == android.media.AudioTrack.PLAYSTATE_PLAYING;

        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
        
        // outputFormat must carry sample rate, PCM encoding and channel count, since getInteger
        // throws for a missing key.
        final int outputSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        final int outputBytesPerSample = CodecUtils.bytesPerSample(outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING));
        final int outputPCMEncoding = outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
        final int outputChannelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        final int outputChannelConfig; 

        switch (outputChannelCount) {
            case 1:
                outputChannelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                outputChannelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
            default:
                throw new RuntimeException("unsupported audio file, channel count: " + outputChannelCount);
        }

        final int minBufferSize = android.media.AudioTrack.getMinBufferSize(outputSampleRate, outputChannelConfig,
                outputPCMEncoding);
        int bufferSize = minBufferSize;

        // Increase the buffer size proportionally if we want to speed up
        if (speed > 1.0f) {
            float increaseRatio = (float) Math.ceil(speed);
            bufferSize *= 2 * (int) increaseRatio;
        }

        // Use the larger buffer only while it stays below the bytes of the buffered duration
        final int largerBufferSize = Math.max(bufferSize, 32768 * outputChannelCount);

        final float secondsInUs = 1_000_000f;
        // The right side is the byte size of fileDurationUs of PCM: seconds × sample rate × bytes
        // per sample × channels.
        if (largerBufferSize < fileDurationUs / secondsInUs * outputSampleRate * outputBytesPerSample
                * outputChannelCount) {
            bufferSize = largerBufferSize;
        }

        // getMinBufferSize returns a negative error code for unsupported parameters; any result of
        // 1 or less aborts, with all inputs in the message.
        if (minBufferSize <= 1) {
            throw new RuntimeException("Failed to get minimum buffer size for AudioReader " + logTag + "\n"
                    + "With error: " + minBufferSize
                    + " outputSampleRate: " + outputSampleRate
                    + " outputChannelCount: " + outputChannelCount
                    + " outputPCMEncoding: " + outputPCMEncoding
            );
        }
        AudioFormat audioFormat = null;
        AudioAttributes audioAttributes = null;
        // Any exception from the builders is reported as AudioTrackUnavailable and leaves
        // audioTrack null.
        try {
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            audioFormat = new AudioFormat.Builder()
                    .setEncoding(outputPCMEncoding)
                    .setSampleRate(outputSampleRate)
                    .setChannelMask(outputChannelConfig)
                    .build();

            audioTrack = new android.media.AudioTrack.Builder()
                    .setTransferMode(android.media.AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(bufferSize)
                    .setAudioAttributes(audioAttributes)
                    .setAudioFormat(audioFormat)
                    .build();

        } catch (Exception e) {
            log(Log.ERROR, e, "Can't create AudioTrack, buffer_size=" + bufferSize
                    + " audio_format" + audioFormat
                    + " audio_attributes=" + audioAttributes);
            errorListener.accept(new VEProblem.Internal.AudioTrackUnavailable(trackName));
            return;
        }
        try {
            // A track that rejects the speed and pitch is released and set to null after
            // AudioTrackUnavailable is reported.
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(speed);
            playbackParams.setPitch(pitch);
            audioTrack.setPlaybackParams(playbackParams);
        } catch (Exception e) {
            log(Log.ERROR, e, "Can't set PlaybackParams, speed=" + speed
                    + " pitch=" + pitch
                    + " playback_rate=" + audioTrack.getPlaybackRate()
                    + " sample_rate=" + audioTrack.getSampleRate()
                    + " channel_count=" + audioTrack.getChannelCount()
                    + " buffer_size_in_frames=" + audioTrack.getBufferSizeInFrames()
            );
            errorListener.accept(new VEProblem.Internal.AudioTrackUnavailable(trackName));
            audioTrack.release();
            audioTrack = null;
            return;
        }

        // The new track starts paused and is played only when the previous one was playing.
        if (wasPlaying)
        {
            audioTrack.play();
        }
    }

    @Nullable
    public final String getCodecName(MediaCodec mediaCodec)
    {
        final String codecName = CodecUtils.getCodecNameSafe(mediaCodec);
        if (codecName == null)
        {
            log(Log.ERROR, null, "Failed to get the name of the codec");
            errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
        }
        return codecName;
    }

    /**
     * Snapshot of one decoded output buffer kept while playback is paused. The index refers to the
     * codec that produced it, so it has no meaning after a flush or reset. Equality and hashing
     * use all four fields.
     */
    public static final class BufferInfo
    {
        public final int bufferIndex;
        public final int sizeInBytes;
        public final long presentationTimeUs;
        public final boolean endOfStream;

        public BufferInfo(int bufferIndex, int sizeInBytes, long presentationTimeUs,
                boolean endOfStream) {
            this.bufferIndex = bufferIndex;
            this.sizeInBytes = sizeInBytes;
            this.presentationTimeUs = presentationTimeUs;
            this.endOfStream = endOfStream;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BufferInfo that = (BufferInfo) o;
            return bufferIndex == that.bufferIndex && sizeInBytes == that.sizeInBytes
                           && presentationTimeUs == that.presentationTimeUs && endOfStream == that.endOfStream;
        }

        @Override
        public int hashCode() {
            return Objects.hash(bufferIndex, sizeInBytes, presentationTimeUs, endOfStream);
        }

        @Override
        @NonNull
        public String toString() {
            MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
            helper.add("bufferIndex", bufferIndex);
            helper.add("sizeInBytes", sizeInBytes);
            helper.add("presentationTimeUs", presentationTimeUs);
            helper.add("isEndOfStream", endOfStream);
            return helper.toString();
        }
    }

    /**
     * Pairs a PCM byte buffer with whether it ended the stream.
     */
    public static final class AudioBuffer
    {
        public final ByteBuffer buffer;
        public final boolean endOfStream;

        public AudioBuffer(ByteBuffer buffer, boolean endOfStream) {
            this.buffer = buffer;
            this.endOfStream = endOfStream;
        }
    }

    /**
     * Receives the codec's events. Input indexes feed processInputBuffer, output buffers are
     * routed by restartPending and seekTarget, format changes may rebuild the AudioTrack, and
     * errors reset the codec.
     */
    public class MediaCodecListener extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int index) {
            logDebug("onInputBufferAvailable: bufferIndex=%d", index);

            // The index is queued before processing, so processInputBuffer can take it along with
            // any left from earlier calls.
            availableInputBuffers.add(index);

            // An IllegalStateException from the codec reports AudioCodecError and replaces the
            // codec.
            try {
                while (processInputBuffer(mediaCodec));
            } catch (IllegalStateException e)
            {
                final String codecName = getCodecName(mediaCodec);
                log(Log.ERROR, e, "Failed to process an input buffer: codec=%s format=%s",
                        codecName != null ? codecName : "n/a", CodecUtils.describeVideoFormat(inputFormat));

                errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
                resetCodec(mediaCodec);
            }
        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int index,
                MediaCodec.BufferInfo out) {
            logDebug("onOutputBufferAvailable: bufferIndex=%d pts=%d flags=%d size=%d",
                    index, out.presentationTimeUs, out.flags, out.size);

            final boolean isEOS = hasEndOfStreamFlag(out.flags);
            // Made relative to startPtsUs, the base used for seek comparison.
            final long relativePTS = out.presentationTimeUs - startPtsUs;
            final boolean isEmptyBuffer = out.size == 0;
            // True only until the first output arrives; isDone also covers exceptional completion.
            final boolean isFirstBuffer = !firstBufferFuture.isDone() && !firstBufferFuture.isCompletedExceptionally();

            logDebug("processOutputBuffer: bufferIndex=%d correctedPTS=%d filePTS=%d EOS=%s",
                    index, relativePTS, out.presentationTimeUs, isEOS);

            // Signal that the first decoded data is available
            if (isFirstBuffer)
            {
                logDebug("processOutputBuffer: first buffer");
                firstBufferFuture.complete(null);
            }

            // Empty buffers do not set the first timestamp.
            if (!isEmptyBuffer && firstPresentationTimeUs == null)
                firstPresentationTimeUs = out.presentationTimeUs;

            if (!restartPending)
            {
                // Overwritten for every buffer, so it reflects only the most recent one.
                outputEndOfStream = isEOS;

                if (seekTarget.isPresent())
                {
                    final boolean endOfStream = hasEndOfStreamFlag(out.flags);
                    final long foundPTS = out.presentationTimeUs - startPtsUs;
                    final boolean IsBufferEmpty = out.size == 0;

                    // Counts every buffer examined during this seek, including empty ones.
                    seekBufferCount += 1;
                    final CodecUtils.FrameParameters parameters = seekTarget.get();

                    if (isTimeInFrame(foundPTS, parameters, out.size))
                    {
                        logDebug("processOutputBuffer: seek complete targetPTS=%d" +
                                        " foundPTS=%d PTSError=%d",
                                parameters.getTargetFrameTimeUs(),
                                foundPTS,
                                parameters.getTargetFrameTimeUs() - foundPTS);

                        BufferInfo lastBuffer = new BufferInfo(index, out.size,
                                out.presentationTimeUs, hasEndOfStreamFlag(out.flags));

                        completeSeek(lastBuffer);
                        // The seek is completed first, then the matching buffer is played or
                        // queued like normal output.
                        writeOrQueueOutput(index, out.size, out.presentationTimeUs,
                                hasEndOfStreamFlag(out.flags));

                    } else {
                        logDebug("processOutputBuffer: seeking forward => drop");
                        // Buffers before the target are returned to the codec unplayed.
                        mediaCodec.releaseOutputBuffer(index, false);

                        // The seek fails once output passes the target, more than
                        // SEEKED_FRAME_PRELOAD buffers have been checked, or the stream ends; a
                        // target of 500,000 µs and a dropped buffer at 520,000 µs ends it as
                        // failed.
                        if (foundPTS > parameters.getTargetFrameTimeUs()
                                || seekBufferCount > SEEKED_FRAME_PRELOAD
                                || endOfStream)
                        {
                            log(Log.ERROR, null, "processOutputBuffer: seek failed " +
                                            "targetPTS=%d lastSeenPTS=%d PTSError=%d " +
                                            "isEmptyBuffer=%b",
                                    parameters.getTargetFrameTimeUs(), foundPTS,
                                    parameters.getTargetFrameTimeUs() - foundPTS, IsBufferEmpty);

                            completeSeek(null);
                        }
                    }
                } else {
                    writeOrQueueOutput(index, out.size, out.presentationTimeUs,
                            hasEndOfStreamFlag(out.flags));
                }

            } else {
                // handle restart w/ restartPending = true
                mediaCodec.releaseOutputBuffer(index, false);
                // A restart completes only on end of stream: flushCodec clears the flags, the
                // track data is discarded and the codec is started again, with the extractor
                // position left as it is.
                if (isEOS) {
                    logDebug("processOutputBuffer: flush & start");
                    restartPending = false;
                    flushCodec(mediaCodec);
                    pauseAndFlushAudioTrack();
                    startCodec(mediaCodec);
                }
            }
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec,
                @NonNull MediaFormat mediaFormat) {
            logDebug("onOutputFormatChanged: format=%s", mediaFormat);

            if (!mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                // The key may be missing; default to 16 bit PCM
                mediaFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
            }

            // The AudioTrack is rebuilt only when isSameAudioFormat finds the new format
            // different; the stored format is replaced either way.
            final boolean formatChanged = !AudioFormatHelperKt.isSameAudioFormat(mediaFormat, outputFormat);
            outputFormat = mediaFormat;

            if (audioTrackEnabled && formatChanged)
            {
                // bufferDurationUs is passed as the duration limit for sizing the track buffer.
                configureAudioTrack(bufferDurationUs);
            }

        }

        @Override
        public void onError(@NonNull MediaCodec mediaCodec,
                @NonNull MediaCodec.CodecException e) {
            String codecDescription;
            // Describing a codec in an error state can itself throw, so the description falls back
            // to "n/a".
            try {
                codecDescription = CodecUtils.describeAudioCodec(mediaCodec);
            } catch (IllegalStateException ex) {
                Timber.tag(TAG).e(ex, "Failed to get the codec description");
                codecDescription = "n/a";
            }

            log(Log.ERROR, e,
                    "CodecException info=%s error=0x%08X transient=%s recoverable=%s" +
                            " codec=%s format=%s",
                    e.getDiagnosticInfo(), e.getErrorCode(), e.isTransient(), e.isRecoverable(),
                    codecDescription,
                    CodecUtils.describeAudioFormat(inputFormat));

            // Every codec error leads to a full reset with a new codec, whatever isTransient or
            // isRecoverable report.
            resetCodec(mediaCodec);
        }
    }



}
