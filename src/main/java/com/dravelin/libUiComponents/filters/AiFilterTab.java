package com.dravelin.libUiComponents.filters;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AiFilterTab {
    public final boolean isPro;
    public final boolean isSelected;
    public final boolean isVisible;
    @Nullable
    public final Object payload;
    @Nullable
    public final Integer titleResId;

    @Nullable
    public final String title;

    public final boolean isNew;

    // Bits of defaultsMask mark parameters that take their default value.
    public AiFilterTab(String title, boolean isSelected, boolean isVisible, Object payload, boolean isNew, int defaultsMask) {
        // Mask bit 2 means title was omitted, so it defaults to null.
        title = (defaultsMask & 2) != 0 ? null : title;
        // Mask bit 64 defaults isNew to false; mask 66 resets both.
        boolean newFlag = (defaultsMask & 64) != 0 ? false : isNew;
        // titleResId and isPro are fixed regardless of arguments.
        this.titleResId = null;
        this.title = title;
        this.isPro = false;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.payload = payload;
        this.isNew = newFlag;
    }

}
