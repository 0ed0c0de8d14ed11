/*
 * Immutable value holding the toolbar drawer's state, its drawer and edit-mode item lists, an
 * optional item to scroll to, and whether adding is enabled. Instances come only from
 * Builder.build, which rejects a missing state, list or flag, so every field except scrollToItem
 * is non-null on any instance. equals, hashCode and toString cover all five fields. equals accepts
 * any ToolbarDrawerModel and compares it through its getters.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.toolbar.ToolbarItem;

import unnamed.Strings;
import unnamed.ToStringHelper;

final class AutoValue_ToolbarDrawerModel extends ToolbarDrawerModel {
    public final ToolbarDrawerState drawerState;
    public final ImmutableList<ToolbarItem> drawerItems;
    public final ImmutableList<ToolbarItem> editModeItems;
    public final @Nullable String scrollToItem;
    public final boolean addEnabled;
    /**
     * The constructor is private, so build is the only way in, and its checks are the only guard
     * against null fields.
     */
    private AutoValue_ToolbarDrawerModel(final ToolbarDrawerState drawerState,
                                 final ImmutableList<ToolbarItem> drawerItems,
                                 final ImmutableList<ToolbarItem> editModeItems, final @Nullable String scrollToItem,
                                 final boolean addEnabled) {
        super();
        this.drawerState = drawerState;
        this.drawerItems = drawerItems;
        this.editModeItems = editModeItems;
        this.scrollToItem = scrollToItem;
        this.addEnabled = addEnabled;
    }

    @Override
    public final ImmutableList<ToolbarItem> getDrawerItems() {
        return this.drawerItems;
    }

    @Override
    public final ToolbarDrawerState getDrawerState() {
        return this.drawerState;
    }

    @Override
    public final ImmutableList<ToolbarItem> getEditModeItems() {
        return this.editModeItems;
    }

    @Override
    public final @Nullable String getScrollToItem() {
        return this.scrollToItem;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;
        if(o == this) {
            return true;
        }

        // Accepts any subclass of ToolbarDrawerModel, not just this class.
        if(!(o instanceof ToolbarDrawerModel)) {
            return false;
        }

        if(this.drawerState.equals(((ToolbarDrawerModel)o).getDrawerState()) && this.drawerItems
                .equals(((ToolbarDrawerModel)o).getDrawerItems()) && this.editModeItems
                .equals(((ToolbarDrawerModel)o).getEditModeItems())) {
            String scroll = this.scrollToItem;
            // scrollToItem is the only nullable field, so two nulls count as equal here. The other
            // fields are compared with equals directly because build ensures they are non-null.
            if((scroll == null ? ((ToolbarDrawerModel)o).getScrollToItem() == null :
                    scroll.equals(((ToolbarDrawerModel)o).getScrollToItem())) && this.addEnabled == ((ToolbarDrawerModel)o).getAddEnabled()) {
                return result;
            }

            result = false;
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean getAddEnabled() {
        return this.addEnabled;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and then multiplied by 1000003, in the same order equals
        // compares them, so equal models hash equally. A null scrollToItem adds 0, and addEnabled
        // adds 1231 or 1237, the same values as Boolean.hashCode.
        int hash = (((this.drawerState.hashCode() ^ 1000003) * 1000003 ^ this.drawerItems.hashCode())
                * 1000003 ^ this.editModeItems.hashCode()) * 1000003;
        String scroll = this.scrollToItem;
        return (hash ^ (scroll == null ? 0 : scroll.hashCode())) * 1000003 ^ (this.addEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // ToStringHelper.finish receives the builder, the addEnabled flag and the closing brace,
        // and completes the text.
        return ToStringHelper.finish(Strings.newStringBuilder("ToolbarDrawerModel{drawerState=").append(
                this.drawerState).append(", drawerItems=").append(this.drawerItems).append(", editModeItems=").append(this.editModeItems).append(", scrollToItem=").append(this.scrollToItem).append(
                ", addEnabled="), this.addEnabled, "}");
    }

    public static final class Builder extends ToolbarDrawerModel.Builder {
        public ToolbarDrawerState drawerState;
        public ImmutableList<ToolbarItem> drawerItems;
        public ImmutableList<ToolbarItem> editModeItems;
        public @Nullable String scrollToItem;
        /**
         * Boxed so that null can mean "not set"; build unboxes it only after that check.
         */
        public Boolean addEnabled;

        @Override
        public final ToolbarDrawerModel build() {
            // Each missing name is added with a leading space so the message lists them all at
            // once. For example, a builder with only drawerState set throws "Missing required
            // properties: drawerItems editModeItems addEnabled".
            String missing = this.drawerState == null ? " drawerState" : "";
            if(this.drawerItems == null) {
                missing = missing + " drawerItems";
            }

            if(this.editModeItems == null) {
                missing = missing + " editModeItems";
            }

            if(this.addEnabled == null) {
                missing = missing + " addEnabled";
            }

            if(missing.isEmpty()) {
                // scrollToItem is not checked and may stay null.
                return new AutoValue_ToolbarDrawerModel(this.drawerState, this.drawerItems, this.editModeItems, this.scrollToItem, ((boolean)this.addEnabled));
            }

            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
