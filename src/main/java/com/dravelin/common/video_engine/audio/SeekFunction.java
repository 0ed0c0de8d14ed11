/*
 * Starts a seek of the audio reader toward a target frame time and reports the outcome as a future
 * of Boolean. It reads and changes shared AudioReader state: it drains or keeps pending codec
 * output, records the seek target and future, repositions the MediaExtractor and sets the flush
 * and restart flags. If a queued buffer already lies in the target frame, the result completes at
 * once with true. A rejected or failed seek completes it with false. Otherwise the function
 * returns the future stored in reader.seekFuture, which it leaves incomplete.
 */
package com.dravelin.common.video_engine.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.google.common.base.Preconditions;
import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.common.video_engine.utils.CodecUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import unnamed.Strings;

public final class SeekFunction implements Function<Void, CompletableFuture<Boolean>> {
    public final AudioReader reader;
    /**
     * The requested target time and tolerances; apply may swap in a copy whose target is clamped
     * to the source duration.
     */
    public final CodecUtils.FrameParameters frameParameters;

    public SeekFunction(AudioReader reader, CodecUtils.FrameParameters frameParameters) {
        this.reader = reader;
        this.frameParameters = frameParameters;
    }

    @Override
    public CompletableFuture<Boolean> apply(Void aVoid) {
        AudioReader reader = this.reader;
        CodecUtils.FrameParameters frameParameters = this.frameParameters;
        Objects.requireNonNull(reader);
        reader.logDebug("initiateSeek: frameParameters=%s", frameParameters);
        // Without a codec there is nothing to drain or seek, so the result is false right away.
        if (reader.codec == null) {
            return CompletableFuture.completedFuture(false);
        } else {
            boolean seekInProgress;
            // This is true unless the first buffer future completed normally, so a pending,
            // cancelled or failed first read blocks the seek.
            boolean firstBufferErrorOrCancelled =
                    !(reader.firstBufferFuture.isDone()
                    && !reader.firstBufferFuture.isCancelled()
                    && !reader.firstBufferFuture.isCompletedExceptionally());
            // Either a stored future or a stored target means an earlier seek has not finished.
            if (reader.seekFuture != null || reader.seekTarget.isPresent()) {
                seekInProgress = true;
            } else {
                seekInProgress = false;
            }
            // If any of these guards fails, the block is skipped and control ends at the final
            // false return.
            if (!firstBufferErrorOrCancelled
                    && !seekInProgress
                    && !reader.playing) {
                // The duration key is needed to clamp the target, and its absence throws rather
                // than returning false.
                if (!reader.inputFormat.containsKey("durationUs")) {
                    throw new IllegalStateException(
                            Strings.newStringBuilder("sourceDurationUs: input format doesn't contain duration: ").append(reader.inputFormat).toString());
                }
                // Duration is measured from the reader's start PTS; for example, durationUs
                // 10,000,000 with startPtsUs 500,000 gives 9,500,000.
                long sourceDurationUs = reader.inputFormat.getLong("durationUs") - reader.startPtsUs;
                // Clamps the target into [0, sourceDurationUs]; with the numbers above, 12,000,000
                // becomes 9,500,000 and -5 becomes 0.
                long targetFrameTimeUs = Math.max(
                        Math.min(frameParameters.getTargetFrameTimeUs(), sourceDurationUs),
                        0);
                if (frameParameters.getTargetFrameTimeUs() != targetFrameTimeUs) {
                    // FrameParameters is rebuilt only when clamping changed the target, and both
                    // tolerances are kept.
                    frameParameters = new CodecUtils.FrameParameters(
                            targetFrameTimeUs,
                            frameParameters.getToleranceBefore(),
                            frameParameters.getToleranceAfter());
                }
                // Holds the highest PTS already passed on, falling back to startUs when nothing
                // has been written; it decides between a forward and a full seek below.
                long lastWrittenPts = reader.lastWrittenPts.orElse(reader.startUs);
                // check if with current pending output buffers
                while (true) {
                    // A null poll means the queue is empty; isTimeInFrame is then true, and the
                    // loop breaks in the last branch.
                    AudioReader.BufferInfo info = reader.pendingOutputBuffers.poll();
                    // A buffer qualifies only if its PTS, made relative to startPtsUs, lies within
                    // the target frame and it holds bytes, so empty buffers are always discarded.
                    boolean isTimeInFrame = info == null ||
                            reader.isTimeInFrame(info.presentationTimeUs - reader.startPtsUs,
                                    frameParameters, info.sizeInBytes)
                            && info.sizeInBytes != 0;
                    if (!isTimeInFrame) {
                        reader.logDebug("initiateSeek: releasing output buffer=%d PTS=%d " +
                                        "targetPTS=%d PTSError=%d",
                                info.bufferIndex, info.presentationTimeUs,
                                frameParameters.getTargetFrameTimeUs(),
                                frameParameters.getTargetFrameTimeUs() - info.presentationTimeUs);
                        // Discarded buffers still count as decoded output, so the highest
                        // discarded PTS feeds the forward-seek and EOF checks below.
                        lastWrittenPts = Math.max(lastWrittenPts, info.presentationTimeUs);

                        try {
                            // The buffer is released without rendering; if the codec throws
                            // IllegalStateException, the seek aborts after AudioCodecError is
                            // reported.
                            reader.codec.releaseOutputBuffer(info.bufferIndex, false);
                        } catch (IllegalStateException e) {
                            String codecName = reader.getCodecName(reader.codec);
                            reader.log(Log.ERROR, e, "Failed to release output buffer: " +
                                            "codec=%s format=%s",
                                    codecName != null ? codecName : "n/a",
                                    CodecUtils.describeAudioFormat(reader.inputFormat));
                            reader.errorListener.accept(VEProblem.AudioCodecError.INSTANCE);
                            return CompletableFuture.completedFuture(false);
                        }
                    } else if (info != null) {
                        reader.logDebug("initiateSeek: found pending buffer=%d PTS=%d " +
                                        "targetPTS=%d PTSError=%d",
                                info.bufferIndex, info.presentationTimeUs,
                                frameParameters.getTargetFrameTimeUs(),
                                frameParameters.getTargetFrameTimeUs() - info.presentationTimeUs);
                        // The matching buffer goes back to the head of the queue so the next read
                        // returns it first, and no extractor seek is needed.
                        reader.pendingOutputBuffers.addFirst(info);
                        return CompletableFuture.completedFuture(true);
                    } else {
                        break;
                    }
                }
                reader.logDebug("Seeking to: %s", frameParameters);
                // Once output EOS is reached, no PTS later than lastWrittenPts can arrive, so a
                // target beyond it cannot be met.
                if (reader.outputEndOfStream &&
                        lastWrittenPts < frameParameters.getTargetFrameTimeUs()) {
                    reader.log(Log.ERROR,
                            null,
                            "seek: failed - EOF. reachedEOF=%b, maxPts=%d, targetFrameTimeUs=%d",
                            reader.outputEndOfStream,
                            lastWrittenPts,
                            frameParameters.getTargetFrameTimeUs());
                    return CompletableFuture.completedFuture(false);
                } else {
                    CompletableFuture<Boolean> seekFuture = new CompletableFuture<>();
                    // Storing the future and the target marks a seek as in progress, which makes
                    // later calls return false while either remains set.
                    reader.seekFuture = seekFuture;
                    reader.seekTarget = Optional.of(frameParameters);
                    reader.seekBufferCount = 0;
                    long seekPtsUs = frameParameters.getTargetFrameTimeUs();
                    final long FLOAT_TOLERANCE = 30L;
                    final long FLOAT_TOLERANCE_US = FLOAT_TOLERANCE * 1000;
                    // A forward seek applies when the target is ahead of lastWrittenPts by at most
                    // round(1e6 / sampleRate) * 30,000 µs. At 48,000 Hz that is 21 * 30,000 =
                    // 630,000 µs, and at 44,100 Hz it is 23 * 30,000 = 690,000 µs. In that case
                    // decoding simply continues toward the target.
                    if (lastWrittenPts < frameParameters.getTargetFrameTimeUs() &&
                            frameParameters.getTargetFrameTimeUs() - lastWrittenPts <=
                                    Math.round(1e6 / reader.inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE))
                                            * FLOAT_TOLERANCE_US
                            /* Seek from last write pts when target time is very close to it */) {
                        reader.logDebug("Seek forward: targetPTS=%d",
                                frameParameters.getTargetFrameTimeUs());
                        // keep submitting input buffers
                    } else {
                        // The draining loop above only exits once pendingOutputBuffers has been
                        // polled empty, which is what the state check below expects.
                        reader.logDebug("Full seek: targetPTS=%d", frameParameters.getTargetFrameTimeUs());

                        // validate we have no pending output, because
                        // seeking while codec has output might stall codec
                        Preconditions.checkState(reader.pendingOutputBuffers.isEmpty(),
                                "Seeking with pending buffers might stall the codec");
                        // next read from extractor should start seeking
                        // Avoid seeking time before first buffer
                        long firstNonemptyBufferPtsUs = reader.firstPresentationTimeUs != null
                                ? reader.firstPresentationTimeUs
                                : 0L;
                        // A target earlier than the first non-empty buffer PTS (0 when that is
                        // unknown) is replaced by startUs.
                        if (seekPtsUs < firstNonemptyBufferPtsUs) {
                            reader.logDebug("timeUs < firstNonemptyBufferPtsUs, seeking to %d", reader.startUs);
                            seekPtsUs = reader.startUs;
                        }
                        // SEEK_TO_PREVIOUS_SYNC lands on the sync sample at or before seekPtsUs,
                        // so decoding resumes no later than the target.
                        reader.extractor.seekTo(seekPtsUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                        // Clearing this flag lets input be read again after an earlier end of
                        // input.
                        reader.inputReachedEOF = false;
                        // There are three cases. If input EOS was sent and output EOS was seen,
                        // the codec is flushed and restarted now. If input EOS was sent but output
                        // is still draining, the restart is deferred. If input EOS was not sent
                        // yet, one is requested through eosPending and the restart is deferred.
                        if (reader.inputEndOfStreamSent) {
                            if (reader.outputEndOfStream) {
                                // output EOS reset seek already finished
                                reader.restartPending = false;
                                // flush to release pending input buffers and stop waiting on input
                                if (reader.codec != null) {
                                    // Order matters: flush the codec, then the AudioTrack, then
                                    // start the codec again so it takes input from the new
                                    // extractor position.
                                    reader.flushCodec(reader.codec);
                                    // flush AudioTrack to output immediately
                                    reader.pauseAndFlushAudioTrack();
                                    // restart codec
                                    reader.startCodec(reader.codec);
                                    // we need reader.inputReachedEof=false for codec to accept inputs
                                }
                            } else {
                                // we sent input EOS - flush will stall codec so postpone it until
                                // all output is drained
                                reader.restartPending = true;
                            }
                        } else {
                            // sending input eos now + delayed flush after pending output is drained
                            reader.eosPending = true;
                            reader.restartPending = true;
                        }
                    }
                    // Both the forward and the full seek return this same stored future.
                    return seekFuture;
                }
            }
        }

        // Reached when the first buffer is not ready, a seek is pending or playback is running.
        reader.logDebug("initiateSeek: return - codec not ready / seeking / playing");
        return CompletableFuture.completedFuture(false);
    }
}
