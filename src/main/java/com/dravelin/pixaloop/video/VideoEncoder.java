/*
 * Encodes GL-rendered frames, plus blended PCM audio when the audio blender reports audio, into an
 * MPEG-4 file. The constructor picks an encoder for the requested format, rounds the requested
 * rectangle to the codec's size alignment, and configures a surface-input video codec and, if
 * audio is enabled, an AAC codec. Callers then call start, encodeFrame once per frame, and stop.
 * Each of these drains encoded output into the muxer through drainEncoder. The muxer starts only
 * after every enabled track has reported its output format, and output waits in the codecs until
 * then. gpuContext must be assigned before encodeFrame, which uses it to timestamp and swap each
 * frame into inputSurface.
 */
package com.dravelin.pixaloop.video;

import android.graphics.RectF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLES20;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.dravelin.common.render.gpu.GpuContext;
import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.audio.AudioBlender;
import com.dravelin.pixaloop.audio.AudioBlenderImpl;
import com.dravelin.pixaloop.audio.AudioUtil;
import com.dravelin.pixaloop.export.MediaEncoder;
import com.dravelin.pixaloop.export.VideoResolution;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VideoEncoder implements MediaEncoder {
    /**
     * Shared by all instances, and used only to find an encoder name for the requested format.
     */
    public static final MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

    public final MediaCodec videoCodec;
    public final Surface inputSurface;

    public final MediaMuxer muxer;

    public final MediaCodec.BufferInfo videoBufferInfo;
    /**
     * Encoded frame size after alignment, and also the GL viewport set in start.
     */
    public final int alignedWidth;
    public final int alignedHeight;
    /**
     * Integer microseconds per frame, for example 1,000,000 / 30 = 33,333. It is also the amount
     * of audio read from the blender for each frame.
     */
    public final int frameDurationUs;
    /**
     * Running total of PCM bytes queued to the audio codec. Dividing it by
     * AudioUtil.BYTES_PER_MICRO gives the presentation time of the next audio buffer, so audio
     * timestamps follow the data rather than the frame count.
     */
    public int audioBytesWritten = 0;
    public final AudioBlender audioBlender;

    /**
     * Set to -1 until drainEncoder adds the track after the codec reports its output format.
     */
    public int videoTrackIndex;
    public GpuContext gpuContext;
    public int audioTrackIndex;
    public boolean muxerStarted = false;

    /**
     * Stays null when audio is disabled, so every use is guarded by isAudioEnabled.
     */
    @Nullable
    public MediaCodec audioCodec;
    @Nullable
    public MediaCodec.BufferInfo audioBufferInfo;

    public VideoEncoder(
            String mimeType,
            RectF requestedVideoRect,
            int frameRate,
            int iFrameInterval,
            String outputFilePath,
            VideoResolution outputVideoResolution,
            AudioBlender audioBlender) throws IOException {
        this.audioBlender = audioBlender;

        // This format uses the output resolution only to look up an encoder name. The configured
        // size comes from requestedVideoRect.
        MediaFormat requestedVideoFormat = MediaFormat.createVideoFormat(mimeType,
                outputVideoResolution.width, outputVideoResolution.height);

        String videoEncoder = codecList.findEncoderForFormat(requestedVideoFormat);

        videoBufferInfo = new MediaCodec.BufferInfo();
        videoCodec = MediaCodec.createByCodecName(videoEncoder);

        MediaCodecInfo codecInfo = videoCodec.getCodecInfo();
        MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();

        int widthAlignment = videoCapabilities.getWidthAlignment();
        int heightAlignment = videoCapabilities.getHeightAlignment();

        // The width is rounded up to whole pixels before alignment, so 1079.3 becomes 1080 and is
        // then aligned to widthAlignment.
        alignedWidth = MathUtils.align((int) Math.ceil(requestedVideoRect.width()), widthAlignment);
        alignedHeight = MathUtils.align((int) Math.ceil(requestedVideoRect.height()), heightAlignment);

        // The codec is released before throwing so a rejected size does not leave it allocated.
        // The message lists every value that went into the size.
        if (!videoCapabilities.isSizeSupported(alignedWidth, alignedHeight)) {
            String msg = "Requested size is not supported by video codec" + "\n";
            msg += "videoEncoder=" + videoEncoder + "\n";
            msg += "widthAlignment=" + widthAlignment + "\n";
            msg += "heightAlignment=" + heightAlignment + "\n";
            msg += "requestedVideoRect.width=" + requestedVideoRect.width() + "\n";
            msg += "requestedVideoRect.height=" + requestedVideoRect.height() + "\n";
            msg += "alignedWidth=" + alignedWidth + "\n";
            msg += "alignedHeight=" + alignedHeight + "\n";

            videoCodec.release();
            throw new RuntimeException(msg);
        }

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, alignedWidth, alignedHeight);

        // Surface color format means frames arrive through inputSurface, not through input byte
        // buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, outputVideoResolution.bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        // Set color range to full instead of limited.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_RANGE, MediaFormat.COLOR_RANGE_FULL);

        videoCodec.configure(
                mediaFormat,
                null,
                null,
                MediaCodec.CONFIGURE_FLAG_ENCODE);

        // Must come after configure and before videoCodec.start, which start calls.
        inputSurface = videoCodec.createInputSurface();

        // If the muxer cannot open the output path, the surface and codec created above are
        // released before the exception is rethrown.
        try {
            muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            inputSurface.release();
            videoCodec.release();
            throw e;
        }
        videoTrackIndex = -1;

        frameDurationUs = (int)(TimeUnit.SECONDS.toMicros(1) / frameRate);

        // Audio is AAC-LC, stereo, at 44.1 kHz and 192 kbps. The blender is prepared before the
        // codec exists.
        if (isAudioEnabled()) {
            ((AudioBlenderImpl) audioBlender).prepare();
            audioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");

            MediaFormat audioFormat = MediaFormat.createAudioFormat(
                    "audio/mp4a-latm",
                    44100,
                    2);

            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 192000);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

            audioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            audioBufferInfo = new MediaCodec.BufferInfo();
            audioTrackIndex = -1;
        }
    }

    /**
     * Moves encoded output from codec into the muxer. With endOfStream set, it first signals end
     * of input (through the surface for video, or an empty flagged buffer for audio) and keeps
     * polling until output carries the end-of-stream flag. Without it, the method returns as soon
     * as the codec has nothing ready.
     */
    public final void drainEncoder(
            boolean endOfStream,
            MediaCodec codec,
            MediaCodec.BufferInfo bufferInfo,
            boolean isVideoMediaType) {
        int TIMEOUT_US = 10000;

        if (endOfStream) {
            if (isVideoMediaType) {
                codec.signalEndOfInputStream();
            } else {
                // Signal end of stream with an empty byte buffer
                int index = codec.dequeueInputBuffer(TIMEOUT_US);
                // The end-of-stream buffer is stamped just after the last audio byte queued.
                long presentationTimeUs = (long) (audioBytesWritten / AudioUtil.BYTES_PER_MICRO);

                codec.queueInputBuffer(
                        index,
                        0,
                        0,
                        presentationTimeUs,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        }

        while (true) {
            // Read on each pass because a format change earlier in this same loop can assign the
            // track.
            int trackIndex = isVideoMediaType ? videoTrackIndex : audioTrackIndex;
            if (trackIndex >= 0 && !muxerStarted) {
                // Leave output in the codec until the muxer starts, so no sample is lost.
                break;      // out of while
            }
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);

            // While not finishing, an empty poll ends the drain. At end of stream the loop keeps
            // polling until the end-of-stream buffer appears.
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;      // out of while
                }
                // else continue
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Codec format contains specific data such as SPS/PPS in H.264
                MediaFormat newFormat = codec.getOutputFormat();

                // Tracks must be added before muxer.start, and the codec-specific data travels in
                // this format.
                int addedTrackIndex = muxer.addTrack(newFormat);
                if (isVideoMediaType) {
                    videoTrackIndex = addedTrackIndex;
                } else {
                    audioTrackIndex = addedTrackIndex;
                }

                // Video first with audio enabled leaves the muxer waiting, and the later audio
                // format change starts it. With audio disabled, the video track alone starts it.
                if (videoTrackIndex >= 0 && (audioTrackIndex >= 0 || !isAudioEnabled())) {
                    // Both media types has been added to the muxer, we can start writing
                    muxer.start();
                    muxerStarted = true;
                }
            } else if (encoderStatus < 0) {
                // Any other negative status is logged and polling continues.
                Timber.tag("VideoEncoder").e("unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
                // let's ignore it
            } else {
                if (muxerStarted) {
                    ByteBuffer encodedData = codec.getOutputBuffer(encoderStatus);
                    if (encodedData == null) {
                        throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                                " was null");
                    }

                    // The buffer is still released, and its flags are still checked for end of
                    // stream.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // The codec config data was pulled out and fed to the muxer when we got
                        // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                        bufferInfo.size = 0;
                    }

                    if (bufferInfo.size != 0) {
                        muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                    }

                    //release the buffer
                    codec.releaseOutputBuffer(encoderStatus, false);

                    // Are we finished after submitting the last frame?
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // An end-of-stream buffer that arrives when none was requested is logged,
                        // and the drain ends anyway.
                        if (!endOfStream) {
                            Timber.tag("VideoEncoder").e("VideoEncoder",
                                    "reached end of stream unexpectedly");
                        }
                        break;      // out of while
                    }
                } else {
                    break;      // out of while
                }
            }
        }
    }

    /**
     * Asked of the blender on every call, not cached.
     */
    public final boolean isAudioEnabled() {
        return audioBlender.hasAudio();
    }

    @Override
    public final void dispose() {
        // Releases only the video codec. The audio codec, blender and muxer are left as they are.
        videoCodec.release();
    }

    @Override
    public final void start() {
        // Matching the viewport to the aligned size makes GL rendering fill the encoder surface.
        GLES20.glViewport(0, 0, alignedWidth, alignedHeight);
        videoCodec.start();
        drainEncoder(false, videoCodec, videoBufferInfo, true);
        if (isAudioEnabled()) {
            audioCodec.start();
            drainEncoder(false, audioCodec, audioBufferInfo, false);
        }
    }

    @Override
    public final void stop() {
        // Both codecs are drained to end of stream before either is stopped. The muxer is released
        // last, and errors from its release are rethrown.
        drainEncoder(true, videoCodec, videoBufferInfo, true);
        if (isAudioEnabled()) {
            drainEncoder(true, audioCodec, audioBufferInfo, false);
        }

        // Stopping before releasing follows the MediaCodec lifecycle. The blender is closed
        // together with the audio codec.
        if (videoCodec != null) {
            videoCodec.stop();
            videoCodec.release();
        }

        if (audioCodec != null) {
            audioCodec.stop();
            audioCodec.release();
            audioBlender.close();
        }

        if (muxer != null) {
            try {
                // Releasing the muxer finishes the MP4 file, so its failure is rethrown wrapped
                // rather than ignored.
                muxer.release();
            } catch (Exception e) {
                throw new RuntimeException("Failed to finalize muxer", e);
            }
        }
    }

    @Override
    public final void encodeFrame(long frameNumber) {
        // The presentation time must be set before the swap so the submitted frame carries it.
        // Video output is then drained before audio is fed.
        gpuContext.setPresentationTime(frameNumber);
        gpuContext.swapBuffers();
        drainEncoder(false, videoCodec, videoBufferInfo, true);

        if (isAudioEnabled()) {
            // One frame's worth of audio is queued in chunks no larger than each input buffer's
            // limit. The outer loop repeats until every byte is queued, draining between rounds.
            byte[] buffer = audioBlender.readAudio(frameDurationUs);
            int len = buffer.length;
            int offset = 0;
            int TIMEOUT_US = 10000;
            boolean done = false;

            // Number of iterations of the outer loop during which audioCodec have not received any input buffers.
            int consecutiveBufferlessIterations = 0;
            int MAX_BUFFERLESS_ITERATIONS = 100;

            // Audio input buffers may not be freed until the muxer starts, which depends on both audio and video.
            // To avoid looping forever, the outer [while !done] loop fails once the inner loop has run out of
            // input buffers for MAX_BUFFERLESS_ITERATIONS consecutive iterations while the muxer has not started.

            while (!done) {
                // Any value other than -1 makes the inner loop run at least once.
                int index = 0;
                while (index != -1 && !done) {
                    index = audioCodec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer audioInputBuffer = audioCodec.getInputBuffer(index);
                        audioInputBuffer.clear();
                        // For example, with a 4096-byte limit and 7000 bytes read, the chunks are
                        // 4096 and then 2904.
                        int bytesToWrite = Math.min(audioInputBuffer.limit(), len - offset);
                        audioInputBuffer.put(buffer, offset, bytesToWrite);
                        // Uses the bytes written before this chunk, so each chunk starts where the
                        // previous one ended.
                        long presentationTimeUs = (long) (audioBytesWritten
                                / AudioUtil.BYTES_PER_MICRO);
                        audioCodec.queueInputBuffer(index, 0, bytesToWrite,
                                presentationTimeUs, 0);
                        audioBytesWritten += bytesToWrite;
                        offset += bytesToWrite;
                        consecutiveBufferlessIterations = 0;
                    }

                    // A zero-length read marks the frame done after the first dequeue attempt.
                    done = offset >= len;
                }

                // Counts only rounds that ended without a free buffer while the muxer was stopped.
                // Any queued chunk resets the count above.
                if (index == -1 && !muxerStarted && !done) {
                    if (++consecutiveBufferlessIterations >= MAX_BUFFERLESS_ITERATIONS) {
                        boolean hasVideoTrack = videoTrackIndex >= 0;
                        boolean hasAudioTrack = audioTrackIndex >= 0;
                        String msg = String.format(Locale.ENGLISH,
                                "Audio encoder is out of input buffers and they cannot be " +
                                        "freed since muxer did not start, hasVideoTrack = %b, hasAudioTrack = %b",
                                hasVideoTrack,
                                hasAudioTrack);
                        throw new RuntimeException(msg);
                    }
                }

                // Draining releases output, which lets the codec free input buffers for the next
                // round.
                drainEncoder(false, audioCodec, audioBufferInfo, false);
            }
        }
    }
}
