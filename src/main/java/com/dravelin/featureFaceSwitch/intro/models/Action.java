/*
 * Two marker actions, Continue and Start, implement Action so callers can branch on the action
 * type; each exposes one shared INSTANCE.
 */
package com.dravelin.featureFaceSwitch.intro.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Action {

    @StabilityInferred(parameters = 0)
    public static final class Continue implements Action {
        @NotNull
        public static final Action.Continue INSTANCE = new Action.Continue();
    }

    @StabilityInferred(parameters = 0)
    public static final class Start implements Action {
        @NotNull
        public static final Action.Start INSTANCE = new Action.Start();
    }
}
