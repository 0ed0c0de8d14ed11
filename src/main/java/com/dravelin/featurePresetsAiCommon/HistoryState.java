/*
 * Immutable snapshot of undo and redo controls: whether they show, whether they are enabled, and
 * whether undo and redo are possible. The four-argument constructor takes shouldShow from a bit
 * mask and lets the same mask clear the other three flags. equals, hashCode and toString compare
 * and print all four fields.
 */
package com.dravelin.featurePresetsAiCommon;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HistoryState {

    public final boolean shouldShow;

    public final boolean isEnabled;

    public final boolean canUndo;

    public final boolean canRedo;

    public HistoryState() {
        // Mask 15 sets every bit, so the no-argument state has shouldShow true and isEnabled,
        // canUndo and canRedo false; the false arguments here never decide a field.
        this(false, false, false, 15);
    }

    /**
     * Bit 1 of mask turns shouldShow on. Bits 2, 4 and 8 force isEnabled, canUndo and canRedo to
     * false whatever the arguments say.
     */
    public HistoryState(boolean isEnabled, boolean canUndo, boolean canRedo, int mask) {
        // shouldShow comes only from the mask, never from an argument. For example, mask 5 gives
        // shouldShow true and canUndo false, while isEnabled and canRedo keep their arguments.
        boolean shouldShow = (mask & 1) != 0;
        isEnabled = (mask & 2) != 0 ? false : isEnabled;
        canUndo = (mask & 4) != 0 ? false : canUndo;
        canRedo = (mask & 8) != 0 ? false : canRedo;

        this.shouldShow = shouldShow;
        this.isEnabled = isEnabled;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryState)) {
            return false;
        }

        final HistoryState historyState = (HistoryState) other;
        if (this.shouldShow != historyState.shouldShow) {
            return false;
        }
        if (this.isEnabled != historyState.isEnabled) {
            return false;
        }
        if (this.canUndo != historyState.canUndo) {
            return false;
        }
        if (this.canRedo != historyState.canRedo) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the four flags in field order as 1 or 0; with all four true it is
        // ((1*31+1)*31+1)*31+1 = 30784.
        return (((0 * 31 + (shouldShow ? 1 : 0)) * 31 + (isEnabled ? 1 : 0)) * 31 + (canUndo ? 1 : 0)) * 31 + (canRedo ? 1 : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return ((("HistoryState(" + "shouldShow="
                + this.shouldShow
                + ", ")
                + "isEnabled="
                + this.isEnabled
                + ", ")
                + "canUndo="
                + this.canUndo
                + ", ")
                + "canRedo="
                + this.canRedo
                + ')';
    }
}
