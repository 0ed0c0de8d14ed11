package com.dravelin.pixaloop.toolbar;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts the space its adapter gives before each item of a horizontal toolbar. */
public class ToolbarSpaceDecorator extends RecyclerView.ItemDecoration {
  /** The space before the item at a position, in pixels. */
  public interface SpaceDecorationAdapter {
    int getSpaceSize(int position);
  }

  public final SpaceDecorationAdapter adapter;

  public ToolbarSpaceDecorator(SpaceDecorationAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    outRect.set(position == RecyclerView.NO_POSITION ? 0 : adapter.getSpaceSize(position), 0, 0, 0);
  }
}
