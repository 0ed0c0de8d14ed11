package com.dravelin.featureAutoAdjust;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

/**
 * Shared singleton for this toolbar item type.
 */
public final class AutoAdjustToolbarType extends ToolbarItemType {
  @NotNull
  public static final AutoAdjustToolbarType INSTANCE;
  
  public AutoAdjustToolbarType() {
    super(null, false);
  }
  
  static {
    // INSTANCE is created once when the class initializes; compare against it.
    INSTANCE = new AutoAdjustToolbarType();
  }
}
