package com.dravelin.featureBrushes.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

/**
 * Serves only as a namespace. The nested types are static and each holds its own INSTANCE
 * constant.
 */
@StabilityInferred(parameters = 0)
public final class ToolItemType {
  /**
   * Passes Brushes.INSTANCE to the parent constructor, so creating a BrushColor first initialises
   * the Brushes class.
   */
  @StabilityInferred(parameters = 0)
  public static final class BrushColor extends ToolbarItemType {
    @NotNull
    public static final BrushColor INSTANCE = new BrushColor();

    public BrushColor() {
      super(Brushes.INSTANCE, false);
    }
  }

  /**
   * Passes null where BrushColor passes Brushes.INSTANCE.
   */
  @StabilityInferred(parameters = 0)
  public static final class Brushes extends ToolbarItemType {
    @NotNull
    public static final Brushes INSTANCE = new Brushes();

    public Brushes() {
      super(null, false);
    }
  }
}
