/*
 * Immutable value holding one int, toolbarIndex, with equality, hash and text form all based only
 * on that index.
 */
package com.dravelin.filter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

public final class FilterUseCaseData {
    public final int toolbarIndex;

    public FilterUseCaseData(int toolbarIndex) {
        this.toolbarIndex = toolbarIndex;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // null and other types fail instanceof, so only another FilterUseCaseData with the same
        // index is equal.
        if (!(other instanceof FilterUseCaseData)) return false;
        FilterUseCaseData filterUseCaseData = (FilterUseCaseData) other;
        if (this.toolbarIndex != filterUseCaseData.toolbarIndex) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so index 3 hashes to 3.
        return Integer.hashCode(this.toolbarIndex);
    }

    @Override
    @NotNull
    public final String toString() {
        // Passes the prefix builder, the index and a closing ')' to ToStringHelper.appendAndBuild.
        return ToStringHelper.appendAndBuild(Strings.builderOf("FilterUseCaseData(toolbarIndex="), this.toolbarIndex, ')');
    }
}
