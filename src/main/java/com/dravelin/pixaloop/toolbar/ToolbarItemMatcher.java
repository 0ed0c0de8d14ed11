/*
 * Tests whether a drawer item corresponds to the given toolbar item by calling equals on the
 * drawer item's id with the toolbar item's id.
 */
package com.dravelin.pixaloop.toolbar;

import java.util.function.Predicate;

public final class ToolbarItemMatcher implements Predicate<ToolbarDrawerItemsAdapter.DrawerItem> {
  // matches using the tool key
  public final ToolbarItem item;

  public ToolbarItemMatcher(ToolbarItem item) {
    this.item = item;
  }

  @Override
  public boolean test(ToolbarDrawerItemsAdapter.DrawerItem drawerItem) {
    return drawerItem.id.equals(item.getId());
  }
}
