package unnamed;

import androidx.annotation.NonNull;

import com.dravelin.common.render.RenderEngine;

import java.util.concurrent.Executor;

/** Runs tasks on the render engine's thread, where the GL context is current. */
public final class RenderExecutor implements Executor {
    public static final RenderExecutor INSTANCE = new RenderExecutor();

    private RenderExecutor() {}

    @Override
    public void execute(@NonNull Runnable command) {
        RenderEngine.getInstance().post(command);
    }
}
