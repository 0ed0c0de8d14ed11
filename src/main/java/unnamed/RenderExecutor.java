package unnamed;

import com.dravelin.common.render.RenderEngine;

import java.util.concurrent.Executor;

/** Runs each task on the render engine's GL thread. */
public enum RenderExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        RenderEngine.getInstance().post(command);
    }
}
