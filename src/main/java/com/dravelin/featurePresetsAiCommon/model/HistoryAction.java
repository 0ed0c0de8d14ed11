/*
 * Defines three history commands as field-less implementations of this interface, Undo, Redo and
 * PermanentUndo, each exposed as a shared INSTANCE.
 */
package com.dravelin.featurePresetsAiCommon.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface HistoryAction {

    @StabilityInferred(parameters = 0)
    public static final class Undo implements HistoryAction {

        /**
         * Undo holds no state, so this one object can be passed wherever an Undo action is wanted,
         * such as to PresetCallbacks.onHistoryAction.
         */
        @NotNull public static final HistoryAction.Undo INSTANCE = new HistoryAction.Undo();
    }

    @StabilityInferred(parameters = 0)
    public static final class Redo implements HistoryAction {

        @NotNull public static final HistoryAction.Redo INSTANCE = new HistoryAction.Redo();
    }

    @StabilityInferred(parameters = 0)
    public static final class PermanentUndo implements HistoryAction {

        @NotNull
        public static final HistoryAction.PermanentUndo INSTANCE =
                new HistoryAction.PermanentUndo();
    }
}
