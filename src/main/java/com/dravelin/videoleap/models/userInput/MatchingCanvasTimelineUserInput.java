/*
 * An abstract base for visual timeline inputs whose fitting mode cannot change. The field and its
 * getter are both final and the field starts as NONE, so every instance and subclass reports NONE.
 */
package com.dravelin.videoleap.models.userInput;

import com.dravelin.common.render.render_types.PointF;

import org.jetbrains.annotations.NotNull;

public abstract class MatchingCanvasTimelineUserInput implements VisualTimelineUserInput {

    static {
        PointF.of(0.5F, 0.5F);
    }

    @Override
    public final @NotNull FittingMode getFittingMode() {
        return fittingMode;
    }

    @NotNull
    public final FittingMode fittingMode = FittingMode.NONE;

    public static final class Companion {
    }
}
