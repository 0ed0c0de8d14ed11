/*
 * Immutable toolbar value: the items shown, a back level, an optional item to scroll to, and the
 * nested drawer model. Builder.build is the only caller of the private constructor, and it refuses
 * to run without items, a back level and a drawer model, so only scrollToItem can be null. equals
 * and hashCode work through the fields in the same order, and the drawer model's own equals and
 * hashCode take part in both.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.toolbar.ToolbarItem;

import java.util.List;

import unnamed.Strings;

final class AutoValue_ToolbarModel extends ToolbarModel {
    public final ImmutableList<ToolbarItem> toolbarItems;
    public final int backLevel;
    public final @Nullable String scrollToItem;
    public final ToolbarDrawerModel toolbarDrawerModel;
    private AutoValue_ToolbarModel(final ImmutableList<ToolbarItem> toolbarItems, final int backLevel,
                                   final @Nullable String scrollToItem, final ToolbarDrawerModel toolbarDrawerModel) {
        super();
        this.toolbarItems = toolbarItems;
        this.backLevel = backLevel;
        this.scrollToItem = scrollToItem;
        this.toolbarDrawerModel = toolbarDrawerModel;
    }

    @Override
    public final int getBackLevel() {
        return this.backLevel;
    }

    @Override
    public final @Nullable String getScrollToItem() {
        return this.scrollToItem;
    }

    @Override
    public final ToolbarDrawerModel getToolbarDrawerModel() {
        return this.toolbarDrawerModel;
    }

    @Override
    public final ImmutableList<ToolbarItem> getToolbarItems() {
        return this.toolbarItems;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean result = true;
        if(o == this) {
            return true;
        }

        if(!(o instanceof ToolbarModel)) {
            return false;
        }

        // Items and back level are compared first; scrollToItem and the drawer model are checked
        // only when those match.
        if(this.toolbarItems.equals(((ToolbarModel)o).getToolbarItems()) && this.backLevel ==
                ((ToolbarModel)o).getBackLevel()) {
            String scroll = this.scrollToItem;
            // Only scrollToItem gets a null-safe comparison, because the drawer model is never
            // null on a built instance.
            if((scroll == null ? ((ToolbarModel)o).getScrollToItem() == null : scroll.equals(((ToolbarModel)o)
                    .getScrollToItem())) && this.toolbarDrawerModel.equals(((ToolbarModel)o)
                    .getToolbarDrawerModel())) {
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
    public final int hashCode() {
        // Uses the same 1000003 XOR-and-multiply chain as the drawer model, over toolbarItems,
        // backLevel, scrollToItem (0 when null) and the drawer model's hash.
        int hash = ((this.toolbarItems.hashCode() ^ 1000003) * 1000003 ^ this.backLevel) * 1000003;
        String scroll = this.scrollToItem;
        return (hash ^ (scroll == null ? 0 : scroll.hashCode())) * 1000003 ^ this.toolbarDrawerModel.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.newStringBuilder("ToolbarModel{toolbarItems=").append(this.toolbarItems).append(
                ", backLevel=").append(this.backLevel).append(", scrollToItem=").append(this.scrollToItem).append(
                ", toolbarDrawerModel=").append(this.toolbarDrawerModel).append(
                "}").toString();
    }

    public static final class Builder extends ToolbarModel.Builder {
        public ImmutableList<ToolbarItem> toolbarItems;
        /**
         * Boxed so that a setBackLevel call that never happened shows as null and is reported by
         * build; setting 0 is a real value, not a missing one.
         */
        public Integer backLevel;
        public @Nullable String scrollToItem;
        public ToolbarDrawerModel toolbarDrawerModel;

        @Override
        public final ToolbarModel build() {
            // For example, a builder with only the items set throws "Missing required properties:
            // backLevel toolbarDrawerModel".
            String missing = this.toolbarItems == null ? " toolbarItems" : "";
            if(this.backLevel == null) {
                missing = missing + " backLevel";
            }

            if(this.toolbarDrawerModel == null) {
                missing = missing + " toolbarDrawerModel";
            }

            if(missing.isEmpty()) {
                return new AutoValue_ToolbarModel(this.toolbarItems, ((int)this.backLevel),
                        this.scrollToItem, this.toolbarDrawerModel);
            }

            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public final ToolbarModel.Builder setBackLevel(final int backLevel) {
            this.backLevel = backLevel;
            return this;
        }

        @Override
        public final ToolbarModel.Builder setToolbarItems(final List<ToolbarItem> toolbarItems) {
            // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list do not
            // reach the model. It throws on a null list or on null elements.
            this.toolbarItems = ImmutableList.copyOf(toolbarItems);
            return this;
        }
    }

}
