/*
 * Holds per-size button metrics: height, paddings, icon spacing, text style and icon size. Each
 * constant picks one of two constructors, and all fields are final and set once when the enum
 * loads.
 */
package com.dravelin.libUiComponents;

import androidx.compose.ui.text.TextStyle;

import com.dravelin.libStyle.AppTypography;

import org.jetbrains.annotations.NotNull;

public enum Size {
    /**
     * SmallV2 uses the two-argument constructor, so it ends up 32 tall with a 20f icon, unlike
     * Small, which is 28 tall.
     */
    SmallV2(AppTypography.bodySmallEmphasis, 20f),
    Small(28, 16, 8, 6, AppTypography.bodySmallEmphasis),
    Medium(40, 12, 8, 6, AppTypography.bodySmallEmphasis),
    Large(48, 20, 13, 10, AppTypography.bodyLargeEmphasis);

    // Fixed 32/12/6/6 metrics with a custom icon size.
    Size(
      TextStyle textStyle,
      float iconSize) {
      this.height = 32;
      this.horizontalPadding = 12;
      this.verticalPadding = 6;
      this.iconSpacing = 6;
      this.textStyle = textStyle;
      this.iconSize = iconSize;
    }

    /**
     * Every other size supplies its own metrics and shares the icon size from
     * ButtonsKt.ButtonSize.
     */
    Size(
      int height,
      int horizontalPadding,
      int verticalPadding,
      int iconSpacing,
      TextStyle textStyle) {
      this.height = height;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.iconSpacing = iconSpacing;
      this.textStyle = textStyle;
      this.iconSize = ButtonsKt.ButtonSize;
    }

    public final int height;
  public final int horizontalPadding;
  public final int verticalPadding;
  public final int iconSpacing;
  public final @NotNull TextStyle textStyle;
  public final float iconSize;
}
