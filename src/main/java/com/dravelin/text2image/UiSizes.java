/*
 * Fixed layout sizes as static float constants, with a singleton INSTANCE created in the static
 * initializer; the constants can be read without that instance.
 */
package com.dravelin.text2image;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class UiSizes {
    @NotNull
    public static final UiSizes INSTANCE;
    public static final float ActionBarHeight = 132.0F;
    public static final float ButtonSize = 60.0F;
    /** The prompt bar under the results. */
    public static final float BottomBarHeight = 60.0F;

    static {
        INSTANCE = new UiSizes();
    }
}
