package com.dravelin.featureAiVanish.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class VanishToolbarType extends ToolbarItemType {
    /**
     * Shared instance, though the public constructor still allows creating others.
     */
    @NotNull
    public static final VanishToolbarType instance = new VanishToolbarType();

    public VanishToolbarType() {
        // No parent type, and not an action button.
        super(null, false);
    }
}
