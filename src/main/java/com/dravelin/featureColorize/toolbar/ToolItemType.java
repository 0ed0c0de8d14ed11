package com.dravelin.featureColorize.toolbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
    parameters = 0
)
public abstract class ToolItemType {
  @StabilityInferred(
      parameters = 0
  )
  public static final class Colorize extends ToolbarItemType {
    @NotNull
    public static final ToolItemType.Colorize INSTANCE;

    public Colorize() {
      super(null, false);
    }

    static {
      INSTANCE = new ToolItemType.Colorize();
    }
  }
}
