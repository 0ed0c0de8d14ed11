/*
 * Tears down a SphericalGLSurfaceView's video surface and surface texture when run.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

public final class SurfaceReleaseTask implements Runnable {
    public final SphericalGLSurfaceView sphericalGLSurfaceView;

    public SurfaceReleaseTask(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.sphericalGLSurfaceView = sphericalGLSurfaceView;
    }

    @Override
    public final void run() {
        SphericalGLSurfaceView sphericalGLSurfaceView = this.sphericalGLSurfaceView;
        Surface surface = sphericalGLSurfaceView.surface;
        // Listeners hear about the destruction only if a surface existed, and they hear before it
        // is released.
        if (surface != null) {
            for (SphericalGLSurfaceView.VideoSurfaceListener videoSurfaceListener : sphericalGLSurfaceView.videoSurfaceListeners) {
                videoSurfaceListener.onVideoSurfaceDestroyed();
            }
        }
        SurfaceTexture surfaceTexture = sphericalGLSurfaceView.surfaceTexture;
        if (surfaceTexture != null) {
            // The texture is released first, then the surface.
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Clearing both fields makes a second run do nothing: with both null, no listener is told
        // and nothing is released.
        sphericalGLSurfaceView.surfaceTexture = null;
        sphericalGLSurfaceView.surface = null;
    }
}
