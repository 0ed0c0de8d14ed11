/*
 * Value object wrapping a single toolbar index. equals, hashCode and toString all derive from that
 * one final int, so two instances with the same index behave as the same key in hash-based
 * collections.
 */
package com.dravelin.adjust.toolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

public final class AdjustUseCaseData {
    public final int toolbarIndex;

    public AdjustUseCaseData(int toolbarIndex) {
        super();
        this.toolbarIndex = toolbarIndex;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof AdjustUseCaseData)) {
            return false;
        }

        // Any two instances with the same index are equal; the instanceof check also returns false
        // for null.
        return this.toolbarIndex == ((AdjustUseCaseData)o).toolbarIndex;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so equal indexes always give equal hashes.
        return Integer.hashCode(this.toolbarIndex);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = Strings.newBuilder("AdjustUseCaseData(toolbarIndex=");
        return ToStringHelper.appendAndBuild(builder, this.toolbarIndex, ')');
    }
}
