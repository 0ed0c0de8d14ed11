package com.dravelin.featurePresetsAiCommon.editorToolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class ToolItemType {

    /**
     * Callers should share INSTANCE, although the public constructor still allows separate
     * instances.
     */
    @StabilityInferred(parameters = 0)
    public static final class AiFilters extends ToolbarItemType {
        @NotNull
        public static final AiFilters INSTANCE = new AiFilters();

        public AiFilters() {
            super(null, false);
        }
    }
}
