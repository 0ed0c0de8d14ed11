package com.dravelin.featureAiVanish.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class VanishToolbarType extends ToolbarItemType {
    /**
     * Shared instance, though the public constructor still allows creating others.
     */
    @NotNull
    public static final VanishToolbarType instance = new VanishToolbarType();

    public VanishToolbarType() {
        // Passes null, false and 3 to ToolbarItemType unchanged.
        super(null, false, 3);
    }
}
