package com.dravelin.photoleap.featureToolbar.action;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Two singleton modes, Instant and Regular. Compare them by identity, since neither overrides
 * equals.
 */
@StabilityInferred(parameters = 0)
public abstract class EditMode {
    @StabilityInferred(parameters = 0)
    public static final class Instant extends EditMode {
        @NotNull
        public static final EditMode.Instant INSTANCE = new EditMode.Instant();
    }

    @StabilityInferred(parameters = 0)
    public static final class Regular extends EditMode {
        @NotNull
        public static final EditMode.Regular INSTANCE = new EditMode.Regular();
    }
}
