package com.dravelin.common.render.ltview;

/**
 * Task clearing the delegate of {@link RenderViewRenderer}'s render engine
 */
public final class EngineReleaseTask implements Runnable {
    /**
     * Held only to reach its render engine when the task runs.
     */
    public final RenderViewRenderer renderer;

    /**
     * @param renderer renderer whose engine is released
     */
    public EngineReleaseTask(RenderViewRenderer renderer){
        this.renderer = renderer;
    }


    @Override
    public final void run() {
        renderer.renderEngine.removeDelegate(renderer);
    }
}
