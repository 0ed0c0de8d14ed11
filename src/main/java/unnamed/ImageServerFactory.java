/*
 * Guava Function whose variant picks the job. Variants 0 and 1 are pass-throughs for the media3
 * and ExoPlayer 2 fragmented MP4 extractors: they check that the extractor is non-null and return
 * the Track unchanged. Any other variant chooses an image server for a RenderEngine from the GPU's
 * renderer name and extension sets. It starts an EglImageServer on its own single-thread executor
 * when EGL images are usable, and a CompatImageServer otherwise.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.dravelin.common.render.CompatImageServer;
import com.dravelin.common.render.EglImageServer;
import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.gpu.GpuDeviceInfo;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;

import timber.log.Timber;

public final class ImageServerFactory implements Function {
    // Selects which function body this instance runs.
    public final int variant;
    public final Object target;

    public ImageServerFactory(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        Object extractor;
        Object track;
        // Variants 0 and 1 only set extractor and track, then break to the shared null check after
        // the switch; the default branch returns from inside.
        switch (this.variant) {
            case 0:
                extractor = (FragmentedMp4Extractor) this.target;
                track = (Track) obj;
                break;
            case 1:
                extractor = (com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor) this.target;
                track = (com.google.android.exoplayer2.extractor.mp4.Track) obj;
                break;
            default:
                RenderEngine renderEngine = (RenderEngine) this.target;
                GpuDeviceInfo gpuDeviceInfo = (GpuDeviceInfo) obj;
                Objects.requireNonNull(renderEngine);
                ImmutableSet requiredGlExtensions = EglImageServer.REQUIRED_GL_EXTENSIONS;
                boolean eglImageSupported;
                // Renderers matching the PowerVR SGX 544 pattern are ruled out first, whatever
                // extensions they report, and a possible EGLImage leak is logged.
                if (gpuDeviceInfo.renderer.matches("PowerVR SGX 544.*")) {
                    Timber.Forest forest = Timber.Forest;
                    forest.r("EglImageServer");
                    forest.h("Possible EGLImage leak, EglImageServer is disabled.");
                    eglImageSupported = false;
                } else {
                    Set eglExtensions = gpuDeviceInfo.eglExtensions;
                    boolean hasImageBase = eglExtensions.contains("EGL_KHR_image_base");
                    eglImageSupported = true;
                    // EGL image support needs three things: EGL_KHR_image_base or EGL_KHR_image,
                    // every required GL extension, and every required EGL extension. For example,
                    // a device with EGL_KHR_image but missing one required GL extension gets the
                    // compatibility server.
                    if (!(hasImageBase || eglExtensions.contains("EGL_KHR_image"))
                            || !gpuDeviceInfo.glExtensions.containsAll(EglImageServer.REQUIRED_GL_EXTENSIONS)
                            || !eglExtensions.containsAll(EglImageServer.REQUIRED_EGL_EXTENSIONS)) {
                        eglImageSupported = false;
                    }
                }
                Object imageServer;
                if (eglImageSupported) {
                    Timber.Forest forest = Timber.Forest;
                    forest.r("RenderEngine");
                    forest.a("EGL Image server supported, starting");
                    // The EGL server gets its own new single-thread executor wrapped as a
                    // ListeningExecutorService, so its tasks run in order on one thread apart from
                    // the caller.
                    ListeningExecutorService service = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
                    imageServer = new EglImageServer(service);
                } else {
                    Timber.Forest forest = Timber.Forest;
                    forest.r("RenderEngine");
                    forest.a("Using compatibility image server");
                    imageServer = new CompatImageServer();
                }
                return imageServer;
        }
        // Throws NullPointerException if the extractor is null; otherwise the track is returned
        // exactly as passed.
        Objects.requireNonNull(extractor);
        return track;
    }
}
