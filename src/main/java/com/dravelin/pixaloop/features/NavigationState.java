/*
 * Holds the toolbar's position in an immutable feature tree and computes each next position from
 * taps and session state. A position is a list of child indices from the root to the active node,
 * an optional selected child under that node, and a drawer state with its own item ids, drawer
 * position and toolbar mode. Each transition copies the state through toBuilder and ends in
 * buildValidated, which rejects duplicate ids, a path that leaves the tree, or a selection that is
 * not a child of the active node. Most taps, going up and descending end in navigateToPath, which
 * recomputes selection and drawer together.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

@AutoValue
public abstract class NavigationState {

  @NonNull public abstract TreeNode<FeatureItem> getFeatureTree();

  public abstract DrawerNavigationState getDrawerNavigationState();

  /**
   * Child indices from the root; an empty list means the root itself is active, and the list's
   * size is the active depth.
   */
  public abstract ImmutableList<Integer> getActiveNodePath();

  /**
   * Index among the active node's children, not into the drawer's item ids; null means nothing is
   * selected.
   */
  @Nullable
  public abstract Integer getSelectedIndex();

  @NonNull
  public abstract Builder toBuilder();

  /**
   * Expandable here means the active item opens a drawer; collapseDrawer and navigateUp do nothing
   * otherwise.
   */
  public boolean isActiveItemExpandable() {
    return getActiveItem().isOpensDrawer();
  }

  public FeatureItem getActiveItem() {
    return nodeAtPath(getActiveNodePath(), getFeatureTree()).value;
  }

  /** @return currently selected item, or null if no selected item */
  @Nullable
  public FeatureItem getSelectedItem() {
    Integer selectedIndex = getSelectedIndex();

    // The selected node is reached by walking the active path plus the selected index, e.g. path
    // [1] with index 3 reads root.children[1].children[3].
    return selectedIndex == null
        ? null
        : nodeAtPath(appendPathIndex(getActiveNodePath(), selectedIndex), getFeatureTree()).value;
  }

  @Nullable
  public String getSelectedItemId() {
    FeatureItem selectedItem = getSelectedItem();
    return selectedItem == null
        ? null
        : selectedItem.getId();
  }

  public int getActiveDepth() {
    return getActiveNodePath().size();
  }

  @NonNull
  public NavigationState collapseDrawer() {
    // Only the toolbar mode changes; the drawer's item ids and position stay as they are.
    return isActiveItemExpandable()
        ? toBuilder()
              .setDrawerNavigationState(
                  getDrawerNavigationState().withToolbarState(ToolbarDrawerState.COLLAPSED_DRAWER))
              .buildValidated()
        : this;
  }

  @NonNull
  public NavigationState navigateUp(SessionState sessionState) {
    if (!isActiveItemExpandable()) {
      return this;
    }

    // Going up takes two calls for a drawer item with entries: the first switches into edit mode
    // and stays on the item, and only a call made in edit mode leaves it. A drawer item without
    // entries is left at once.
    if (hasChildren(getActiveItem(), sessionState)
        && getDrawerState() != ToolbarDrawerState.EDIT_MODE) {
      return toBuilder().setDrawerNavigationState(
              getDrawerNavigationState()
          .withToolbarState(ToolbarDrawerState.EDIT_MODE))
          .buildValidated();
    } else {
      // Dropping the last index moves to the parent, e.g. [2, 0] becomes [2], and navigateToPath
      // then recomputes the parent's selection and drawer.
      return navigateToPath(getActiveNodePath().subList(0, getActiveNodePath().size() - 1), sessionState);
    }
  }

  public NavigationState withSelectedIndex(@Nullable Integer selectedIndex) {
    // Keeps the current drawer ids and only moves the drawer position.
    return withDrawerSelection(getDrawerNavigationState().getFeatureItemIds(), selectedIndex);
  }

  public NavigationState withDrawerSelection(@NonNull List<String> drawerItems,
                            @Nullable Integer selectedIndex) {

    Objects.requireNonNull(drawerItems);

    // selectedIndex is a position in drawerItems and must be in range. The id found there is
    // mapped to a child of the active node, so an id with no matching child gives a null node
    // selection while the drawer still records the position.
    Integer selectedChildIndex = null;
    if (selectedIndex != null) {
      String itemId = drawerItems.get(selectedIndex);
      selectedChildIndex = indexOfNodeById(getActiveNode(), itemId);
    }

    return toBuilder()
        .setSelectedIndex(selectedChildIndex)
        .setDrawerNavigationState(
            getDrawerNavigationState().toBuilder()
                .setFeatureItemIds(drawerItems)
                .setSelectedIndex(selectedIndex)
                .build())
        .buildValidated();
  }

  public NavigationState onItemTapped(String itemId, SessionState sessionState) {

    // Only direct children of the active node respond to taps; an id found elsewhere in the tree,
    // or nowhere, leaves the state unchanged.
    TreeNode<FeatureItem> selectedNode = findNodeById(getActiveNode(), itemId);

    if (selectedNode == null) {
      return this;
    }

    FeatureItem selectedItem = selectedNode.value;

    switch (selectedItem.getActivationPolicy()) {
      case SELECT_DESELECT:
        // Tapping the already selected item descends into it. Tapping any other item re-runs
        // navigateToPath on the current path, which reselects from session state rather than from
        // the tapped id.
        return selectedItem.equals(getSelectedItem())
            ? descendInto(selectedNode, sessionState)
            : navigateToPath(getActiveNodePath(), sessionState);

      case DESCEND:
        return descendInto(selectedNode, sessionState);

      case SELECT_NO_DESELECT:
        // Tapping the already selected item keeps the selection; any other tap selects it.
        Integer selectedItemIndex = indexOfNodeById(getActiveNode(), itemId);
          return toBuilder()
                  .setSelectedIndex(selectedItemIndex)
                  .buildValidated();

      case NONE:
        return toBuilder()
            .setSelectedIndex(null)
            .buildValidated();

      case ACTION:
        // Actions keep the position but let navigateToPath recompute selection and drawer from the
        // updated session state.
        return navigateToPath(getActiveNodePath(), sessionState);
    }

    throw new IllegalStateException();
  }

  public NavigationState descendInto(TreeNode<FeatureItem> selectedNode, SessionState sessionState) {
    // findNodeById returned this exact child, so indexOf finds it and the target path is one level
    // deeper.
    int selectedIndexInActiveNode = getActiveNode().children.indexOf(selectedNode);
    List<Integer> targetPath = new ArrayList<>(getActiveNodePath());
    targetPath.add(selectedIndexInActiveNode);
    return navigateToPath(targetPath,  sessionState);
  }

  ///Move to an item with a given path
  public NavigationState navigateToPath(List<Integer> targetPath, SessionState sessionState) {
    TreeNode<FeatureItem> targetNode = nodeAtPath(targetPath, getFeatureTree());
    FeatureItem targetItem = targetNode.value;
    // For items without a drawer, the item's own provider picks the child to select from session
    // state.
    String itemToSelect = targetItem.getSelectedChildProvider()
        .getSelectedChild(sessionState);

    // Compared with the active item before the move, so navigating to the current path counts as
    // staying.
    boolean alreadyOnDesiredItem = Objects.equals(getActiveItem().getId(), targetItem.getId());
    Integer drawerSelectedIndex;

    // If we're already on the expandable item we want, we maintain the current drawer selection
    // as long as it still matches the drawer contents; otherwise the last drawer item is selected
    // by default.
    boolean keepDrawerSelection = alreadyOnDesiredItem;
    if (alreadyOnDesiredItem && getDrawerNavigationState().getSelectedIndex() != null) {

      List<String> drawerIds = targetItem.getDrawerEditIdsProvider().getIds(sessionState);

      // A kept position must still be in range and point at the same id as before. For example,
      // stored ids [a, b, c] at position 2 checked against new ids [a, c] fail the range check and
      // fall back to the default.
      if (getDrawerNavigationState().getSelectedIndex() >= drawerIds.size()
          || !getDrawerNavigationState().getFeatureItemIds()
          .get(getDrawerNavigationState().getSelectedIndex()).equals(
              drawerIds.get(getDrawerNavigationState().getSelectedIndex()))) {

        keepDrawerSelection = false;
      }
    }

    if (keepDrawerSelection) {
      drawerSelectedIndex = getDrawerNavigationState().getSelectedIndex();
    } else {
      List<String> drawerIds = targetItem.getDrawerEditIdsProvider().getIds(sessionState);
      // The default is the last drawer entry, so three ids give position 2, and an empty drawer
      // gives null.
      drawerSelectedIndex = drawerIds.size() > 0
          ? drawerIds.size() - 1
          : null;
    }

    List<String> drawerContents = targetItem.getDrawerEditIdsProvider().getIds(sessionState);

    // Drawer items take their selection from the drawer entry at the chosen position, replacing
    // the provider's answer.
    if (targetItem.isOpensDrawer()) {
      itemToSelect = drawerSelectedIndex != null ? drawerContents.get(drawerSelectedIndex) : null;
    }

    // An id that is not among the target's children yields a null selection rather than an error.
    Integer selectedIndex =
        itemToSelect == null ? null : indexOfNodeById(targetNode, itemToSelect);

    // Toolbar mode: items without a drawer hide it. Staying on the same drawer item keeps its
    // mode, except that edit mode collapses once the drawer has no entries. Arriving at a new
    // drawer item opens edit mode if it has entries and the collapsed drawer otherwise.
    return toBuilder()
        .setActiveNodePath(targetPath)
        .setSelectedIndex(selectedIndex)
        .setDrawerNavigationState(
            new AutoValue_DrawerNavigationState.Builder()
                .setFeatureItemIds(Collections.emptyList())
                .setFeatureItemIds(drawerContents)
                .setToolbarState(
                    !targetItem.isOpensDrawer()
                        ? ToolbarDrawerState.HIDDEN
                        : getActiveItem().getId().equals(targetItem.getId())
                        ? (getDrawerState() == ToolbarDrawerState.EDIT_MODE
                                && !hasChildren(targetItem, sessionState))
                            ? ToolbarDrawerState.COLLAPSED_DRAWER
                            : getDrawerState() // preserve drawer state if it's already opened
                        : hasChildren(targetItem, sessionState)
                            ? ToolbarDrawerState.EDIT_MODE
                            : ToolbarDrawerState.COLLAPSED_DRAWER)
                .setSelectedIndex(drawerSelectedIndex)
                .build())
        .buildValidated();
  }

  public ToolbarDrawerState getDrawerState() {
    return getDrawerNavigationState().getToolbarState();
  }

  @Nullable
  public TreeNode<FeatureItem> getActiveNode() {
    return nodeAtPath(getActiveNodePath(), getFeatureTree());
  }

  /**
   * Counts the item's drawer ids for this session, not its children in the tree, so a leaf of the
   * tree can still have children in this sense.
   */
  public static boolean hasChildren(FeatureItem drawer, SessionState sessionState) {
    return drawer.getDrawerEditIdsProvider().getIds(sessionState).size() > 0;
  }

  /** @return the initial state: root active, nothing selected and the drawer hidden */
  @NonNull
  public static NavigationState initialState(TreeNode<FeatureItem> featureItemTree) {

    // The empty path makes the root active, and validation also runs here, so a tree with
    // duplicate ids is rejected when the first state is made.
    return new AutoValue_NavigationState.Builder()
        .setActiveNodePath(ImmutableList.copyOf(Collections.emptyList()))
        .setDrawerNavigationState(
            new AutoValue_DrawerNavigationState.Builder()
                .setFeatureItemIds(Collections.emptyList())
                .setToolbarState(ToolbarDrawerState.HIDDEN)
                .build())
        .setSelectedIndex(null)
        .setFeatureTree(featureItemTree)
        .buildValidated();
  }

  /** Throws if the tree contains the same item id more than once */
  public static void validateUniqueIds(TreeNode<FeatureItem> tree, Set<String> ids) {
    // Set.add returns false for an id already seen, and the same set is passed down the recursion,
    // so ids must be unique across the whole tree, not just among siblings.
    if (!ids.add(tree.value.getId())) {
      throw new IllegalArgumentException("Found duplicate id: " + tree.value.getId());
    }

    for (TreeNode<FeatureItem> subtree : tree.children) {
      validateUniqueIds(subtree, ids);
    }
  }

  @Nullable
  public static TreeNode<FeatureItem> findNodeById(TreeNode<FeatureItem> parent, String itemId) {
    // Searches one level only and returns the first child whose id matches.
    for (TreeNode<FeatureItem> child : parent.children) {
      if (child.value.getId().equals(itemId)) {
        return child;
      }
    }

    return null;
  }

  /** @return null if the node could not be found */
  @Nullable
  public static Integer indexOfNodeById(TreeNode<FeatureItem> parent, String itemId) {
    TreeNode<FeatureItem> selectedChild = findNodeById(parent, itemId);
    // indexOf compares nodes with equals; the child was taken from this same list, so its index is
    // found.
    return selectedChild == null ? null : parent.children.indexOf(selectedChild);
  }

  /** Recursive search for the required id, stops at first found item and builds the path to it */
  public static boolean collectPathToId(TreeNode<FeatureItem> node, String targetId, List<Integer> path) {

    // A match at the starting node adds nothing to path.
    if (node.value.getId().equals(targetId)) {
      return true; // Stop here
    }

    for (int i = 0; i < node.children.size(); i++) {
      // Indices are prepended as the recursion unwinds: a target at root.children[1].children[3]
      // first adds 3, then 1 in front, giving [1, 3]. A search that finds nothing leaves path as
      // it was.
      if (collectPathToId(node.children.get(i), targetId, path)) {
        path.add(0, i);
        return true;
      }
    }

    return false;
  }

  @Nullable
  public static TreeNode<FeatureItem> nodeAtPath(@NonNull List<Integer> path, @NonNull TreeNode<FeatureItem> root) {
    TreeNode<FeatureItem> currentNode = root;
    for (int index : path) {
      // An index past the end returns null rather than throwing, which buildValidated relies on;
      // an empty path returns root.
      if (index >= currentNode.children.size()) {
        return null;
      }

      currentNode = currentNode.children.get(index);
    }
    return currentNode;
  }

  public static List<Integer> appendPathIndex(@NonNull List<Integer> items, Integer index) {
    // Works on a copy, so the caller's path is left unchanged.
    List<Integer> result = new ArrayList<>(items);

    result.add(index);
    return result;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    @NonNull public abstract Builder setFeatureTree(TreeNode<FeatureItem> tree);

    @NonNull public abstract Builder setActiveNodePath(List<Integer> path);

    public abstract Builder setDrawerNavigationState(DrawerNavigationState drawerItemIds);

    public abstract Builder setSelectedIndex(Integer id);

    public abstract NavigationState build();

    public NavigationState buildValidated() {
      // Runs on every transition, so each new state walks the whole tree again.
      NavigationState result = build();

      TreeNode<FeatureItem> tree = result.getFeatureTree();
      ImmutableList<Integer> path = result.getActiveNodePath();
      Integer selectedIndex = result.getSelectedIndex();

      validateUniqueIds(tree, new HashSet<>());

      TreeNode<FeatureItem> activeNode = nodeAtPath(path, tree);

      if (activeNode == null) {
        throw new IllegalStateException("activeNodePath does not reference an actual item in the feature tree ");
      }

      // The selected index must name an existing child of the active node.
      if (selectedIndex != null && nodeAtPath(appendPathIndex(path, selectedIndex), tree) == null) {
        throw new IllegalStateException("Selected node must be a direct child of active node");
      }

      return result;
    }
  }
}
