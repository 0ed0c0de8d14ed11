/*
 * Immutable drawer navigation state whose build rejects a selected index that does not point into
 * the feature id list. withToolbarState derives a new state, and for HIDDEN it also clears the ids
 * and the selection so the result still passes that check.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/**
 * Holds the drawer state: the toolbar state, the drawer's feature item ids and the selected index.
 */
@AutoValue
public abstract class DrawerNavigationState {
  public abstract ToolbarDrawerState getToolbarState();

  public abstract ImmutableList<String> getFeatureItemIds();

  @Nullable
  public abstract Integer getSelectedIndex();

  public abstract Builder toBuilder();

  /**
   * Any state other than HIDDEN keeps the current ids and selected index unchanged.
   */
  public final DrawerNavigationState withToolbarState(@NonNull ToolbarDrawerState newState) {
    if (newState == ToolbarDrawerState.HIDDEN) {
      return toBuilder()
          .setToolbarState(ToolbarDrawerState.HIDDEN)
          .setFeatureItemIds(Collections.emptyList())
          .setSelectedIndex(null)
          .build();
    }

    return toBuilder().setToolbarState(newState).build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract DrawerNavigationState buildUnchecked();

    public abstract Builder setToolbarState(ToolbarDrawerState toolbarState);

    public abstract Builder setFeatureItemIds(List<String> featureItemIds);

    public abstract Builder setSelectedIndex(@Nullable Integer selectedIndex);

    public final DrawerNavigationState build() {
      DrawerNavigationState result = buildUnchecked();
      // With ids ["a", "b"], index 0 or 1 is accepted, while index 2 throws IllegalStateException
      // because 2 is not less than the size 2; a null index passes even with an empty list.
      Preconditions.checkState(
          result.getSelectedIndex() == null
              || result.getFeatureItemIds().size() > result.getSelectedIndex(),
          "selectedIndex can be either null or point to an"
              + " id in getDrawerEditFeatureItemIds");

      return result;
    }
  }
}
