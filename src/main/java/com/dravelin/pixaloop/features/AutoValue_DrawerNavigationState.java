/*
 * Holds an immutable drawer navigation state: a toolbar state, a list of feature item ids and an
 * optional selected index, with value-based equals, hashCode and toString. Instances are created
 * only through the nested Builder. Its buildUnchecked rejects a missing toolbar state or id list,
 * so equals and hashCode can dereference those two fields without null checks. toBuilder copies
 * every property into a new Builder, so callers can derive a changed copy while the original stays
 * as it was.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.List;

final class AutoValue_DrawerNavigationState extends DrawerNavigationState {

  public final ToolbarDrawerState toolbarDrawerState;
  public final ImmutableList<String> drawerEditFeatureItemIds;
  public final Integer selectedIndex;

  private AutoValue_DrawerNavigationState(
      ToolbarDrawerState toolbarDrawerState,
      ImmutableList<String> drawerEditFeatureItemIds,
      @Nullable Integer selectedIndex) {
    this.toolbarDrawerState = toolbarDrawerState;
    this.drawerEditFeatureItemIds = drawerEditFeatureItemIds;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public final ToolbarDrawerState getToolbarState() {
    return toolbarDrawerState;
  }

  @Override
  public final ImmutableList<String> getFeatureItemIds() {
    return drawerEditFeatureItemIds;
  }

  @Override
  @Nullable
  public final Integer getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public final String toString() {
    return "DrawerNavigationState{"
        + "toolbarDrawerState=" + toolbarDrawerState
        + ", drawerEditFeatureItemIds=" + drawerEditFeatureItemIds
        + ", selectedIndex=" + selectedIndex
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's getters, so any DrawerNavigationState
    // implementation with equal properties counts as equal. Only selectedIndex may be null, and it
    // is compared null-safely.
    if (o instanceof DrawerNavigationState) {
      DrawerNavigationState that = (DrawerNavigationState) o;
      return this.toolbarDrawerState.equals(that.getToolbarState())
          && this.drawerEditFeatureItemIds.equals(that.getFeatureItemIds())
          && (this.selectedIndex == null
               ? that.getSelectedIndex() == null : this.selectedIndex.equals(that.getSelectedIndex()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in the next field's hash, with a
    // null selectedIndex counting as 0. This way, objects that are equal under equals produce
    // equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= toolbarDrawerState.hashCode();
    h$ *= 1000003;
    h$ ^= drawerEditFeatureItemIds.hashCode();
    h$ *= 1000003;
    h$ ^= (selectedIndex == null) ? 0 : selectedIndex.hashCode();
    return h$;
  }

  @Override
  public final DrawerNavigationState.Builder toBuilder() {
    return new AutoValue_DrawerNavigationState.Builder(this);
  }

  public static final class Builder extends DrawerNavigationState.Builder {
    public ToolbarDrawerState toolbarDrawerState;
    public ImmutableList<String> drawerEditFeatureItemIds;
    public Integer selectedIndex;
    public Builder() {
    }
    public Builder(DrawerNavigationState source) {
      this.toolbarDrawerState = source.getToolbarState();
      this.drawerEditFeatureItemIds = source.getFeatureItemIds();
      this.selectedIndex = source.getSelectedIndex();
    }
    @Override
    public final DrawerNavigationState.Builder setToolbarState(ToolbarDrawerState toolbarDrawerState) {
      if (toolbarDrawerState == null) {
        throw new NullPointerException("Null toolbarDrawerState");
      }
      this.toolbarDrawerState = toolbarDrawerState;
      return this;
    }
    @Override
    public final DrawerNavigationState.Builder setFeatureItemIds(List<String> drawerEditFeatureItemIds) {
      // ImmutableList.copyOf keeps later changes to the caller's list out of the state. It throws
      // NullPointerException for a null list or a null element.
      this.drawerEditFeatureItemIds = ImmutableList.copyOf(drawerEditFeatureItemIds);
      return this;
    }
    @Override
    public final DrawerNavigationState.Builder setSelectedIndex(@Nullable Integer selectedIndex) {
      this.selectedIndex = selectedIndex;
      return this;
    }
    @Override
    public final DrawerNavigationState buildUnchecked() {
      // Missing names are gathered before throwing, so one error lists every absent required
      // property. With neither set, the message is "Missing required properties:
      // toolbarDrawerState drawerEditFeatureItemIds".
      String missing = "";
      if (this.toolbarDrawerState == null) {
        missing += " toolbarDrawerState";
      }
      if (this.drawerEditFeatureItemIds == null) {
        missing += " drawerEditFeatureItemIds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DrawerNavigationState(
          this.toolbarDrawerState,
          this.drawerEditFeatureItemIds,
          this.selectedIndex);
    }
  }

}
