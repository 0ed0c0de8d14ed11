/*
 * Immutable value holding four booleans that choose which groups the home screen includes, with
 * value-based equals, hashCode and a toString listing each field by name.
 */
package com.dravelin.featureHome.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ComposeLayoutHelper;
import unnamed.StringUtils;

@StabilityInferred(parameters = 1)
public final class HomeFeatureFlag {

    public final boolean includeSocials;

    public final boolean includeAiEdits;

    public final boolean includeAiFilters;

    public final boolean includeAiTools;

    public HomeFeatureFlag(boolean includeSocials, boolean includeAiEdits, boolean includeAiFilters, boolean includeAiTools) {
        this.includeSocials = includeSocials;
        this.includeAiEdits = includeAiEdits;
        this.includeAiFilters = includeAiFilters;
        this.includeAiTools = includeAiTools;
    }

    @NotNull
    public final String toString() {
        // Fields are appended in declaration order; the last one and the closing parenthesis are
        // handed to ComposeLayoutHelper.appendAndBuild to finish the string.
        StringBuilder builder = StringUtils.newBuilder("HomeFeatureFlag(includeSocials=");
        builder.append(this.includeSocials);
        builder.append(", includeAiEdits=");
        builder.append(this.includeAiEdits);
        builder.append(", includeAiFilters=");
        builder.append(this.includeAiFilters);
        builder.append(", includeAiTools=");
        return ComposeLayoutHelper.appendAndBuild(builder, this.includeAiTools, ')');
    }

    /**
     * Equal only to another HomeFeatureFlag whose four booleans all match; subclasses cannot exist
     * since the class is final.
     */
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeFeatureFlag)) {
            return false;
        }
        HomeFeatureFlag homeFeatureFlag = (HomeFeatureFlag) obj;
        return this.includeSocials == homeFeatureFlag.includeSocials && this.includeAiEdits == homeFeatureFlag.includeAiEdits && this.includeAiFilters == homeFeatureFlag.includeAiFilters && this.includeAiTools == homeFeatureFlag.includeAiTools;
    }

    /**
     * Each flag counts as 1 or 0 and is folded with a factor of 31 in field order, so
     * includeSocials alone gives 29791, includeAiTools alone gives 1, and all four true give
     * 29791+961+31+1 = 30784.
     */
    public final int hashCode() {
        int result = this.includeSocials ? 1 : 0;
        result = result * 31 + (this.includeAiEdits ? 1 : 0);
        result = result * 31 + (this.includeAiFilters ? 1 : 0);
        result = result * 31 + (this.includeAiTools ? 1 : 0);
        return result;
    }

    public static final class Companion {
    }
}
