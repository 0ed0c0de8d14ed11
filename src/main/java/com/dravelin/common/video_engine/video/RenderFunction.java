/*
 * Supplies the two later stages of the chain that VideoReader.renderFrameAtTime builds, with the
 * mode picking the stage. Mode 0 takes the BufferInfo found by the search step and releases that
 * output buffer to the reader's surface. It returns the reader's releaseFuture, which stays
 * pending until something completes it; recoverFromError completes it with false. Mode 1 runs on
 * the executor with the resulting Boolean. On success it latches the new image into the texture,
 * and in every case it clears currentFrameRequest.
 */
package com.dravelin.common.video_engine.video;

import android.util.Log;

import com.dravelin.common.video_engine.types.VEProblem;
import com.dravelin.common.video_engine.utils.CodecUtils;

import java.util.OptionalLong;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class RenderFunction implements Function {

    public final int mode;
    public final VideoReader reader;

    public RenderFunction(VideoReader videoReader, int mode) {
        this.mode = mode;
        reader = videoReader;
    }

    @Override
    public final Object apply(Object arg) {
        switch(mode) {
            case 0: {
                VideoReader videoReader = reader;
                VideoReader.BufferInfo bufferInfo = (VideoReader.BufferInfo) arg;

                // A null codec means creation failed, so the stage resolves to false at once.
                if (videoReader.codec == null) {
                    return CompletableFuture.completedFuture(false);
                }
                else if (videoReader.releaseFuture != null) {
                    videoReader.logDebug("triggerFrameRelease: already releasing a frame");
                    return videoReader.releaseFuture;
                }
                else if (bufferInfo == null) {
                    videoReader.logDebug("triggerFrameRelease: got a null BufferInfo");
                    return CompletableFuture.completedFuture(false);
                }

                videoReader.logDebug("triggerFrameRelease: rendering frame: %s", bufferInfo);
                CompletableFuture<Boolean> future = new CompletableFuture<>();
                // Stored before the release call so later requests and recoverFromError can see
                // the pending future.
                videoReader.releaseFuture = future;
                try {
                    // Passing true renders the buffer to the codec's output surface, which is the
                    // reader's SurfaceTexture.
                    videoReader.codec.releaseOutputBuffer(bufferInfo.bufferIndex, true);
                } catch (IllegalStateException e) {
                    String codecName = videoReader.getCodecName(videoReader.codec);
                    videoReader.log(Log.ERROR, e, "Failed to release output buffer: codec=%s format=%s", codecName == null ? "n/a" : codecName, CodecUtils.describeVideoFormat(videoReader.trackFormat));
                    videoReader.problemListener.accept(VEProblem.VideoCodecError.INSTANCE);
                    return future;
                }
                // Recorded as soon as the release is issued, so renderFrameAtTime can treat this
                // frame as current before the image is latched.
                videoReader.lastRenderedPtsUs = OptionalLong.of(bufferInfo.correctedPtsUs);
                return future;
            }
            default: {
                VideoReader videoReader2 = reader;
                boolean captureSuccess = (Boolean) arg;

                // Logs t=0 when no frame has been released yet.
                videoReader2.log(captureSuccess ? Log.DEBUG : Log.WARN, null, "finishFrameRendering: t=%d success=%b", videoReader2.lastRenderedPtsUs.orElse(0), captureSuccess);
                if (captureSuccess) {
                    VideoReader.GLESSurface input = videoReader2.glSurface;
                    // updateTexImage latches the newest frame into the external texture, on the
                    // executor where the surface and its texture were created.
                    input.surfaceTexture.updateTexImage();
                    // The transform is written straight into the matrix held by the texture
                    // pointer, so readers of the pointer see it with the image.
                    input.surfaceTexture.getTransformMatrix(input.texturePointer.getTransform().values);
                    // getTimestamp is in nanoseconds, so dividing by 1000 logs microseconds, e.g.
                    // 33366000 ns as 33366.
                    videoReader2.logDebug("texture image updated: t=%d", input.surfaceTexture.getTimestamp() / 1000);
                }
                // Cleared on both outcomes, so a later renderFrameAtTime with the same parameters
                // starts a new chain instead of reusing this result.
                videoReader2.currentFrameRequest = null;
                return captureSuccess;
            }
        }
    }
}
