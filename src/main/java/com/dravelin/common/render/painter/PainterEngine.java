package com.dravelin.common.render.painter;

/**
 * Painter Engine client interface
 */
public class PainterEngine {
    /**
     * Painter engine callbacks
     */
    public interface Callback {
    }

    /**
     * Struct-like payload
     */
    public static class PaintCallbackData {
    }

    /**
     * Struct-like payload
     */
    public static class PaintChangeModeData {
    }

    /**
     * Struct-like payload
     */
    public static class StartStrokeData {
    }

    /**
     * Struct-like payload
     */
    public static class PaintSegmentData {
    }
}
