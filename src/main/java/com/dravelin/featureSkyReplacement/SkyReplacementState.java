package com.dravelin.featureSkyReplacement;

import com.dravelin.featureBrushes.LocalBrushState;
import com.dravelin.libProcessor.preprocess.SnapshotReason;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * One instance per Dagger component, so the mutable fields below are shared by every class that
 * injects this state.
 */
@Singleton
public final class SkyReplacementState {

    /** Brush state of the sky replacement. */
    @NotNull
    public final LocalBrushState brushState = new LocalBrushState(SnapshotReason.SKY_REPLACEMENT);

    /** Whether sky replacement is applied. */
    public boolean isApplied = false;

    /** Identifier of the selected sky item, empty by default. */
    @NotNull
    public String selectedItemId = "";

    /**
     * Takes no arguments, so SkyReplacementState_Factory can construct it directly.
     */
    @Inject
    public SkyReplacementState() {
        // Allow injection.
    }
}
