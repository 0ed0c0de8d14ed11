/*
 * Builds a toolbar model in one pass from an edit model's navigation and session state. generate
 * maps the active node's children and the drawer's ids to toolbar items through a single helper.
 * It then packs the drawer items into a drawer model and wraps both in the toolbar model, keeping
 * no state between calls.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit toolbar's model from the edit model's navigation: the active node's children as items
 * (the selected one marked), the drawer's items, and how many levels back leads to the root.
 * The items' pro status is already in the feature items that featureItems built.
 */
public final class ToolbarGenerator {
  private ToolbarGenerator() {
  }

  public static ToolbarModel generate(EditModel editModel, boolean enabled,
      FeatureItemsRepository featureItems, Context context) {
    NavigationState navigation = editModel.getNavigationState();
    SessionState sessionState = editModel.getSessionState();
    TreeNode<FeatureItem> activeNode = navigation.getActiveNode();
    FeatureItem selectedItem = navigation.getSelectedItem();

    List<ToolbarItem> items = new ArrayList<>();
    // Only the active node's direct children are shown, in tree order. An item is marked when it
    // equals the selected item, so a null selection marks none.
    for (TreeNode<FeatureItem> child : activeNode.children) {
      items.add(toToolbarItem(child.value, child.value.equals(selectedItem), enabled, sessionState,
          featureItems));
    }
    // The drawer lists the ids its provider gives, selected by the drawer's index.
    List<ToolbarItem> drawerItems = new ArrayList<>();
    List<String> drawerIds = navigation.getDrawerNavigationState().getFeatureItemIds();
    Integer drawerIndex = navigation.getDrawerNavigationState().getSelectedIndex();
    for (int i = 0; i < drawerIds.size(); i++) {
      // Drawer ids are searched for under the active node, and an id with no matching node is
      // dropped, so drawerItems can be shorter than drawerIds.
      TreeNode<FeatureItem> node = NavigationState.findNodeById(activeNode, drawerIds.get(i));
      if (node != null) {
        // Selection is tested against the position in drawerIds, not in drawerItems. With ids a, b
        // and c, index 2, and b missing, c is still marked although it lands at position 1. A null
        // index marks nothing.
        drawerItems.add(toToolbarItem(node.value, drawerIndex != null && drawerIndex == i, enabled,
            sessionState, featureItems));
      }
    }

    // Fields are assigned on the implementation's builder because ToolbarDrawerModel.Builder has
    // no setters for them.
    AutoValue_ToolbarDrawerModel.Builder drawer = new AutoValue_ToolbarDrawerModel.Builder();
    drawer.drawerState = navigation.getDrawerState();
    drawer.drawerItems = ImmutableList.copyOf(drawerItems);
    // Edit mode lists the same items as the drawer, held in its own immutable copy.
    drawer.editModeItems = ImmutableList.copyOf(drawerItems);
    // The active item's edit-ids provider decides from the current session whether another element
    // may be added.
    drawer.addEnabled = navigation.getActiveItem().getDrawerEditIdsProvider().canAddElement(sessionState);

    // The cast reaches scrollToItem and toolbarDrawerModel, which ToolbarModel.Builder does not
    // expose. It holds because ToolbarModel.builder returns that class.
    AutoValue_ToolbarModel.Builder builder = (AutoValue_ToolbarModel.Builder) ToolbarModel.builder()
        .setBackLevel(navigation.getActiveDepth())
        .setToolbarItems(items);
    // With no selected item the scroll target stays null.
    builder.scrollToItem = selectedItem == null ? null : selectedItem.getId();
    builder.toolbarDrawerModel = drawer.build();
    return builder.build();
  }

  private static ToolbarItem toToolbarItem(FeatureItem item, boolean selected, boolean enabled,
      SessionState sessionState, FeatureItemsRepository featureItems) {
    // Loading and primary are always false here. The selected flag also drives the selector frame,
    // and the dirty dot is worked out from the session state on every call.
    return ToolbarItem.builder()
        .setId(item.getId())
        .setStyle(item.getStyle())
        .setTitle(item.getTitle())
        .setIcon(item.getIcon())
        .setThumbnail(item.getThumbnail())
        .setBadge(item.getBadge())
        .setSelected(selected)
        .setLoading(false)
        .setPrimary(false)
        .setEnabled(enabled)
        .setDisplayDirtyDot(item.getDisplayDirtyDotProvider().isDirty(sessionState))
        .setDisplaySelectorFrame(selected)
        .build();
  }
}
