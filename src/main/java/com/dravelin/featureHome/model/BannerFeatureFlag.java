/*
 * Mutable holder for three banner flags. Its equals, hashCode and toString all read the same three
 * public booleans, so two instances are equal exactly when each flag matches. No constructor is
 * declared, so a new instance starts with every flag false.
 */
package com.dravelin.featureHome.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BannerFeatureFlag {

    public boolean includeAquaman;

    public boolean includeWonka;

    public boolean includeSitcom;

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerFeatureFlag)) {
            return false;
        }

        final BannerFeatureFlag bannerFeatureFlag = (BannerFeatureFlag) other;
        if (this.includeAquaman != bannerFeatureFlag.includeAquaman) {
            return false;
        }
        if (this.includeWonka != bannerFeatureFlag.includeWonka) {
            return false;
        }
        if (this.includeSitcom != bannerFeatureFlag.includeSitcom) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the order Aquaman, Wonka, Sitcom, each as 1 or 0. With only
        // includeSitcom true the result is 1; with only includeAquaman true it is 961. The fields
        // are public and non-final, so changing one after the object is used as a hash key changes
        // its hash.
        return ((((0)
                * 31 + (includeAquaman ? 1 : 0))
                * 31 + (includeWonka ? 1 : 0))
                * 31 + (includeSitcom ? 1 : 0));
    }

    @NotNull
    @Override
    public final String toString() {
        return (("BannerFeatureFlag(" + "includeAquaman="
                + this.includeAquaman
                + ", ")
                + "includeWonka="
                + this.includeWonka
                + ", ")
                + "includeSitcom="
                + this.includeSitcom
                + ')';
    }

    public static final class Companion {}
}
