/*
 * Tears down the spherical view's video surface. If a surface still exists, each listener in b is
 * first told through j. Then the surface texture and the surface are released, and both fields are
 * cleared.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

public final class SurfaceViewReleaseRunnable implements Runnable {

    public final SphericalGLSurfaceView surfaceView;

    public SurfaceViewReleaseRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.surfaceView = sphericalGLSurfaceView;
    }

    public final void run() {
        SphericalGLSurfaceView sphericalGLSurfaceView = this.surfaceView;
        Surface surface = sphericalGLSurfaceView.i;
        // The listeners hear of the surface before it is released, and only when there was one.
        if (surface != null) {
            for (SphericalGLSurfaceView.VideoSurfaceListener listener : sphericalGLSurfaceView.b) {
                listener.j();
            }
        }
        SurfaceTexture surfaceTexture = sphericalGLSurfaceView.h;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Clearing both fields after release means a second run finds nulls: it skips the
        // listeners and releases nothing twice.
        sphericalGLSurfaceView.h = null;
        sphericalGLSurfaceView.i = null;
    }
}
