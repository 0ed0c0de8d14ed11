/*
 * Holds what the toolbar's drawer shows: its state, its items, its edit-mode items, the item to
 * scroll to, and whether adding is enabled. The public Builder exposes only build, so
 * ToolbarGenerator assigns the fields on the implementation's builder directly.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.google.common.collect.ImmutableList;

/**
 * Immutable value; AutoValue_ToolbarDrawerModel is its implementation.
 */
public abstract class ToolbarDrawerModel {
  public static Builder builder() {
    return new AutoValue_ToolbarDrawerModel.Builder();
  }

  public abstract ImmutableList<ToolbarItem> getDrawerItems();
  public abstract ToolbarDrawerState getDrawerState();
  public abstract ImmutableList<ToolbarItem> getEditModeItems();
  public abstract String getScrollToItem();
  public abstract boolean getAddEnabled();

  public abstract static class Builder {
    public abstract ToolbarDrawerModel build();
  }
}
