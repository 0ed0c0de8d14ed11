package com.dravelin.featureSuperRes.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public abstract class ToolItemType {

    @StabilityInferred(parameters = 1)
    public static final class SuperRes extends ToolbarItemType {
        @NotNull
        public static final SuperRes instance = new SuperRes();

        public SuperRes() {
            super(null, false);
        }
    }
}
