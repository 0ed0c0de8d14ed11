/*
 * Item decoration that paints pack names and badges on top of a RecyclerView's children. It keeps
 * one name view and one badge view, laid out off-screen by layout(). On each onDrawOver it reuses
 * them for every visible pack header: it sets the title or the tint, re-measures if needed, then
 * uses draw() to paint the view translated to the child's position.
 */
package com.dravelin.pixaloop.toolbar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the packs of a toolbar over its items: each pack's name below its header item (topDiff
 * from the item's top), and the pack's badge at (badgeX, badgeY) of its first item when the pack
 * has a badge colour.
 */
public class ToolbarPackDecorator extends RecyclerView.ItemDecoration {
  /** What the decorator draws for the item at a position. */
  public interface PackItemsDecorationAdapter {
    boolean isPackHeader(int position);

    boolean isPackLast(int position);

    String getPackTitle(int position);

    @Nullable
    Integer getBadgeColor(int position);

    @NonNull
    TextView createPackNameView();
  }

  public final PackItemsDecorationAdapter adapter;
  public final int topDiff;
  public final int bottomMargin;
  public final int badgeX;
  public final int badgeY;
  public final View badgeView;
  public final TextView nameView;

  public ToolbarPackDecorator(PackItemsDecorationAdapter adapter, int topDiff, int bottomMargin,
      int badgeX, int badgeY, View badgeView) {
    this.adapter = adapter;
    this.topDiff = topDiff;
    this.bottomMargin = bottomMargin;
    this.badgeX = badgeX;
    this.badgeY = badgeY;
    this.badgeView = badgeView;
    // The name view is created once and reused for every header, so its text is overwritten on
    // each draw.
    this.nameView = adapter.createPackNameView();
    // The badge is measured only once here, while the name is re-measured for each title in
    // onDrawOver.
    layout(badgeView);
  }

  @Override
  public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    // Only attached children are visited, so headers that are scrolled off-screen draw nothing.
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      // Children without an adapter position, such as ones being removed, are skipped.
      if (position == RecyclerView.NO_POSITION || !adapter.isPackHeader(position)) {
        continue;
      }
      String title = adapter.getPackTitle(position);
      if (title != null) {
        nameView.setText(title);
        // Re-measuring after setText sizes the view to fit the new title before it is drawn.
        layout(nameView);
        draw(canvas, nameView, child.getLeft(), child.getTop() + topDiff);
      }
      Integer badgeColor = adapter.getBadgeColor(position);
      if (badgeColor != null) {
        badgeView.setBackgroundTintList(ColorStateList.valueOf(badgeColor));
        // Centres the badge horizontally on badgeX. For example, a badge 20 px wide with badgeX 30
        // starts 20 px from the child's left edge.
        draw(canvas, badgeView, child.getLeft() + badgeX - badgeView.getWidth() / 2,
            child.getTop() + badgeY);
      }
    }
  }

  public static void layout(View view) {
    // Only positive explicit sizes are used. MATCH_PARENT, WRAP_CONTENT and missing LayoutParams
    // all give 0 and fall back to UNSPECIFIED, so the view takes its content size.
    int width = Math.max(view.getLayoutParams() == null ? 0 : view.getLayoutParams().width, 0);
    int height = Math.max(view.getLayoutParams() == null ? 0 : view.getLayoutParams().height, 0);
    view.measure(
        width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // Lays the view out at the origin; draw() places it by translating the canvas.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
  }

  public static void draw(Canvas canvas, View view, float x, float y) {
    // save and restore keep the translation from affecting later drawing on the same canvas.
    canvas.save();
    canvas.translate(x, y);
    view.draw(canvas);
    canvas.restore();
  }
}
