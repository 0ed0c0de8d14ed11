/*
 * Immutable AutoValue type holding a feature pack's optional display name and color resource;
 * AutoValue generates equals, hashCode and toString.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FeatureItemsPackInfo {

    @Nullable
    public abstract String getDisplayName();

    @ColorRes
    public abstract int getColorRes();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
