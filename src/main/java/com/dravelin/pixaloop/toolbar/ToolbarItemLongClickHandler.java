package com.dravelin.pixaloop.toolbar;

import android.view.View;

/**
 * Forwards a long click on a toolbar item view to the long click listener of the
 * {@link ToolbarAdapter}. The clicked item is read from the
 * {@link ToolbarAdapter.ToolbarItemViewHolder} stored as the view's tag.
 */
public final class ToolbarItemLongClickHandler implements View.OnLongClickListener {

  public final ToolbarAdapter adapter;

  public ToolbarItemLongClickHandler(ToolbarAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View view) {
    // Returns true even with no listener, consuming the long press so no click follows it.
    if (adapter.itemLongClickListener != null) {
      // The view's tag must hold a ToolbarItemViewHolder, or the cast throws.
      ToolbarAdapter.ToolbarItemViewHolder holder =
          (ToolbarAdapter.ToolbarItemViewHolder) view.getTag();
      adapter.itemLongClickListener.onItemLongClick(holder.item);
    }
    return true;
  }
}
