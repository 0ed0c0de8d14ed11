/*
 * After each scroll, finds the pack header of the first visible grid row and, only when it differs
 * from the container's selected header, stores it and rebuilds the header toolbar.
 */
package com.dravelin.pixaloop.toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

class DrawerScrollListener extends RecyclerView.OnScrollListener {
    public final ToolbarContainerView container;
    public final GridLayoutManager layoutManager;


    public DrawerScrollListener(ToolbarContainerView toolbarContainerView, GridLayoutManager gridLayoutManager) {
        super();
        container = toolbarContainerView;
        layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // A position of -1, meaning nothing is laid out, or one past the end of drawerItems is
        // skipped.
        if(firstPosition < 0 || container.drawerItems.size() <= firstPosition) {
            return;
        }

        ToolbarDrawerItemsAdapter.DrawerItem item = container.drawerItems.get(firstPosition);
        // A header row maps to itself; a row before any header maps to null.
        String workValue = container.itemToHeaderMap.get(item.id);

        if (!Objects.equals(workValue, container.selectedHeaderKey)) {
            container.selectedHeaderKey = workValue;
            container.updateHeaderToolbar();
        }
    }
}
