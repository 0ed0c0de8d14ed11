/*
 * Holds what the edit toolbar shows: its items, how many levels back lead to the root, the item to
 * scroll to and the drawer's model. Only the back level and items have public setters, and
 * ToolbarGenerator fills the other two on the implementation's builder.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Immutable value; AutoValue_ToolbarModel is its implementation.
 */
public abstract class ToolbarModel {
  public static Builder builder() {
    return new AutoValue_ToolbarModel.Builder();
  }

  public abstract int getBackLevel();
  public abstract String getScrollToItem();
  public abstract ToolbarDrawerModel getToolbarDrawerModel();
  public abstract ImmutableList<ToolbarItem> getToolbarItems();

  public abstract static class Builder {
    public abstract ToolbarModel build();
    public abstract ToolbarModel.Builder setBackLevel(int backLevel);
    /**
     * Takes any List, while getToolbarItems is declared to return an ImmutableList.
     */
    public abstract ToolbarModel.Builder setToolbarItems(List<ToolbarItem> toolbarItems);
  }
}
