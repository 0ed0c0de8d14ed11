/*
 * Calls release on the video reader's frameAvailable once for each frame the SurfaceTexture
 * reports, ignoring which texture fired.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import com.dravelin.pixaloop.video.VideoReader;

public final class FrameAvailableReleaser implements SurfaceTexture.OnFrameAvailableListener {
    public final VideoReader videoReader;

    public FrameAvailableReleaser(VideoReader videoReader) {
        this.videoReader = videoReader;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.videoReader.frameAvailable.release();
    }
}
