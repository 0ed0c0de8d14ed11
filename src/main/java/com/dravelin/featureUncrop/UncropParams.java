/*
 * Immutable value holding a width, a height and four X/Y point pairs, compared, hashed and printed
 * field by field in declaration order. The constructor stores its arguments unchanged, and equals,
 * hashCode and toString each read the same ten fields. When adding or reordering a field, change
 * all three methods together so that equal instances keep matching hashes and the text stays in
 * constructor order.
 */
package com.dravelin.featureUncrop;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

@StabilityInferred(parameters = 0)
public final class UncropParams {
    public final int width;
    public final int height;
    /**
     * tlX through brY form four X/Y pairs (tl, tr, bl, br), passed to the constructor in that
     * order.
     */
    public final int tlX;
    public final int tlY;
    public final int trX;
    public final int trY;
    public final int blX;
    public final int blY;
    public final int brX;
    public final int brY;

    /**
     * Stores all ten ints as given, with no range or ordering checks, so negative or swapped
     * coordinates are kept.
     */
    public UncropParams(int width, int height, int tlX, int tlY, int trX, int trY, int blX, int blY, int brX, int brY) {
        this.width = width;
        this.height = height;
        this.tlX = tlX;
        this.tlY = tlY;
        this.trX = trX;
        this.trY = trY;
        this.blX = blX;
        this.blY = blY;
        this.brX = brX;
        this.brY = brY;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Identity gives true at once. Because instanceof is false for null, null and any other
        // type are unequal.
        if (this == other) return true;
        if (!(other instanceof UncropParams)) return false;
        UncropParams uncropParams = (UncropParams) other;
        // Compares fields in declaration order, and the first mismatch returns false.
        if (this.width != uncropParams.width) return false;
        if (this.height != uncropParams.height) return false;
        if (this.tlX != uncropParams.tlX) return false;
        if (this.tlY != uncropParams.tlY) return false;
        if (this.trX != uncropParams.trX) return false;
        if (this.trY != uncropParams.trY) return false;
        if (this.blX != uncropParams.blX) return false;
        if (this.blY != uncropParams.blY) return false;
        if (this.brX != uncropParams.brX) return false;
        if (this.brY != uncropParams.brY) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a width of 100 starts the result at 3100.
        int result = Integer.hashCode(this.width) * 31;
        // Each middle field from height through brX is folded in through Strings.hashStep with the
        // factor 31, in declaration order.
        result = Strings.hashStep(this.height, result, 31);
        result = Strings.hashStep(this.tlX, result, 31);
        result = Strings.hashStep(this.tlY, result, 31);
        result = Strings.hashStep(this.trX, result, 31);
        result = Strings.hashStep(this.trY, result, 31);
        result = Strings.hashStep(this.blX, result, 31);
        result = Strings.hashStep(this.blY, result, 31);
        result = Strings.hashStep(this.brX, result, 31);
        // brY's hash is added last, with no further multiply.
        return Integer.hashCode(this.brY) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Builds "UncropParams(width=…, …, brY=" and passes that builder, brY and the closing ')'
        // to ToStringHelper.appendAndBuild.
        return ToStringHelper.appendAndBuild(Strings.builderOf("UncropParams(width=").append(this.width)
                .append(", height=").append(this.height).append(", tlX=").append(this.tlX)
                .append(", tlY=").append(this.tlY).append(", trX=").append(this.trX).append(", trY=").append(this.trY)
                .append(", blX=").append(this.blX).append(", blY=").append(this.blY).append(", brX=").append(this.brX)
                .append(", brY="), this.brY, ')');
    }
}
