/*
 * Feeds the toolbar drawer's RecyclerView grid from a list of DrawerItem values. ListAdapter diffs
 * each new list, matching cells by id and comparing their content with full equality. The span
 * lookup installed on the grid layout manager makes headers fill a whole row. The view type is the
 * item type's ordinal: onCreateViewHolder builds a TextView for headers and a square ImageView
 * with a click handler for thumbnails, and onBindViewHolder stores the item on the holder and sets
 * its title or image.
 */
package com.dravelin.pixaloop.toolbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

/**
 * The toolbar drawer's grid: a pack's header (its title, across the whole row) followed by its
 * items' thumbnails. A click on a thumbnail goes to the item click listener.
 */
public class ToolbarDrawerItemsAdapter
    extends ListAdapter<ToolbarDrawerItemsAdapter.DrawerItem, ToolbarDrawerItemsAdapter.DrawerItemViewHolder> {

  public enum DrawerItemType {
    HEADER,
    THUMBNAIL
  }

  /** One cell of the drawer: a pack header, or an item of a pack. */
  public static class DrawerItem {
    @Nullable public final ToolbarItem toolbarItem;
    /**
     * The key the diff uses to decide whether an old cell and a new cell are the same cell.
     */
    public final String id;
    @Nullable public final String title;
    public final DrawerItemType type;
    @Nullable public final Integer iconResId;

    public DrawerItem(@Nullable ToolbarItem toolbarItem, String id, @Nullable String title,
        DrawerItemType type, @Nullable Integer iconResId) {
      this.toolbarItem = toolbarItem;
      this.id = id;
      this.title = title;
      this.type = type;
      this.iconResId = iconResId;
    }

    /**
     * Compares every field, so areContentsTheSame reports a change when any one of them differs.
     * id is dereferenced without a null check, so it must not be null.
     */
    @Override
    public boolean equals(Object o) {
      if (!(o instanceof DrawerItem)) {
        return false;
      }
      DrawerItem that = (DrawerItem) o;
      return Objects.equals(toolbarItem, that.toolbarItem) && id.equals(that.id)
          && Objects.equals(title, that.title) && type == that.type
          && Objects.equals(iconResId, that.iconResId);
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, which keeps the two methods consistent.
      return Objects.hash(toolbarItem, id, title, type, iconResId);
    }
  }

  public class DrawerItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every bind with the cell this holder currently shows.
     */
    public DrawerItem item;

    public DrawerItemViewHolder(View view) {
      super(view);
      // Stores the holder as the view's tag, so code that has only the view can reach the holder
      // and its bound item.
      view.setTag(this);
    }
  }

  /**
   * Width and height of the square thumbnail cells, in pixels.
   */
  public final int itemWidthPixels;
  @Nullable public ToolbarView.ToolbarItemClickListener itemClickListener;

  public ToolbarDrawerItemsAdapter(GridLayoutManager layoutManager, int itemWidthPixels) {
    super(new DiffUtil.ItemCallback<DrawerItem>() {
      @Override
      public boolean areItemsTheSame(@NonNull DrawerItem oldItem, @NonNull DrawerItem newItem) {
        // Identity comes from the id alone, so a cell whose title or thumbnail changed under the
        // same id is rebound in place rather than removed and reinserted.
        return oldItem.id.equals(newItem.id);
      }

      @Override
      public boolean areContentsTheSame(@NonNull DrawerItem oldItem, @NonNull DrawerItem newItem) {
        return oldItem.equals(newItem);
      }
    });
    this.itemWidthPixels = itemWidthPixels;
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // A header takes every span and a thumbnail takes one. With a span count of 4, for
        // example, a header fills its row and four thumbnails share each row after it.
        return getItem(position).type == DrawerItemType.HEADER ? layoutManager.getSpanCount() : 1;
      }
    });
  }

  @Override
  public int getItemViewType(int position) {
    // The ordinal doubles as the view type, and onCreateViewHolder compares it with
    // HEADER.ordinal().
    return getItem(position).type.ordinal();
  }

  @NonNull
  @Override
  public DrawerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    if (viewType == DrawerItemType.HEADER.ordinal()) {
      TextView title = new TextView(parent.getContext());
      title.setGravity(Gravity.CENTER_VERTICAL);
      view = title;
      view.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    } else {
      view = new ImageView(parent.getContext());
      view.setLayoutParams(new RecyclerView.LayoutParams(itemWidthPixels, itemWidthPixels));
      // Only thumbnails get a click handler; headers get none.
      view.setOnClickListener(new ToolbarClickHandler(this, 0));
    }
    return new DrawerItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull DrawerItemViewHolder holder, int position) {
    DrawerItem item = getItem(position);
    // Kept on the holder so the view's tag leads to the item bound at this moment.
    holder.item = item;
    if (item.type == DrawerItemType.HEADER) {
      ((TextView) holder.itemView).setText(item.title);
    } else if (item.toolbarItem != null && item.toolbarItem.getThumbnail() != null) {
      // A thumbnail URI takes priority over an icon. Glide loads it asynchronously into the
      // recycled view.
      Glide.with(holder.itemView).load(item.toolbarItem.getThumbnail())
          .into((ImageView) holder.itemView);
    } else if (item.toolbarItem != null && item.toolbarItem.getIcon() != null) {
      // Clearing first cancels any Glide load still pending from this view's previous binding,
      // which could otherwise overwrite the icon when it completes.
      Glide.with(holder.itemView).clear((ImageView) holder.itemView);
      ((ImageView) holder.itemView).setImageResource(item.toolbarItem.getIcon());
    } else {
      // With no thumbnail, no icon or no toolbar item, the view is cleared and left empty.
      Glide.with(holder.itemView).clear((ImageView) holder.itemView);
      ((ImageView) holder.itemView).setImageDrawable(null);
    }
  }
}
