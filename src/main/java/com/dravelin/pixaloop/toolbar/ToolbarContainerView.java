/*
 * Drives an editing toolbar made of an item row with an optional back button, a bottom-sheet
 * drawer whose grid groups items under pack header rows, and a header toolbar of pack thumbnails.
 * onFinishInflate finds the child views, sizes the grid and installs a sheet callback and scroll
 * listener that read this view's fields. Each setToolbarModel call remembers the prior model and
 * runs refreshDrawer, which fills the row, moves the sheet to the model's drawer state, rebuilds
 * drawerItems and itemToHeaderMap, may scroll the grid, and rebuilds the header toolbar.
 */
package com.dravelin.pixaloop.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.collect.ImmutableList;
import com.dravelin.common.utils.android.DimenUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.ToolbarDrawerState;
import com.dravelin.pixaloop.features.ToolbarModel;
import com.dravelin.pixaloop.util.BottomSheetWithCollapsedScroll;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import timber.log.Timber;

import unnamed.CompatHelpers;
import unnamed.ToolbarItemDispatcher;
import unnamed.ToolbarItemPredicate;

/**
 * A view holding the main toolbar with its back button, and a bottom sheet drawer whose items
 * are grouped under pack headers. The view displays toolbar models.
 */
public class ToolbarContainerView extends FrameLayout {

    /**
     * Fallback for the back-marks attribute; zero is the count setBackMarksCount treats as having
     * no back button.
     */
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public ToolbarNavigationBackView backView;
    @Nullable
    public View backContainer;
    @Nullable
    public ToolbarView toolbarView;
    @Nullable
    public ToolbarView headerToolbarView;
    public RecyclerView recyclerView;
    public ToolbarDrawerItemsAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Stays -1 until setToolbarHeight; applyToolbarHeight writes it into the layout params as is,
     * and -1 equals LayoutParams.MATCH_PARENT.
     */
    public int toolbarHeight = -1;
    public int itemWidthPixels;
    public int spanCount;
    // First item offsets without and with the back button
    public int firstItemOffsetNoBack;
    public int firstItemOffsetWithBack;
    // Items offset to make space for the back button, when it's visible
    public int itemsMarginStartWithBack;
    /**
     * Read from the layout attribute at construction, then changed through setBackMarksCount,
     * which hides the back container when it reaches zero.
     */
    public int backMarksCount;
    public BottomSheetWithCollapsedScroll<View> bottomSheet;
    public View bottomSheetView;
    // Key of the header selected in the header toolbar, null when none is selected.
    public String selectedHeaderKey = null;

    /**
     * Maps each drawer row id to its pack header id, with header ids mapped to themselves; rebuilt
     * by refreshDrawer and read by the scroll listener and updateHeaderToolbar.
     */
    public HashMap<String, String> itemToHeaderMap = new HashMap<>();
    /**
     * -1 marks the height as not yet computed, which getDrawerCollapsedHeight uses to compute it
     * on demand.
     */
    public int drawerCollapsedHeight = -1;

    @Nullable public ToolbarModel model;
    /**
     * Model replaced by the latest setToolbarModel call, read only to detect a transition into the
     * collapsed drawer state.
     */
    public ToolbarModel previousModel;
    public ToolbarView.ToolbarItemClickListener itemClickListener;
    public ToolbarView.ToolbarItemLongClickListener itemLongClickListener;
    public ToolbarBackClickListener backClickListener;
    public DrawerListener drawerListener;
    /**
     * Flat list of header and thumbnail rows handed to the adapter; null until refreshDrawer runs
     * with a model.
     */
    public ImmutableList<ToolbarDrawerItemsAdapter.DrawerItem> drawerItems;
    public int bottomPadding;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late subscribers to
     * getEditModelUpdates still get the current EditModel.
     */
    public final BehaviorSubject<EditModel> editModelSubject = BehaviorSubject.create();

    public ToolbarContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
    }

    public ToolbarContainerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, context);
    }

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    private void setBackMarksCount(int backMarksCount) {
        // Repeated refreshes with the same back level return here without touching any view.
        if (this.backMarksCount == backMarksCount) {
            return;
        }

        int previousMarksCount = this.backMarksCount;
        this.backMarksCount = backMarksCount;

        // If the back button appears or disappears, the toolbar layout changes too.
        if (previousMarksCount == 0 || backMarksCount == 0) {
            // Before onFinishInflate the views are null; the new count is already stored but no
            // view is changed.
            if (backView == null || backContainer == null || toolbarView == null) {
                return;
            }
            if (backMarksCount == 0) {
                backContainer.setVisibility(View.GONE);
                toolbarView.setFirstItemOffset(firstItemOffsetNoBack);
                toolbarView.setItemsMarginStart(0);
            } else {
                backContainer.setVisibility(View.VISIBLE);
                backView.setBackMarksCount(this.backMarksCount);
                toolbarView.setFirstItemOffset(firstItemOffsetWithBack);
                toolbarView.setItemsMarginStart(itemsMarginStartWithBack);
            }
        } else {
            if (backView != null) {
                backView.setBackMarksCount(backMarksCount);
            }
        }
    }

    // Calculates layout dimensions for the toolbar and drawer
    public final void computeLayoutDimensions() {
        int maxSpan = getResources().getInteger(R.integer.toolbar_drawer_max_span_count);
        int maxItemWidthPixels = getResources().getDimensionPixelSize(R.dimen.toolbar_item_max_width_pixels);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Starts one below maxSpan because the do-while increments before its first width check,
        // so spanCount is never below maxSpan; maxSpan must be at least 1 to avoid dividing by
        // zero.
        spanCount = maxSpan - 1;
        do {
            ++spanCount;
            // Adds columns until a cell fits the maximum width; e.g. 1080 px wide, maxSpan 4 and a
            // 200 px maximum give 270, 216, then 180, ending with 6 columns of 180 px.
            itemWidthPixels = width / spanCount;
        } while (itemWidthPixels > maxItemWidthPixels);

        int height = getResources().getDisplayMetrics().heightPixels;

        //Peek amount
        int peekAmountPadding = getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_padding_spacey) +
                getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_header_padding_top);
        int peekAmount = getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_peek_amount);
        float peekAmountPercentage = DimenUtils.getDimension(R.dimen.toolbar_drawer_peek_amount_top, getResources());
        float heightPercentage = DimenUtils.getDimension(R.dimen.toolbar_drawer_spacing_coefficient, getResources());

        // First estimate: both paddings, the peek amount and (1 + peekAmountPercentage) item
        // widths truncated to int; with itemWidthPixels 180 and a percentage of 0.5 that last term
        // is 270.
        drawerCollapsedHeight = peekAmountPadding + peekAmount + (int) ((peekAmountPercentage + 1.0f) * itemWidthPixels);
        // Second candidate, truncated to int; if it exceeds maxHeight the first estimate is kept
        // unchanged, with no clamping to maxHeight.
        int scaledHeight = (int) CompatHelpers.scaleAndOffset(1.0f, peekAmountPercentage, itemWidthPixels,
                heightPercentage * peekAmount + drawerCollapsedHeight);

        float maxHeight = height * DimenUtils.getDimension(R.dimen.toolbar_drawer_screen_height_multiplier, getResources());
        if (scaledHeight <= maxHeight) {
            // Only use the scaled height if it fits in the allowed part of the screen
            drawerCollapsedHeight = scaledHeight;
        }

        // Bottom padding
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int padding = getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_peek_amount);
        int antiPadding = getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_padding_spacey);
        int headerPadding = getResources().getDimensionPixelOffset(R.dimen.toolbar_drawer_header_padding_top);
        int rowsCount = 2;
        // Screen height minus two item rows and the peek padding, plus the spacing and header
        // padding; e.g. a 2000 px screen, 180 px items and paddings of 100, 20 and 10 give 2000 -
        // (360 + 100 - 20 - 10) = 1570.
        int collapsedHeightEMUI = screenHeight - (itemWidthPixels * rowsCount + padding - antiPadding - headerPadding);
        // Only onFinishInflate applies this value, as the grid's bottom padding; a later recompute
        // leaves that padding as it was.
        this.bottomPadding = collapsedHeightEMUI;
    }

    public final void readAttributes(@Nullable AttributeSet attrs, @NonNull Context context) {
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(
                    attrs, R.styleable.ToolbarContainerView);
            // Index 0 of the R.styleable.ToolbarContainerView array; the field is set directly,
            // not through setBackMarksCount, since no child views exist yet.
            backMarksCount = styledAttributes.getInt(0,
                    DEFAULT_VALUE);
            styledAttributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout's views as children of this FrameLayout, which
        // is where onFinishInflate's findViewById calls look.
        inflater.inflate(R.layout.toolbar_layout, this);

        // The smaller of a fixed maximum and a share of screen width; e.g. a ratio of 0.1 on a
        // 1080 px screen gives 108 px unless the maximum is lower.
        firstItemOffsetNoBack = (int) Math.min(
                getResources().getDimensionPixelOffset(R.dimen.toolbar_vertical_items_offset_max),
                getScreenWidth() * DimenUtils.getDimension(R.dimen.toolbar_vertical_items_offset_screen_width_ratio, getResources())
        );
        firstItemOffsetWithBack = getResources().getDimensionPixelOffset(R.dimen.toolbar_back_button_size) +
                getResources().getDimensionPixelOffset(R.dimen.toolbar_back_button_indicator_size) +
                getResources().getDimensionPixelOffset(R.dimen.toolbar_vertical_items_offset_with_back);
        // One and a half back-button margins with integer halving: 10 gives 15, 7 gives 7 + 3 =
        // 10.
        itemsMarginStartWithBack = getResources().getDimensionPixelOffset(R.dimen.toolbar_back_button_margin) +
                getResources().getDimensionPixelOffset(R.dimen.toolbar_back_button_margin) / 2;
    }

    public final boolean hasToolbarView() {
        return toolbarView != null;
    }

    public final void applyToolbarHeight() {
        if (!hasToolbarView()) {
            return;
        }

        // Changing the height in the layout params alone does not relayout the view, so
        // requestLayout follows.
        toolbarView.getLayoutParams().height = toolbarHeight;
        toolbarView.requestLayout();
    }

    public final void updateHeaderToolbar() {
        if (!hasToolbarView()) {
            return;
        }

        if (model == null) {
            return;
        }

        ToolbarView headerToolbar = headerToolbarView;
        Collection<ToolbarItem> childItems = model.getToolbarDrawerModel().getDrawerItems();

        // When nothing is selected yet, picks the pack of the first drawer row; if that row
        // precedes any header the map yields null and nothing is selected.
        if (selectedHeaderKey == null && drawerItems.size() > 0) {
            selectedHeaderKey = itemToHeaderMap.get(drawerItems.get(0).id);
        }

        ArrayList<ToolbarItem> headerItems = new ArrayList<>();
        // Builds one small thumbnail for each drawer item that passes
        // ToolbarItemPredicate.HAS_ENABLED_SUB_ITEM.
        for (ToolbarItem header : childItems.stream().filter(item -> ToolbarItemPredicate.HAS_ENABLED_SUB_ITEM.test(item)).collect(Collectors.toList())) {
            // The "_header" suffix matches the ids refreshDrawer gives header rows, so a thumbnail
            // built from the item that opens the selected pack, e.g. a giving a_header, is the one
            // marked selected.
            String headerId = header.getId() + "_header";
            ToolbarItem.Builder headerItem = ToolbarItem.builder()
                    .setId(headerId)
                    .setStyle(ToolbarItemStyle.SMALL_THUMBNAIL)
                    .setThumbnail(header.getThumbnail())
                    .setSelected(headerId.equals(selectedHeaderKey));
            headerItems.add(headerItem.build());
        }

        headerToolbar.setItems(ImmutableList.copyOf(headerItems), selectedHeaderKey);
    }

    public final void refreshDrawer() {
        if (!hasToolbarView()) {
            return;
        }
        if (model == null) {
            return;
        }
        toolbarView.setItems(model.getToolbarItems(), model.getScrollToItem());
        setBackMarksCount(model.getBackLevel());

        ToolbarDrawerItemsAdapter.DrawerItemType headerType = ToolbarDrawerItemsAdapter.DrawerItemType.HEADER;
        ToolbarDrawerItemsAdapter.DrawerItemType thumbnailType = ToolbarDrawerItemsAdapter.DrawerItemType.THUMBNAIL;
        // While the user drags or the sheet settles, the model's drawer state is not applied, so
        // the motion in progress is not overridden; rows are still rebuilt.
        boolean isSheetScrolling = bottomSheet.getState() == BottomSheetBehavior.STATE_DRAGGING || bottomSheet.getState() == BottomSheetBehavior.STATE_SETTLING;

        // Update drawer state
        if (!isSheetScrolling) {
            // Drawer states in the declaration order of ToolbarDrawerState
            switch (model.getToolbarDrawerModel().getDrawerState().ordinal()) {
                // Ordinals 0 and 1 both hide the sheet; every listed case also makes the view
                // visible, and ordinals above 3 leave the sheet as it is.
                case 0:
                case 1:
                    bottomSheetView.setVisibility(View.VISIBLE);
                    bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    break;
                case 2:
                    bottomSheetView.setVisibility(View.VISIBLE);
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
                case 3:
                    bottomSheetView.setVisibility(View.VISIBLE);
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
            }
        }

        // Update packs and items
        List<ToolbarItem> headerItems = model.getToolbarDrawerModel().getDrawerItems();
        ArrayList<ToolbarDrawerItemsAdapter.DrawerItem> drawerItems = new ArrayList<>();
        // A null item list yields an empty drawer but keeps itemToHeaderMap from the previous
        // model.
        if (headerItems == null) {
            this.drawerItems = ImmutableList.copyOf(drawerItems);
        } else {
            itemToHeaderMap.clear();
            String currentHeaderId = null;
            for (ToolbarItem headerItem : headerItems) {
                // Each first-of-pack item is preceded by a header row whose id is its own id plus
                // "_header"; e.g. pack [a, b] becomes rows a_header, a, b, all three mapped to
                // a_header.
                if (headerItem.getPackItemInfo().isFirst()) {
                    currentHeaderId = headerItem.getId() + "_header";
                    Integer iconResId = headerItem.getPackItemInfo().getBadgeResId();
                    String headerTitle = headerItem.getPackItemInfo().getPackTitle();
                    ToolbarDrawerItemsAdapter.DrawerItem drawerItem = new ToolbarDrawerItemsAdapter.DrawerItem(null, currentHeaderId, headerTitle, headerType, iconResId);
                    drawerItems.add(drawerItem);
                    itemToHeaderMap.put(currentHeaderId, currentHeaderId);
                }
                String itemId = headerItem.getId();
                ToolbarDrawerItemsAdapter.DrawerItem drawerItem = new ToolbarDrawerItemsAdapter.DrawerItem(headerItem, itemId, null, thumbnailType, headerItem.getBadge());
                drawerItems.add(drawerItem);
                // Items before any first-of-pack item map to null; a repeated id overwrites its
                // earlier mapping.
                itemToHeaderMap.put(itemId, currentHeaderId);
            }

            this.drawerItems = ImmutableList.copyOf(drawerItems);
        }
        adapter.submitList(this.drawerItems);


        // Scroll if needed
        // Find the header of the item to navigate to, or else the header of the selected item
        int headerIndex = -1;
        int thumbnailIndex = -1;
        boolean targetFound = false;
        // Tracks the last header seen and stops at the scroll target, leaving headerIndex on the
        // target's pack; a selected thumbnail records its header in thumbnailIndex. E.g. rows
        // a_header, a, b (selected), c_header, c with target c give headerIndex 3; with no target,
        // thumbnailIndex is 0.
        for (int i = 0; i < this.drawerItems.size(); ++i) {
            ToolbarDrawerItemsAdapter.DrawerItem item = this.drawerItems.get(i);
            // Header rows are checked first, so a header id never counts as the scroll target.
            if (item.type == headerType) {
                headerIndex = i;
            } else if (item.id.equals(model.getToolbarDrawerModel().getScrollToItem())) {
                targetFound = true;
                break;
            } else if ((item.type == thumbnailType) && (item.toolbarItem.isSelected())) {
                thumbnailIndex = headerIndex;
            }
        }
        // Without a found target the last header seen is discarded, so only a selected item can
        // drive scrolling.
        if (!targetFound) {
            headerIndex = -1;
        }

        // Logs when a target was requested but not found, and also when it was found before any
        // header row.
        if (model.getToolbarDrawerModel().getScrollToItem() != null && headerIndex == -1) {
            Timber.Forest.e(CompatHelpers.logAndStartBuilder(Timber.Forest, "toolbarContainerView", "The drawer couldn't be navigated to: [")
                    .append(model.getToolbarDrawerModel().getScrollToItem())
                    .append("]").toString());
        }

        if (headerIndex != -1) {
            thumbnailIndex = headerIndex;
        }

        if (thumbnailIndex != -1) {
            // Scrolls only on entering COLLAPSED_DRAWER, or on the first model when it is
            // collapsed; later refreshes that stay collapsed leave the user's scroll position
            // alone.
            boolean stateChanged = model.getToolbarDrawerModel().getDrawerState() == ToolbarDrawerState.COLLAPSED_DRAWER && (previousModel == null || previousModel.getToolbarDrawerModel().getDrawerState() != ToolbarDrawerState.COLLAPSED_DRAWER);
            if (stateChanged) {
                layoutManager.scrollToPositionWithOffset(thumbnailIndex, 0);
            }
        }

        // Runs last so it reads the rows and map rebuilt above.
        updateHeaderToolbar();
    }

    public int getBackMarksCount() {
        return backMarksCount;
    }

    public int getDrawerCollapsedHeight() {
        if (drawerCollapsedHeight == -1) {
            computeLayoutDimensions();
        }

        return drawerCollapsedHeight;
    }

    public Observable<EditModel> getEditModelUpdates() {
        // hide wraps the subject so callers get an Observable they cannot cast back and push
        // values into.
        return editModelSubject.hide();
    }

    /**
     * Returns the toolbar items of the current model, or null when there is no model.
     */
    public List<ToolbarItem> getToolbarItems() {
        return (model != null) ? model.getToolbarItems() : null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        backContainer = findViewById(R.id.toolbar_back_container);
        backView = findViewById(R.id.toolbar_back_view);
        backView.setOnClickListener(new ToolbarClickHandler(this, 2));
        toolbarView = findViewById(R.id.toolbar_category_view);
        toolbarView.setToolbarItemClickListener(new ToolbarItemDispatcher(this, 0));
        toolbarView.setToolbarItemLongClickListener(new ToolbarItemDispatcher(this, 1));
        // Must run before the peek height, GridLayoutManager span count, adapter item width and
        // grid bottom padding below, which all read its results.
        computeLayoutDimensions();

        bottomSheetView = findViewById(R.id.toolbar_bottom_sheet_view);
        // The cast needs the layout to declare BottomSheetWithCollapsedScroll as this view's
        // behavior; any other behavior throws ClassCastException here.
        bottomSheet = (BottomSheetWithCollapsedScroll<View>)
                BottomSheetBehavior.from(bottomSheetView);
        bottomSheet.setPeekHeight(drawerCollapsedHeight);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        DrawerBottomSheetCallback callback = new DrawerBottomSheetCallback(this);
        bottomSheet.setBottomSheetCallback(callback);
        recyclerView = findViewById(R.id.toolbar_items_view);
        bottomSheet.scrollingChildRef = new WeakReference<>(recyclerView);
        // Turning off change animations stops rows re-bound by submitList from cross-fading.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ToolbarDrawerItemsAdapter(layoutManager, itemWidthPixels);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ToolbarItemDispatcher(this, 2);

        recyclerView.addOnScrollListener(new DrawerScrollListener(this, layoutManager));

        headerToolbarView = findViewById(R.id.toolbar_category_view_above);
        headerToolbarView.setToolbarItemClickListener(new ToolbarItemDispatcher(this, 3));

        // Keeps the layout's left, top and right padding and replaces only the bottom.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), bottomPadding);
        applyToolbarHeight();
        // Does nothing unless setToolbarModel ran before inflation finished, since refreshDrawer
        // returns early without a model.
        refreshDrawer();
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    public void setToolbarBackClickListener(ToolbarBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setToolbarHeight(int heightPixels) {
        toolbarHeight = heightPixels;
        applyToolbarHeight();
    }

    public void setToolbarItemClickListener(ToolbarView.ToolbarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setToolbarItemLongClickListener(ToolbarView.ToolbarItemLongClickListener longClickListener) {
        itemLongClickListener = longClickListener;
    }

    public void setToolbarModel(ToolbarModel toolbarModel) {
        // Setting an equal model again makes previousModel equal too, so the transition check in
        // refreshDrawer sees no state change.
        if (!Objects.equals(model, toolbarModel)) {
            // A different model moves the current one into previousModel, which lets refreshDrawer
            // detect a move into the collapsed state.
            previousModel = model;
        } else {
            previousModel = toolbarModel;
        }

        model = toolbarModel;

        refreshDrawer();
    }

    public interface ToolbarBackClickListener {
        void onBackClick();
    }

    /**
     * Listener for drawer events
     */
    public interface DrawerListener {
        /**
         * No-op default so listeners may ignore sliding; DrawerBottomSheetCallback passes the
         * sheet's top edge in pixels.
         */
        default void onSlide(float offset) {

        }
        void onItemSelected(ToolbarItem item);
        void onStateChanged(int state);
    }
}
