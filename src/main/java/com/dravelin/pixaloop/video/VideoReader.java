package com.dravelin.pixaloop.video;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.io.FileDescriptor;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

import unnamed.FrameAvailableReleaser;
import unnamed.VideoReaderTask;

/**
 * This class extract a media stream from a video file and renders it to an OpenGL texture SurfaceTexture.
 * This class supports frame-accurate random seek.
 */
public class VideoReader implements AutoCloseable {
    public final long startTimeUs;
    public final long endTimeUs;
    public final MediaExtractor extractor;
    public MediaCodec decoder;
    /**
     * Starts with no permits. renderFrameAt takes one per rendered frame.
     */
    public final Semaphore frameAvailable = new Semaphore(0);
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;
    public final Handler handler;
    public final SettableFuture<MediaFormat> formatFuture = SettableFuture.create();
    /**
     * Added to every decoder timestamp so the first output frame is at 0.
     */
    public long ptsOffset = 0;
    public boolean ptsOffsetSet = false;
    public MediaFormat outputFormat;
    public BufferInfo lastBufferInfo;
    public final EGLContext eglContext;
    public final int textureId;
    /**
     * Filled from decoder callbacks and consumed by seekFrame on the caller's thread; take()
     * blocks until a frame arrives.
     */
    public final LinkedBlockingDeque<BufferInfo> outputQueue = new LinkedBlockingDeque<>();
    public boolean closed;
    public boolean endOfStream;
    public final FileDescriptor fileDescriptor;
    public final float[] transformMatrix = new float[16];

    /**
     * Creates a VideoReader that renders frames to an OpenGL texture it creates.
     * The GLContext current at the time of VideoReader creation must be kept alive when any method
     * of the VideoReader is called.
     *
     * @param fileDescriptor media file descriptor
     * @param startTimeUs    start time in micro seconds
     * @param endTimeUs      end time in micro seconds
     */
    public VideoReader(@NonNull FileDescriptor fileDescriptor,
                       long startTimeUs,
                       long endTimeUs) {
        this.fileDescriptor = fileDescriptor;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;

        eglContext = EGL14.eglGetCurrentContext();
        // Requiring EGLContext to be current, because we need a valid OpenGL ES 2.0 context for SurfaceTexture creation
        // and texture creation. Texture (IDs) are namespaced to the GL context, so they can not be managed outside of a GL context.
        Preconditions.checkState(eglContext != null, "Current EGL context is required for initialization and usage of VideoReader");

        // The frame-available listener runs on this thread, not on the GL thread.
        HandlerThread thread = new HandlerThread("VideoReader");
        thread.start();
        handler = new Handler(thread.getLooper());

        extractor = new MediaExtractor();

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];

        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableReleaser(this),
                handler);
        surface = new Surface(surfaceTexture);
    }

    /**
     * Finds the output buffer with presentation time containing the given time.
     * Output buffers that are skipped on the way are released without rendering.
     *
     * @param currentTimeUs time to seek to microseconds
     * @return returns out buffer info {@link BufferInfo}
     */
    public final BufferInfo seekFrame(long currentTimeUs, @Nullable BufferInfo current)
            throws InterruptedException {
        // Get video frame rate
        MediaFormat format = Futures.getUnchecked(formatFuture);
        // Without KEY_OPERATING_RATE, 30 fps is assumed: round(1e6 / 30) = 33333 us. At 24 fps it
        // is 41667 us.
        float frameRate = format.containsKey(MediaFormat.KEY_OPERATING_RATE)
                ? format.getFloat(MediaFormat.KEY_OPERATING_RATE)
                : 30f;
        long frameDuration = Math.round(1e6 / frameRate);

        // If current buffer has current time, use the current one.
        if (current != null && isWithinFrame(currentTimeUs, current.presentationTimeUs, frameDuration)) {
            return current;
        }

        BufferInfo output;
        final BufferInfo rendered = current;
        // The queue only moves forward, so a target earlier than the current frame needs a reset
        // and seek before searching.
        if (current != null && currentTimeUs < current.presentationTimeUs) {
            // Clear queue then seek.
            ConditionVariable condition = new ConditionVariable();
            handler.post(() -> {
                // The extractor is seeked first, then the decoder is flushed and held frames are
                // cleared, so nothing decoded before the new position remains when the follow-up
                // runs on the reader's handler.
                extractor.seekTo(currentTimeUs, 0);
                decoder.flush();
                outputQueue.clear();
                // After a flush the decoder is started again, and the condition opens once it is.
                handler.post(new VideoReaderTask(this, condition, 1));
            });
            // Waits until the condition is opened, and only then reads the queue again.
            condition.block();
            current = null;
        }

        // Find a buffer containing the current time
        do {
            output = outputQueue.take();

            // The target lies nearer current than output, because the window is centred on current
            // with half the gap to output. output goes back at the head so queue order is kept.
            if (current != null && current == rendered
                    && current.presentationTimeUs < output.presentationTimeUs
                    && isWithinFrame(currentTimeUs, current.presentationTimeUs,
                    output.presentationTimeUs - current.presentationTimeUs)) {
                outputQueue.addFirst(output);
                output = current;
                break;
            } else {
                if (isWithinFrame(currentTimeUs, output.presentationTimeUs, frameDuration)) {
                    break;
                } else if (current != null
                        && ((currentTimeUs > current.presentationTimeUs && currentTimeUs < output.presentationTimeUs)
                        || (currentTimeUs > current.presentationTimeUs && current.presentationTimeUs > output.presentationTimeUs))) {
                    break;
                }
            }
            // Skipped buffers go back to the codec unrendered so it does not run out of output
            // buffers.
            decoder.releaseOutputBuffer(output.index, false);
            current = output;
        } while (true);

        return output;
    }

    /**
     * Window is [start - duration/2, start + ceil(duration/2)). For 33333 us, the frame at 0
     * covers [-16666, 16667) and the frame at 33333 starts at 16667, so consecutive windows tile
     * with no gap or overlap.
     */
    public final boolean isWithinFrame(long time, long inclusiveStart, long duration) {
        long exclusiveEnd = inclusiveStart + (duration + 1) / 2;
        inclusiveStart -= duration / 2;

        return time >= inclusiveStart && time < exclusiveEnd;
    }

    @Override
    public final void close() {
        // Ensure the user that requested the close call runs on the same thread as where the object
        // was created.
        Preconditions.checkState(eglContext.equals(EGL14.eglGetCurrentContext()),
                "Current EGL context either missing or is different from the context used to create" +
                        "the VideoReader");

        ConditionVariable condition = new ConditionVariable();
        // If post failed the handler thread has already quit and we don't need to release any resources.
        if (!handler.post(new VideoReaderTask(this, condition, 0))) {
            return;
        }
        // Surface and texture are released only after the posted task opens the condition.
        condition.block();

        // glDeleteTextures and OpenGL objects can only be called from a valid EGLContext
        // which is only guaranteed in our scenario on the same thread that called the close()
        surface.release();
        surfaceTexture.release();
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
        }
    }

    /**
     * Renders the video frame at {@code timeUs} (which is relative to the start time of
     * the video) to the texture of this VideoReader.
     *
     * @param timeUs time in micro second
     */
    public final void renderFrameAt(long timeUs) {
        // Ensure the user that requested the render call runs on the same thread as where the
        // object was created.
        Preconditions.checkState(eglContext.equals(EGL14.eglGetCurrentContext()),
                "Current EGL context either missing or is different from the context used to create" +
                        "the VideoReader");

        //Seek Frame
        BufferInfo output;
        try {
            output = seekFrame(timeUs, lastBufferInfo);
        } catch (InterruptedException ignored) {
            // On interrupt, the texture keeps the previous frame.
            return;
        }
        // Same object means seekFrame kept the frame already rendered. Its buffer was already
        // released, so it must not be released again.
        if (output == lastBufferInfo) {   //re-use last frame
            return;
        }

        //Render MediaCodec Frame
        try {
            //      releaseOutputBuffer with a valid surface renders the data to its internal SurfaceTexture
            decoder.releaseOutputBuffer(output.index, true);
        } catch (Exception e) {
            String errorMessage = String.format(Locale.ENGLISH,
                    "Error releasing output buffer on codec [%s] at time: %d, PTS: %d, index: %d, format: %s",
                    decoder.getName(),
                    timeUs,
                    output.presentationTimeUs,
                    output.index,
                    output.format.toString()
            );
            throw new RuntimeException(errorMessage, e);
        }
        //Remember the rendered frame
        lastBufferInfo = output;

        //Wait for frame to be rendered
        try {
            // Blocks until a frame is available.
            frameAvailable.acquire();
        } catch (InterruptedException ignored) {
            frameAvailable.acquireUninterruptibly();
            Thread.currentThread().interrupt();
        }

        //Update Texture
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        output.format.getInteger(MediaFormat.KEY_HEIGHT);
    }

    /**
     * Decoder output buffer index, its presentation time and the output format.
     */
    public static final class BufferInfo {
        public final int index;
        public final long presentationTimeUs;
        public final MediaFormat format;

        public BufferInfo(int index, long presentationTimeUs, MediaFormat format) {
            this.index = index;
            this.presentationTimeUs = presentationTimeUs;
            this.format = format;
        }
    }


}
