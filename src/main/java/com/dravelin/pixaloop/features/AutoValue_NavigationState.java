/*
 * Holds an immutable navigation state made of an active node path, an optional selected index, a
 * tree of feature items and a drawer state. Instances are made through the Builder, whose build
 * checks that the three required properties are set before calling the constructor. toBuilder
 * copies an instance's values into a new Builder so that single properties can be changed and a
 * new instance built. equals and hashCode cover all four properties and treat a null selected
 * index as a value of its own.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.util.TreeNode;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_NavigationState extends NavigationState {

    /**
     * An immutable copy made by the Builder's setter, so later changes to the caller's list do not
     * reach this state.
     */
    public final ImmutableList<Integer> activeNodePath;

    /**
     * The only property allowed to be null; build does not check it.
     */
    public final Integer selectedNodeIndex;

    public final TreeNode<FeatureItem> featureItems;

    public final DrawerNavigationState drawerNavigationState;

    /**
     * Does no null checks itself; they are done in Builder.build.
     */
    public AutoValue_NavigationState(
            ImmutableList<Integer> activeNodePath,
            Integer selectedNodeIndex,
            TreeNode<FeatureItem> featureItems,
            DrawerNavigationState drawerNavigationState) {
        this.activeNodePath = activeNodePath;
        this.selectedNodeIndex = selectedNodeIndex;
        this.featureItems = featureItems;
        this.drawerNavigationState = drawerNavigationState;
    }

    @Override
    public ImmutableList<Integer> getActiveNodePath() {
        return activeNodePath;
    }

    @Override
    public DrawerNavigationState getDrawerNavigationState() {
        return drawerNavigationState;
    }

    @Override
    public TreeNode<FeatureItem> getFeatureTree() {
        return featureItems;
    }

    @Override
    @Nullable
    public Integer getSelectedIndex() {
        return selectedNodeIndex;
    }

    @Override
    public String toString() {
        return "NavigationState{"
                + "activeNodePath=" + activeNodePath + ", "
                + "selectedNodeIndex=" + selectedNodeIndex + ", "
                + "featureItems=" + featureItems + ", "
                + "drawerNavigationState=" + drawerNavigationState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NavigationState) {
            NavigationState that = (NavigationState) o;
            // Compares against any NavigationState through its getters, not only this class, so
            // equal values are equal across implementations; the selected index uses a null-aware
            // comparison.
            return this.activeNodePath.equals(that.getActiveNodePath())
                    && (this.selectedNodeIndex == null
                    ? that.getSelectedIndex() == null
                    : this.selectedNodeIndex.equals(that.getSelectedIndex()))
                    && this.featureItems.equals(that.getFeatureTree())
                    && this.drawerNavigationState.equals(that.getDrawerNavigationState());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one property's hash, in the same order
        // as equals. For example, with an empty path (list hash 1) the first two steps give
        // 1000003 ^ 1 = 1000002, and later products wrap in int arithmetic. A null selected index
        // contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.activeNodePath.hashCode();
        h$ *= 1000003;
        h$ ^= (selectedNodeIndex == null) ? 0 : this.selectedNodeIndex.hashCode();
        h$ *= 1000003;
        h$ ^= this.featureItems.hashCode();
        h$ *= 1000003;
        h$ ^= this.drawerNavigationState.hashCode();
        return h$;
    }

    @Override
    public NavigationState.Builder toBuilder() {
        return new AutoValue_NavigationState.Builder(this);
    }

    public static final class Builder extends NavigationState.Builder {
        public ImmutableList<Integer> activeNodePath;
        public Integer selectedNodeIndex;
        public TreeNode<FeatureItem> featureItems;
        public DrawerNavigationState drawerNavigationState;

        public Builder() {
        }

        /**
         * Copies references only; the path is already an ImmutableList, so both builder and source
         * share it.
         */
        public Builder(NavigationState source) {
            this.activeNodePath = source.getActiveNodePath();
            this.selectedNodeIndex = source.getSelectedIndex();
            this.featureItems = source.getFeatureTree();
            this.drawerNavigationState = source.getDrawerNavigationState();
        }

        @Override
        public NavigationState.Builder setActiveNodePath(List<Integer> activeNodePath) {
            // ImmutableList.copyOf throws NullPointerException for a null list or a null element,
            // at call time rather than in build.
            this.activeNodePath = ImmutableList.copyOf(activeNodePath);
            return this;
        }

        @Override
        public NavigationState.Builder setFeatureTree(TreeNode<FeatureItem> featureTree) {
            // The feature tree is rejected here as soon as it is set, whereas a null drawer state
            // is only caught later in build.
            if (featureTree == null) {
                throw new NullPointerException("Null featureItems");
            }
            this.featureItems = featureTree;
            return this;
        }

        @Override
        public NavigationState.Builder setSelectedIndex(@Nullable Integer selectedIndex) {
            this.selectedNodeIndex = selectedIndex;
            return this;
        }

        @Override
        public NavigationState.Builder setDrawerNavigationState(DrawerNavigationState drawerNavigationState) {
            this.drawerNavigationState = drawerNavigationState;
            return this;
        }

        @Override
        public NavigationState build() {
            // Collects every missing name before failing; with the path and the drawer state
            // unset, the message reads "Missing required properties: activeNodePath
            // drawerNavigationState".
            String missing = "";
            if (this.activeNodePath == null) {
                missing += " activeNodePath";
            }
            if (this.featureItems == null) {
                missing += " featureItems";
            }
            if (this.drawerNavigationState == null) {
                missing += " drawerNavigationState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_NavigationState(
                    this.activeNodePath,
                    this.selectedNodeIndex,
                    this.featureItems,
                    this.drawerNavigationState);
        }
    }

}
