/*
 * Serves a frame request against a VideoReader when kind is 0, reading and changing the reader's
 * codec, decoded-buffer queue and seek state. The target time is first clamped into the source's
 * span. Queued decoded buffers are then drained, each one that does not match released to the
 * codec unrendered, until a match is returned. With the queue empty, the call either fails at end
 * of stream or arms a pending seek, choosing between decoding forward and a full extractor seek
 * with a codec flush. Every path returns a future, and only the seek path leaves it incomplete.
 */
package com.dravelin.common.video_engine.video;

import android.media.MediaCodec;

import com.google.common.base.Preconditions;
import com.dravelin.common.video_engine.utils.CodecUtils;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * Function whose body is chosen by kind. Kind 0 finds a decoded buffer for a frame on a
 * VideoReader. Kind 0 is the only one.
 */
public final class FindBufferFunction implements Function {
  // Selects which of the merged function bodies runs.
  public final int kind;
  /**
   * Cast to VideoReader by kind 0; its fields are read and changed in place.
   */
  public final Object target;
  /**
   * Cast to CodecUtils.FrameParameters by kind 0, giving the target time and tolerances.
   */
  public final Object argument;

  public FindBufferFunction(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override // java.util.function.Function
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        VideoReader videoReader = (VideoReader) this.target;
        CodecUtils.FrameParameters frameParameters = (CodecUtils.FrameParameters) this.argument;
        // The input is cast to Void and otherwise ignored, so any non-null input fails the cast.
        Void unused = (Void) obj;
        Objects.requireNonNull(videoReader);
        videoReader.logDebug("findBufferForFrame: frameParameters=%s", frameParameters);
        // Refuses while no codec exists, a seek is still pending, or a release future is
        // outstanding, returning a future already completed with null.
        if (videoReader.codec == null
            || videoReader.pendingSeek.isPresent()
            || videoReader.releaseFuture != null) {
          videoReader.log(
              6, null, "findBufferForFrame: failed - either not ready or during seek / other frame");
          return CompletableFuture.completedFuture(null);
        }
        // Playable span measured from the first sample: for durationUs 10,000,000 and
        // firstSampleTimeUs 500,000 it is 9,500,000.
        long sourceDurationUs =
            videoReader.trackFormat.getLong("durationUs") - videoReader.firstSampleTimeUs;
        // Clamps into [0, sourceDurationUs]: with that span, a target of 9,800,000 becomes
        // 9,500,000 and -2,000 becomes 0.
        long clampedTargetUs = Math.max(Math.min(frameParameters.getTargetFrameTimeUs(), sourceDurationUs), 0);
        CodecUtils.FrameParameters clampedParameters =
            frameParameters.getTargetFrameTimeUs() != clampedTargetUs
                ? new CodecUtils.FrameParameters(
                    clampedTargetUs, frameParameters.getToleranceBefore(), frameParameters.getToleranceAfter())
                : frameParameters;
        // Furthest PTS known to be reached: the last rendered PTS, or else the seek time, then
        // raised by each buffer released below.
        long maxPtsUs = videoReader.lastRenderedPtsUs.orElse(videoReader.seekTimeUs);
        while (true) {
          VideoReader.BufferInfo bufferInfo = videoReader.decodedFrames.poll();
          // A buffer matches when isCurrentFrame accepts its corrected PTS against the clamped
          // target and tolerances.
          if (bufferInfo == null || videoReader.isCurrentFrame(bufferInfo.correctedPtsUs, clampedParameters)) {
            if (bufferInfo != null) {
              videoReader.logDebug(
                  "findBufferForFrame: found pending buffer=%d PTS=%d targetPTS=%d PTSError=%d",
                  Integer.valueOf(bufferInfo.bufferIndex),
                  Long.valueOf(bufferInfo.correctedPtsUs),
                  Long.valueOf(clampedParameters.getTargetFrameTimeUs()),
                  Long.valueOf(clampedParameters.getTargetFrameTimeUs() - bufferInfo.correctedPtsUs));
              return CompletableFuture.completedFuture(bufferInfo);
            }
            videoReader.logDebug("Seeking to: %s", clampedParameters);
            // With output at end of stream, a target beyond every PTS reached cannot be decoded,
            // so the request completes with null.
            if (videoReader.outputEndOfStream && maxPtsUs < clampedParameters.getTargetFrameTimeUs()) {
              videoReader.log(
                  6,
                  null,
                  "seek: failed - EOF. reachedEOF=%b, maxPts=%d, targetFrameTimeUs=%d",
                  Boolean.valueOf(videoReader.outputEndOfStream),
                  Long.valueOf(maxPtsUs),
                  Long.valueOf(clampedParameters.getTargetFrameTimeUs()));
              return CompletableFuture.completedFuture(null);
            }
            // The seek future is stored on the reader and left incomplete here; setting
            // pendingSeek makes later calls fail the readiness check until it clears.
            CompletableFuture completableFuture = new CompletableFuture<>();
            videoReader.seekFuture = completableFuture;
            videoReader.pendingSeek = Optional.of(clampedParameters);
            videoReader.seekFrameCount = 0;
            // Targets ahead by at most 15 frame durations are reached by decoding forward. At
            // 33,333 us per frame the window is 499,995 us, so from 1,000,000 a target of
            // 1,400,000 decodes forward, while 1,600,000 or any backward target takes a full seek.
            if (maxPtsUs < clampedParameters.getTargetFrameTimeUs()
                && clampedParameters.getTargetFrameTimeUs() - maxPtsUs <= videoReader.getFrameDurationUs() * 15L) {
              videoReader.logDebug(
                  "Seek forward: targetPTS=%d", Long.valueOf(clampedParameters.getTargetFrameTimeUs()));
            } else {
              videoReader.logDebug(
                  "Full seek: targetPTS=%d", Long.valueOf(clampedParameters.getTargetFrameTimeUs()));
              long targetFrameTimeUs = clampedParameters.getTargetFrameTimeUs();
              // Reached only after poll returned null, so the queue should be empty; checkState
              // throws IllegalStateException otherwise.
              Preconditions.checkState(
                  videoReader.decodedFrames.isEmpty(), "Seeking with pending buffers might stall the codec");
              // Advances extractorGeneration, then moves the extractor to the target and clears
              // the input end-of-stream mark.
              videoReader.extractorGeneration++;
              videoReader.extractor.seekTo(targetFrameTimeUs, 0);
              videoReader.inputReachedEos = false;
              // If input EOS has not been sent, one is queued and the flush deferred. If it was
              // sent but output EOS has not been seen, the flush is deferred. Only when both have
              // happened is the codec flushed and restarted here.
              if (!videoReader.inputEosSent) {
                videoReader.pendingInputEos = true;
                videoReader.flushPending = true;
              } else if (!videoReader.outputEndOfStream) {
                videoReader.flushPending = true;
              } else {
                videoReader.flushPending = false;
                MediaCodec mediaCodec = videoReader.codec;
                if (mediaCodec != null) {
                  videoReader.flushCodec(mediaCodec);
                  videoReader.startCodec(videoReader.codec);
                }
              }
            }
            return completableFuture;
          }
          videoReader.logDebug(
              "findBufferForFrame: releasing output buffer=%d PTS=%d seekIdx=%d targetPTS=%d PTSError=%d",
              Integer.valueOf(bufferInfo.bufferIndex),
              Long.valueOf(bufferInfo.correctedPtsUs),
              Integer.valueOf(bufferInfo.generation),
              Long.valueOf(clampedParameters.getTargetFrameTimeUs()),
              Long.valueOf(clampedParameters.getTargetFrameTimeUs() - bufferInfo.correctedPtsUs));
          // Each discarded buffer still advances maxPtsUs, so the end-of-stream check counts
          // frames released during this call.
          maxPtsUs = Math.max(maxPtsUs, bufferInfo.correctedPtsUs);
          // false drops the buffer without rendering it and returns it to the codec.
          videoReader.codec.releaseOutputBuffer(bufferInfo.bufferIndex, false);
        }
      default:
        // The other merged body (an Avro schema lookup) belongs to code outside the video engine.
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
