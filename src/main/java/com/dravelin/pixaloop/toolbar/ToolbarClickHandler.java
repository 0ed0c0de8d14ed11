/*
 * Routes a click on a toolbar view to one of three listeners, chosen by clickType: the drawer
 * adapter's item listener, the toolbar adapter's item listener, or the container's back listener.
 * The target must be the object matching that type. For item clicks, the view's tag must hold that
 * adapter's view holder, because the clicked item is read from it.
 */
package com.dravelin.pixaloop.toolbar;

import android.view.View;

public final class ToolbarClickHandler implements View.OnClickListener {

  // 0: drawer item click, 1: toolbar item click, otherwise: back click
  public final int clickType;
  public final Object target;

  public ToolbarClickHandler(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // Any other value, such as 2, takes the back click branch. In every branch a null listener
    // makes the click do nothing.
    switch (clickType) {
      case 0: {
        ToolbarDrawerItemsAdapter drawerAdapter = (ToolbarDrawerItemsAdapter) target;
        if (drawerAdapter.itemClickListener != null) {
          ToolbarDrawerItemsAdapter.DrawerItemViewHolder holder =
              (ToolbarDrawerItemsAdapter.DrawerItemViewHolder) view.getTag();
          drawerAdapter.itemClickListener.onItemClick(holder.item.toolbarItem);
        }
        break;
      }
      case 1: {
        ToolbarAdapter toolbarAdapter = (ToolbarAdapter) target;
        if (toolbarAdapter.itemClickListener != null) {
          ToolbarAdapter.ToolbarItemViewHolder holder =
              (ToolbarAdapter.ToolbarItemViewHolder) view.getTag();
          toolbarAdapter.itemClickListener.onItemClick(holder.item);
        }
        break;
      }
      default: {
        ToolbarContainerView containerView =
            (ToolbarContainerView) target;

        if (containerView.backClickListener != null) {
          containerView.backClickListener.onBackClick();
        }
      }
    }
  }
}
