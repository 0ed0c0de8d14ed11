/*
 * Routes toolbar item clicks and long clicks to a ToolbarContainerView. Mode 0 forwards clicks to
 * the container's click listener and mode 2 to its drawer listener. Any other mode scrolls the
 * drawer list to the clicked item. Long clicks go to the long-click listener whatever the mode.
 * Listeners are read from the container at each event, so ones set after construction are used,
 * and a null listener drops the event.
 */
package unnamed;

import com.dravelin.pixaloop.toolbar.ToolbarContainerView;
import com.dravelin.pixaloop.toolbar.ToolbarItem;
import com.dravelin.pixaloop.toolbar.ToolbarItemMatcher;
import com.dravelin.pixaloop.toolbar.ToolbarView;

import java.util.Optional;

public final class ToolbarItemDispatcher implements ToolbarView.ToolbarItemClickListener, ToolbarView.ToolbarItemLongClickListener {
    public final int mode;
    public final ToolbarContainerView container;

    public ToolbarItemDispatcher(ToolbarContainerView toolbarContainerView, int mode) {
        this.mode = mode;
        this.container = toolbarContainerView;
    }

    @Override
    public final void onItemLongClick(ToolbarItem item) {
        final ToolbarContainerView toolbarContainerView = this.container;
        if (this.container.itemLongClickListener != null) {
            toolbarContainerView.itemLongClickListener.onItemLongClick(item);
        }
    }

    @Override
    public final void onItemClick(ToolbarItem item) {
        switch (mode) {
            case 0:
                ToolbarContainerView clickContainer = this.container;

                if (this.container.itemClickListener != null) {
                    clickContainer.itemClickListener.onItemClick(item);
                }

                return;
            case 2:
                ToolbarContainerView drawerContainer = this.container;

                if (this.container.drawerListener != null) {
                    drawerContainer.drawerListener.onItemSelected(item);
                }

                return;
            default:
                ToolbarContainerView scrollContainer = this.container;

                // The first drawer item that ToolbarItemMatcher accepts is chosen, and indexOf
                // finds its position by equals. With no match, nothing scrolls.
                Optional match = scrollContainer.drawerItems.stream().filter(
                        new ToolbarItemMatcher(item)).findFirst();

                if (match.isPresent()) {
                    int index = scrollContainer.drawerItems.indexOf(match.get());
                    // An offset of 0 places the item at the start edge of the list.
                    scrollContainer.layoutManager.scrollToPositionWithOffset(index, 0);
                }
        }
    }
}
