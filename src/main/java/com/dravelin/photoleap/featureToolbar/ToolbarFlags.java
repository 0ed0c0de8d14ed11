/*
 * Immutable value that holds three Boolean toolbar settings. It writes equals, hashCode and
 * toString out field by field, so two instances with the same flags compare equal and hash alike.
 */
package com.dravelin.photoleap.featureToolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

@StabilityInferred(parameters = 0)
public final class ToolbarFlags {
    public final boolean showBrushes;
    public final boolean hasAcceptedAiTAndC;
    public final boolean hasSeenFaceSwitchIntro;

    public ToolbarFlags(boolean showBrushes, boolean hasAcceptedAiTAndC, boolean hasSeenFaceSwitchIntro) {
        this.showBrushes = showBrushes;
        this.hasAcceptedAiTAndC = hasAcceptedAiTAndC;
        this.hasSeenFaceSwitchIntro = hasSeenFaceSwitchIntro;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof ToolbarFlags)) {
            return false;
        }
        ToolbarFlags flags = (ToolbarFlags) other;
        return showBrushes == flags.showBrushes
                && hasAcceptedAiTAndC == flags.hasAcceptedAiTAndC
                && hasSeenFaceSwitchIntro == flags.hasSeenFaceSwitchIntro;
    }

    @Override
    public final int hashCode() {
        // Computes ((a*31)+b)*31+c with each flag counted as 0 or 1. For example, true, false,
        // true gives 31, then (31+0)*31 = 961, then 961+1 = 962.
        int result = (showBrushes ? 1 : 0) * 31;
        result = (result + (hasAcceptedAiTAndC ? 1 : 0)) * 31;
        return result + (hasSeenFaceSwitchIntro ? 1 : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        // Builds text of the form ToolbarFlags(showBrushes=true, hasAcceptedAiTAndC=false,
        // hasSeenFaceSwitchIntro=true), and the last flag and ')' are passed to the helper rather
        // than appended here.
        return ToStringHelper.appendAndClose(Strings.newBuilder("ToolbarFlags(showBrushes=").append(showBrushes)
                .append(", hasAcceptedAiTAndC=").append(hasAcceptedAiTAndC)
                .append(", hasSeenFaceSwitchIntro="), hasSeenFaceSwitchIntro, ')');
    }
}
