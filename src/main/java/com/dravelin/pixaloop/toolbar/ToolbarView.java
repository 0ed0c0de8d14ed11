package com.dravelin.pixaloop.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravelin.common.utils.android.DimenUtils;
import com.dravelin.pixaloop.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import unnamed.LogHelper;
import unnamed.StringConcat;
import unnamed.ToStringHelper;

/**
 * A horizontal toolbar showing a list of {@link ToolbarItem}s, with item spacing and pack
 * decorations.
 */
public class ToolbarView extends FrameLayout {

  public static final int defaultPosition = 0;

  @Nullable
  public String selectedItemKey;
  public List<ToolbarItem> items;

  public ToolbarAdapter adapter;
  @Nullable public RecyclerView recyclerView;

  @Nullable public ToolbarSpaceDecorator spaceDecorator;
  @Nullable public ToolbarPackDecorator packDecorator;

  public ToolbarItemClickListener clickListener;
  public ToolbarItemLongClickListener longClickListener;

  // configurable layout properties
  public int itemsMarginStart;
  public int firstItemOffset;
  public int itemSpacing;

  public int leadingSpace;
  public int currentItemSpacing;

  // decoration properties (some are percentage of the total height)
  public int packHeaderSpace;
  public int packStartSpace;
  public int packItemSpace;
  public int posterSpace;

  public final HashMap<String, Integer> scrollPositions = new HashMap<>();
  public boolean rememberScrollPosition;
  public boolean autoLayout = true; //update the layout based on different item count

  public ToolbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public ToolbarView(@NonNull Context context,
                     @Nullable AttributeSet attrs,
                     int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  @Nullable
  public static ToolbarItem.PackItemInfo getPackItemInfo(ToolbarView view, int position) {
    boolean inBounds = view.items != null && position >= 0 && position < view.items.size();
    return inBounds ? view.items.get(position).getPackItemInfo() : null;
  }

  /**
   * Build a key identifying the given items. The key is made of the keys of the given
   * {@link ToolbarItem}s in their order, joined by a special character.
   * @param items the items to build the key for.
   * @return the key, or null if items is null or empty.
   */
  @Nullable
  public static String buildItemsKey(@Nullable List<ToolbarItem> items) {
    if (items == null || items.size() == 0) {
      return null;
    }

    //unify the key based on item order
    StringBuilder builder = new StringBuilder();
    String delimiter = new String(Character.toChars(0x2E1A));
    for (ToolbarItem item : items) {
      builder.append(item.getId()).append(delimiter);
    }
    return builder.substring(0, builder.length() - delimiter.length());
  }

  private int getBadgeSize() {
    float badgeHeight = DimenUtils.getDimension(R.dimen.badge_size_ratio, getResources());
    return (int) (badgeHeight * getHeight());
  }

  /**
   * Resets leadingSpace before the guard, so an early return leaves the plain first-item offset.
   * currentItemSpacing is set only past the guard and keeps its old value on an early return.
   * Returns early with no items, before layout (width 0) or with autoLayout off.
   */
  public final void updateItemSpacing() {
    leadingSpace = firstItemOffset;

    if (items == null || items.size() == 0 || getWidth() == 0 || !autoLayout) {
      return;
    }

    int viewWidth = getWidth() - itemsMarginStart;
    int itemWidth =
        getContext()
            .getResources()
            .getDimensionPixelOffset(R.dimen.toolbar_item_size);

    // bounds for the part of an item left over at the end of the view, relative to the item width
    final float minRatio = DimenUtils.getDimension(R.dimen.spacing_min_ratio, getResources());
    final float maxRatio = DimenUtils.getDimension(R.dimen.spacing_max_ratio, getResources());

    currentItemSpacing = itemSpacing;

    // Width all items need with the configured spacing. Example: leading 16, 5 items of 60,
    // spacing 10 gives 16 + 300 + 40 = 356.
    int totalWidth = leadingSpace + items.size() * itemWidth + (items.size() - 1) * itemSpacing;

    int freeSpace = viewWidth - leadingSpace;

    // Counts whole item+gap slots in the free space. The remainder, as a fraction of an item
    // width, is how much of the next item shows at the edge. Example: free 300, item 60, spacing
    // 10 gives 4 slots, 20 px left, ratio 0.33.
    int canFit = freeSpace / (itemWidth + currentItemSpacing);
    int wasted = freeSpace - (itemWidth + currentItemSpacing) * canFit;
    float usedSpaceRatio = ((float) (wasted)) / itemWidth;

    // Applies only when the list overflows and the partly shown item is cut outside [minRatio,
    // maxRatio].
    if ((totalWidth > viewWidth && (usedSpaceRatio < minRatio || usedSpaceRatio > maxRatio))) {
      // widen the spacing so that the last visible item is cut at the minimal ratio
      int iterationRemainder = freeSpace - (int) (itemWidth * minRatio);
      int fittingItemCount = iterationRemainder / (itemWidth + itemSpacing);
      int freeSpaceToSpread = iterationRemainder - (itemWidth + itemSpacing) * fittingItemCount;
      currentItemSpacing += (freeSpaceToSpread / fittingItemCount);
    } else if (totalWidth <= viewWidth) { //force item stretch out in edge to edge layout
      int minSpacing = getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_edge_spacing);
      int maxLeading = Math.max(leadingSpace, minSpacing);
      int defaultTrailing =
          ToStringHelper.totalWidth(items, minSpacing, maxLeading);
      if (ToStringHelper.totalWidth(items, itemWidth, defaultTrailing) < viewWidth) {
        // itemsMarginStart is added back because viewWidth already excludes it. The half that is
        // left becomes the leading space. Example: margin 0, width 400, 3 items of 60, edge
        // spacing 20 gives 400 - 220 = 180, so leading is 90.
        int leftSpacingBorder = itemsMarginStart;
        int leftoverWidth =
            leftSpacingBorder +
            viewWidth - (
                items.size() * itemWidth + (items.size() - 1) * minSpacing);
        leadingSpace = leftoverWidth / 2;
        currentItemSpacing = minSpacing;
      } else {
        // Splits the free width into items+1 equal gaps, one before each item and one after the
        // last. Example: width 400, 4 items of 60 gives 160 / 5 = 32.
        int evenItemSpacing =
            (viewWidth - (items.size() * itemWidth)) / (1 + items.size());
        // The even split is used only if it is at least the current leading space and wider than
        // the configured spacing.
        if (evenItemSpacing >= leadingSpace) {
          if (evenItemSpacing > itemSpacing) {
            currentItemSpacing = evenItemSpacing;
            leadingSpace = evenItemSpacing;
          } else {
            // center the items with the configured spacing
            leadingSpace = (viewWidth - (items.size() * itemWidth)
               - ((items.size() - 1) * itemSpacing)) / 2;
          }
        } else {
          // Leading is pinned to maxLeading and the rest is split into one gap per item, the last
          // one trailing. Example: width 400, 4 items of 60, leading 40 gives 120 / 4 = 30.
          currentItemSpacing = (viewWidth - (items.size() * itemWidth) -
              maxLeading) / items.size();
          leadingSpace = maxLeading;
        }
      }
    }
  }

  /**
   * Read the styled attributes, inflate the layout and set up the items list once the view is
   * about to be drawn. Called from the constructors.
   * @param context a non null reference to the toolbarView context
   * @param attrs a reference to the toolbarView attributes. (if any defined)
   */
  public final void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
    if (attrs != null) {
      TypedArray styleAttr = context.obtainStyledAttributes(
          attrs, R.styleable.ToolbarView, 0, 0);
      // Read as a plain integer, unlike the dimension attributes read below, so no unit conversion
      // applies. Styleable indices 0 to 4 must match the attribute order of
      // R.styleable.ToolbarView.
      itemsMarginStart =
          styleAttr.getInt(2, 0);
      firstItemOffset =
          styleAttr
          .getDimensionPixelOffset(1, 0);
      itemSpacing =
          styleAttr
          .getDimensionPixelOffset(3, 0);
      rememberScrollPosition =
          styleAttr.getBoolean(0, false);
      autoLayout =
          styleAttr.getBoolean(4, true);
      styleAttr.recycle();
    }

    LayoutInflater inflater =
        (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflated with this view as root, so the layout's children are attached directly.
    inflater.inflate(R.layout.toolbar_view, this);

    // recyclerView stays null until the first pre-draw. Every method that touches it checks
    // isRecyclerMissing first. The listener removes itself so setup runs once. Returning false
    // cancels this draw pass, so the first frame drawn already has the adapter and decorations.
    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // assuming this is run after the views are inflated.
        getViewTreeObserver().removeOnPreDrawListener(this);

        // Find the items list
        recyclerView = findViewById(R.id.toolbar_items_container);

        // apply the configured start margin to the recyclerView
        updateRecyclerMargin();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        // disable item change animations
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
          ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        recyclerView.setLayoutAnimation(
            AnimationUtils.loadLayoutAnimation(getContext(),
                R.anim.toolbar_items_animation));

        // Adapter first, then decorations. updatePackDecoration also rebuilds the space
        // decoration.
        setupAdapter();
        updatePackDecoration();
        return false;
      }
    });
  }

  public final boolean isRecyclerMissing() {
    return this.recyclerView == null;
  }

  /**
   * Update the toolbar scroll position based on the current selected item. This will
   * position the toolbarItem corresponding to the selected {@link ToolbarItem key},
   * near the toolbarView start bound.
   */
  public final void scrollToSelected() {
    if (selectedItemKey == null || items == null || isRecyclerMissing()) {
      return;
    }

    // find the position of the item to scroll to
    int itemPosition = -1;
    // The first item whose key equals selectedItemKey wins.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId().equals(selectedItemKey)) {
        itemPosition = i;
        break;
      }
    }

    // An unknown key only logs; the scroll position is left unchanged.
    if (itemPosition == -1) {
      Timber.Forest forest = Timber.Forest;
      forest.w(StringConcat.appendAll(LogHelper.taggedMessage(forest, "toolbarView",
          "The toolbar couldn't be navigated to: ["), selectedItemKey, "]"));
      return;
    }

    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    Objects.requireNonNull(layoutManager);
    // Examine if scrolling is needed by inspecting visible items
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    // No scrolling when the target is inside the visible range, bounds included. With no last
    // visible view the upper bound is -1, so this never returns early.
    if (itemPosition >= firstVisibleItem && itemPosition <= lastVisibleItem) {
      return;
    }

    //scrolling is needed
    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
      @Override
      protected int getHorizontalSnapPreference() {
        // SNAP_TO_START aligns the target's start with the list's start.
        return LinearSmoothScroller.SNAP_TO_START;
      }
    };

    smoothScroller.setTargetPosition(itemPosition);

    // Uses the position before the selected item when there is one. Position 0 has none and is
    // kept.
    if (itemPosition > 0) {
      smoothScroller.setTargetPosition(itemPosition - 1);
    }

    layoutManager.startSmoothScroll(smoothScroller);
  }

  /**
   * Create a new adapter for the RecyclerView and pass it the current items and listeners.
   * Does nothing while the {@link ToolbarView#recyclerView} is not set.
   */
  public final void setupAdapter() {
    if (isRecyclerMissing()) {
      return;
    }

    // A new adapter on every call, sized by the current height. That is why onSizeChanged calls
    // this again.
    adapter = new ToolbarAdapter(getContext(), getHeight());

    recyclerView.setAdapter(adapter);

    if (null != items) {
      adapter.submitList(items);
      scrollToSelected();
    }

    // Only non-null listeners are copied, so a fresh adapter keeps its own defaults otherwise.
    if (null != clickListener) {
      adapter.itemClickListener = clickListener;
    }

    if (null != longClickListener) {
      adapter.itemLongClickListener = longClickListener;
    }
  }

  /**
   * Get the first item offset configured for the Toolbar View.
   * @return the first item offset width
   */
  public int getFirstItemOffset() {
    return this.firstItemOffset;
  }

  /**
   * Get the start margin of the toolbar items list.
   * @return the value configured for the toolbar start margin.
   */
  public int getItemsMarginStart() {
    return this.itemsMarginStart;
  }

  /**
   * Apply the configured items start margin to the underlying RecyclerView.
   * For setting the margin, refer to {@link ToolbarView#setItemsMarginStart(int)}.
   */
  public final void updateRecyclerMargin() {
    if (isRecyclerMissing()) {
      return;
    }
    // The cast relies on toolbar_view placing the list inside a ConstraintLayout. Setting the
    // params again makes the margin change take effect.
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
    params.setMarginStart(itemsMarginStart);
    recyclerView.setLayoutParams(params);
  }

  /**
   * Replace the space decoration of the toolbar items with a new one using the current
   * space configuration.
   */
  public final void updateSpaceDecoration() {
    if (isRecyclerMissing()) {
      return;
    }

    if (spaceDecorator != null) {
      recyclerView.removeItemDecoration(spaceDecorator);
    }
    // The decorator reads spacing through SpaceDecoratorAdaptor. It sees the values last set by
    // updateItemSpacing.
    spaceDecorator = new ToolbarSpaceDecorator(new SpaceDecoratorAdaptor());
    recyclerView.addItemDecoration(spaceDecorator);
  }

  /**
   * Change the current toolbar items and refresh the toolbarView content.
   * <p>
   * If the keys of the new items differ from the current ones the adapter is replaced,
   * otherwise the new items are submitted to the current adapter.
   * </p>
   * @param items the items to be configured
   * @param selectedKey target item to scroll to
   */
  public final void setItems(@NonNull List<ToolbarItem> items, @Nullable String selectedKey) {
    // This flag ends true only when the old and new lists have the same keys in the same order. It
    // is negated below, so a fresh adapter is built whenever the keys differ or there were no
    // items before.
    boolean replaceAdapter = (this.items == null) == (items == null);
    if (replaceAdapter && this.items != null) {
      if (this.items.size() == items.size()) {
        for (int i = 0; i < this.items.size(); i++) {
          if (!this.items.get(i).getId().equals(items.get(i).getId())) {
            replaceAdapter = false;
            break;
          }
        }
      } else {
        // A different size always counts as different keys.
        replaceAdapter = false;
      }
    }
    applyItems(items, !replaceAdapter, selectedKey);
  }

  /**
   * Set the given items on the toolbar, either through the current adapter or a new one.
   * When the adapter is replaced and no item is selected, the scroll position of the previous
   * items is saved and a saved position of the new items is restored.
   * @param items the items to supply along with their associated views upon bind.
   * @param replaceAdapter whether to replace the adapter, true if the new items differ
   *                       from the current ones.
   * @param selectedKey optional selection item
   */
  public final void applyItems(@NonNull List<ToolbarItem> items,
                               boolean replaceAdapter,
                               @Nullable String selectedKey) {

    // Set first so the scrollToSelected calls made while submitting or rebuilding use the new key.
    selectedItemKey = selectedKey;

    // save the offset position if the user is not selecting anything
    if (replaceAdapter && selectedKey == null && rememberScrollPosition && recyclerView != null) {
      String previousKey = buildItemsKey(this.items);
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      if (previousKey != null && layoutManager != null) {
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
          scrollPositions.put(previousKey, position);
        }
      }
    }

    // Captured before the overwrite. The layout animation plays only when replacing existing
    // content, not on the first fill.
    boolean hadItems = (this.items != null);
    this.items = items;

    if (!replaceAdapter) {
      // Before the first pre-draw there is no adapter; the stored items are submitted by
      // setupAdapter then.
      if (adapter != null) {
        adapter.submitList(items);
        scrollToSelected();
      }
    }
    else {
      // replace the item on the screen with the animation
      if (hadItems && !isRecyclerMissing()) {
        recyclerView.scheduleLayoutAnimation();
      }

      setupAdapter();
    }
    // Spacing depends on the item count, so it is recomputed before the space decoration is
    // rebuilt.
    updateItemSpacing();
    updateSpaceDecoration();

    // restore the scroll position
    if (replaceAdapter && selectedKey == null && rememberScrollPosition && recyclerView != null) {
      String currentKey = buildItemsKey(this.items);
      if (currentKey != null) {
        @Nullable Integer scrollPosition = scrollPositions.get(currentKey);
        if (scrollPosition != null) {
          LinearLayoutManager layoutManager =
              Objects.requireNonNull((LinearLayoutManager) recyclerView.getLayoutManager());
          layoutManager.scrollToPosition(scrollPosition);
        }
      }
    }
  }

  /**
   * Recompute the pack and poster spacing and replace the {@link ToolbarPackDecorator} of the
   * items list.
   * <p>
   * <b>Note:</b> Does nothing while the view has no width. The pack decoration is only replaced
   * once the recyclerView is initialized.
   * </p>
   */
  public final void updatePackDecoration() {
    // Width is 0 before layout. The pre-draw setup and onSizeChanged call this again once the view
    // has a size.
    if (getWidth() <= 0) {
      return;
    }

    packStartSpace = firstItemOffset;
    // Header and poster spaces scale with height. Example: a ratio of 0.5 at height 200 gives 100.
    packHeaderSpace = (int) (DimenUtils
        .getDimension(R.dimen.pack_header_normalized_width, getResources())
        * getHeight());
    posterSpace = (int) (DimenUtils
        .getDimension(R.dimen.poster_normalized_width, getResources())
        * getHeight());
    packItemSpace = getResources().getDimensionPixelOffset(R.dimen.pack_item_width);

    updateItemSpacing();

    if (!isRecyclerMissing()) {
      if (packDecorator != null) {
        recyclerView.removeItemDecoration(packDecorator);
      }

      float badgeNeedle = DimenUtils.getDimension(R.dimen.thumb_size_ratio, getResources());
      // Half of the height not covered by the thumb. Example: ratio 0.8 gives 0.1, so topDiff is
      // 0.9 * height plus the top margin, 90 + margin at height 100.
      float difference = (1 - badgeNeedle) / 2f;
      int topDiff = (int) ((difference + badgeNeedle) * getHeight() +
          getResources().getDimension(R.dimen.pack_decoration_margin_top));
      int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.badge_decoration_margin);
      int halfBadgeSize = getBadgeSize() / 2;
      float centerRatioHeight =
          (1 - DimenUtils.getDimension(R.dimen.thumb_size_ratio, getResources())) / 2f;

      // The y value centres the badge on the thumb's top edge. Example: height 100, ratio 0.8,
      // badge 16 gives 10 - 8 = 2.
      Pair<Integer, Integer> centerPosition = new Pair<>(halfBadgeSize,
          (int) (centerRatioHeight * getHeight() - halfBadgeSize));

      // Inflated without a parent, so explicit square layout params are needed for the decorator
      // to measure it.
      View badgeView = View.inflate(getContext(), R.layout.pack_decoration_badge, null);
      final int size = getBadgeSize();
      badgeView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
      packDecorator = new ToolbarPackDecorator(new PackDecorationAdaptor(), topDiff, bottomMargin,
          centerPosition.first, centerPosition.second, badgeView);

      recyclerView.addItemDecoration(packDecorator);
    }
    // Runs even without a list; updateSpaceDecoration checks for that itself.
    updateSpaceDecoration();
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The first measure is handled by the pre-draw setup. Later size changes rebuild the adapter,
    // which is created with the height.
    if (oldh == 0) { // this is the first time we receive measures
      return;
    }

    setupAdapter(); //dynamic item size could have changed
    updatePackDecoration();
  }

  /**
   * Change the default first item leading space and update the views. This method also update the
   * decorators that place a correct offset.
   *
   * @param firstItemOffset the size to offset the first item in the collection
   */
  public void setFirstItemOffset(int firstItemOffset) {
    // An unchanged offset skips the decoration rebuild.
    if (this.firstItemOffset == firstItemOffset) {
      return;
    }

    this.firstItemOffset = firstItemOffset;
    updatePackDecoration();
  }

  /**
   * Configure the start margin of the toolbar items list.
   * @param margin The margin to set
   */
  public void setItemsMarginStart(int margin) {
    // There is no equality check. viewWidth in updateItemSpacing subtracts this margin, so spacing
    // is recomputed every time.
    this.itemsMarginStart = margin;
    updateRecyclerMargin();
    updatePackDecoration();
  }

  /**
   * Assign a given listener to the toolbar items. The listener is invoked
   * once a {@link ToolbarItem} is clicked.
   * @param listener the click listener, or null
   */
  public void setToolbarItemClickListener(ToolbarItemClickListener listener) {
    // Kept for adapters created later and applied to the current one; null clears it there.
    clickListener = listener;
    if (adapter != null) {
      adapter.itemClickListener = listener;
    }
  }

  /**
   * Assign a listener to the toolbar items long click events. The assigned
   * {@link ToolbarItemLongClickListener} listener is notified once
   * a {@link ToolbarItem} is long clicked.
   * @param listener  the associated long click listener
   */
  public void setToolbarItemLongClickListener(ToolbarItemLongClickListener listener) {
    longClickListener = listener;
    if (adapter != null) {
      adapter.itemLongClickListener = listener;
    }
  }

  /**
   * Provides the space before each toolbar item.
   */
  public class SpaceDecoratorAdaptor implements ToolbarSpaceDecorator.SpaceDecorationAdapter {

    @Override
    public int getSpaceSize(int position) {

      // Out-of-range positions and a null list get no space.
      boolean inBounds = items != null && position >= 0 && position < items.size();
      if (!inBounds) {
        return 0; // should not decorate element
      } else {
        ToolbarItem item = items.get(position);

        // Packs and posters use their own spacing. Items next to a separator get half of the
        // regular spacing.
        if (item.getStyle() == ToolbarItemStyle.PACK) {
          // Pack and poster styles are checked before separators, so they keep their own spacing
          // even next to a separator.
          final int space;
          if (position == 0) {
            space = packStartSpace;
          } else {
            ToolbarItem.PackItemInfo packItemInfo = getPackItemInfo(ToolbarView.this, position);
            if (packItemInfo != null && packItemInfo.isFirst()) {
              space = packHeaderSpace;
            } else {
              space = packItemSpace;
            }
          }
          return space;
        } else if (item.getStyle() == ToolbarItemStyle.POSTER){
          return position == 0 ? packStartSpace : posterSpace;
        } else if (position > 0 && items.get(position - 1).getStyle() == ToolbarItemStyle.SEPARATOR ||
                   items.get(position).getStyle() == ToolbarItemStyle.SEPARATOR) {
          int size = position == 0 ? leadingSpace : currentItemSpacing;
          return size / 2;
        } else {
          return position == 0 ? leadingSpace : currentItemSpacing;
        }
      }
    }
  }

  /**
   * Describes, for each item position, the pack information used to decorate the items.
   */
  public class PackDecorationAdaptor implements ToolbarPackDecorator.PackItemsDecorationAdapter {

    @Override
    public boolean isPackHeader(int position) {
      // Positions without pack info read as not header, not last, and null title or colour.
      ToolbarItem.PackItemInfo info = getPackItemInfo(ToolbarView.this, position);
      return info != null && info.isFirst();
    }

    @Override
    public boolean isPackLast(int position) {
      ToolbarItem.PackItemInfo info = getPackItemInfo(ToolbarView.this, position);
      return info != null && info.isLast();
    }

    @Override
    public String getPackTitle(int position) {
      ToolbarItem.PackItemInfo info = getPackItemInfo(ToolbarView.this, position);
      return info == null ? null : info.getPackTitle();
    }

    @Nullable
    @Override
    public Integer getBadgeColor(int position) {
      ToolbarItem.PackItemInfo info = getPackItemInfo(ToolbarView.this, position);
      return info == null ? null : info.getBadgeResId();
    }

    @NonNull
    @Override
    public TextView createPackNameView() {
      // Inflated without a parent, so wrap-content params are set for measuring.
      TextView nameView =
          (TextView) View.inflate(getContext(), R.layout.pack_decoration_text, null);
      nameView.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));

      return nameView;
    }
  }

  /**
   * A listener notified once a {@link ToolbarItem} has been clicked.
   */
  public interface ToolbarItemClickListener {
    /**
     * Receive the notification once an item is tapped.
     *
     * @param item The target {@link ToolbarItem} tapped by the user.
     */
    void onItemClick(ToolbarItem item);
  }

  /**
   * A listener notified once a {@link ToolbarItem} has been long clicked.
   */
  public interface ToolbarItemLongClickListener {
    /**
     * Receive the notification once an item is long clicked.
     * @param item The target {@link ToolbarItem} long clicked by the user.
     */
    void onItemLongClick(ToolbarItem item);
  }

}
