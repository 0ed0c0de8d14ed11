/*
 * Runs one of two jobs for a RenderEngine, chosen by task id. Id 0 creates a GPU context, stores
 * it on the engine, logs its version, vendor and extensions, then gives the engine a null 1 by 1
 * surface. Id 1 and any other id call RenderEngine.render.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.dravelin.common.render.RenderEngine;
import com.dravelin.common.render.gpu.GpuContext;

import java.util.Objects;

import timber.log.Timber;

public final class RenderEngineTask implements Runnable {
    public final int taskId;
    public final RenderEngine renderEngine;

    public RenderEngineTask(RenderEngine renderEngine, int taskId) {
        this.taskId = taskId;
        this.renderEngine = renderEngine;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                RenderEngine renderEngine = this.renderEngine;
                Objects.requireNonNull(renderEngine);
                Timber.Forest forest = Timber.Forest;
                // Each log call is preceded by tag, because a Timber tag set this way applies only
                // to the next log call.
                forest.tag("RenderEngine");
                forest.d("Creating OpenGL context");
                renderEngine.gpuContext = GpuContext.create();
                forest.tag("RenderEngine");
                forest.d("Have new context: %s", renderEngine.gpuContext.toString());
                forest.tag("RenderEngine");
                forest.d("EGL Version: %s", renderEngine.gpuContext.eglVersion);
                forest.tag("RenderEngine");
                forest.d("EGL Vendor: %s", renderEngine.gpuContext.eglVendor);
                forest.tag("RenderEngine");
                // The extensions are joined with single spaces into one log line.
                forest.d("EGL Extensions: %s", Joiner.on(' ').join(renderEngine.gpuContext.eglExtensions));
                // This happens only after the new context is stored and logged.
                renderEngine.setSurface(null, 1, 1);
                return;
            }
            case 1:
                RenderEngine.render(this.renderEngine);
                return;
            default:
                RenderEngine.render(this.renderEngine);
                return;
        }
    }
}
