/*
 * Turns a list of ToolbarItem values into RecyclerView rows, choosing a row layout and holder
 * class from each item's style. getItemViewType maps the item's style to a layout resource id
 * through the resourceStyles bimap, onCreateViewHolder inflates that id and maps it back to a
 * style to pick the holder, and onBindViewHolder hands the position to that holder's bind.
 * ListAdapter diffs each submitted list with the callback passed to the constructor, so updates
 * are sent per item. Holders share the adapter's item height and click handlers, and because they
 * are reused, most binds set a view in both branches of a condition.
 */
package com.dravelin.pixaloop.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableBiMap;
import com.dravelin.pixaloop.R;

/**
 * Translates list of Toolbar items into View objects and handles clicks
 */
public class ToolbarAdapter extends ListAdapter<ToolbarItem, ToolbarAdapter.ToolbarItemViewHolder> {
    /**
     * Layout resource id to style, read in both directions: the inverse turns a style into the
     * view type, and the forward map turns that view type back into a style. A bimap needs every
     * key and every value to be unique, so each style has exactly one layout. An item whose style
     * is missing here makes the inverse lookup return null, and unboxing that null in
     * getItemViewType throws.
     */
    public static final ImmutableBiMap<Integer, ToolbarItemStyle> resourceStyles;
    static {
        ImmutableBiMap.Builder<Integer, ToolbarItemStyle> builder = new ImmutableBiMap.Builder<>();
        builder.put(R.layout.item_toolbar_icon, ToolbarItemStyle.ICON);
        builder.put(R.layout.item_toolbar_inner_icon, ToolbarItemStyle.INNER_TOOLBAR_ICON);
        builder.put(R.layout.item_toolbar_predefined_icon, ToolbarItemStyle.PREDEFINED_INNER_TOOLBAR_ICON);
        builder.put(R.layout.item_toolbar_number, ToolbarItemStyle.NUMBER);
        builder.put(R.layout.item_toolbar_pack, ToolbarItemStyle.PACK);
        builder.put(R.layout.item_toolbar_poster, ToolbarItemStyle.POSTER);
        builder.put(R.layout.item_toolbar_export_icon, ToolbarItemStyle.EXPORT_ICON);
        builder.put(R.layout.item_toolbar_separator, ToolbarItemStyle.SEPARATOR);
        builder.put(R.layout.item_sequence_thumbnail, ToolbarItemStyle.THUMBNAIL);
        builder.put(R.layout.item_sequence_small_thumbnail, ToolbarItemStyle.SMALL_THUMBNAIL);

        resourceStyles = builder.build();
    }
    /**
     * Used to resolve colors, fonts and drawables during binding.
     */
    public final Context context;

    public ToolbarView.ToolbarItemClickListener itemClickListener;
    public ToolbarView.ToolbarItemLongClickListener itemLongClickListener;

    /**
     * Each holder's root view reads these fields once, in its constructor, so assigning a new
     * handler later reaches only holders created after the assignment.
     */
    public ToolbarClickHandler clickListener;
    public ToolbarItemLongClickHandler longClickListener;

    /**
     * Pixel height forced onto every row's layout params, overriding whatever height the row
     * layout declares.
     */
    public final int itemHeight;

    public ToolbarAdapter(Context context, int itemHeightPx) {
        // areContentsTheSame matches items only when equals holds for the whole item. areItemsTheSame
        // matches on getId alone, so
        // an item whose id stays the same while other fields change passes the second but not the first.
        super(new DiffUtil.ItemCallback<ToolbarItem>() {
            @Override
            @SuppressLint("DiffUtilEquals")
            public boolean areContentsTheSame(@NonNull ToolbarItem oldItem, @NonNull ToolbarItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull ToolbarItem oldItem, @NonNull ToolbarItem newItem) {
                return oldItem.getId().equals(newItem.getId());
            }
        });
        // The handlers are built after super returns and before any holder exists, so the base
        // holder constructor never finds them null.
        this.context = context;
        itemHeight = itemHeightPx;
        clickListener = new ToolbarClickHandler(this, 1);
        longClickListener = new ToolbarItemLongClickHandler(this);
    }

    @Override
    @NonNull
    public ToolbarItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it is inflated directly; attachToRoot is false
        // because RecyclerView attaches the row itself, while the parent still supplies layout
        // params that the holder constructor then resizes.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ToolbarItemStyle style = resourceStyles.get(viewType);
        ToolbarItemViewHolder holder;
        // ICON and INNER_TOOLBAR_ICON share one holder class with different layouts, so both
        // layouts must contain the view ids that IconViewHolder looks up. The default branch only
        // catches a style that has a layout in the map but no case here.
        switch (style) {
            case ICON:
            case INNER_TOOLBAR_ICON:
                holder = new IconViewHolder(view);
                break;
            case PREDEFINED_INNER_TOOLBAR_ICON:
                holder = new PredefinedIconViewHolder(view);
                break;
            case NUMBER:
                holder = new NumberViewHolder(view);
                break;
            case PACK:
                holder = new PackViewHolder(view);
                break;
            case POSTER:
                holder = new PosterViewHolder(view);
                break;
            case SEPARATOR:
                holder = new SeparatorViewHolder(view);
                break;
            case EXPORT_ICON:
                holder = new ExportIconViewHolder(view);
                break;
            case THUMBNAIL:
                holder = new ThumbnailViewHolder(view);
                break;
            case SMALL_THUMBNAIL:
                holder = new SmallThumbnailViewHolder(view);
                break;
            default:
                throw new IllegalArgumentException("Unsupported type: " + style);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        ToolbarItem item = getItem(position);
        // For example, an item styled PACK yields R.layout.item_toolbar_pack, which comes back to
        // onCreateViewHolder as viewType.
        return resourceStyles.inverse().get(item.getStyle());

    }

    @Override
    public void onBindViewHolder(@NonNull ToolbarItemViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * An inner class, so holders read the adapter's itemHeight, handlers, context and getItem
     * directly. Subclasses that override bind call super.bind first, so item is current before
     * they read it.
     */
    public abstract class ToolbarItemViewHolder extends RecyclerView.ViewHolder {
        public ToolbarItem item;
        @Nullable
        public ToolbarItem previousItem;

        public ToolbarItemViewHolder(View view) {
            super(view);
            view.getLayoutParams().height = itemHeight;
            // Tags the root view with its holder so the holder can be recovered from the view
            // alone.
            view.setTag(this);
            view.setOnClickListener(clickListener);
            view.setOnLongClickListener(longClickListener);
        }

        public void bind(int position) {
            // previousItem is whatever this holder showed before the rebind, which may come from
            // any position in the list or be null on the first bind; it is not the item at the
            // previous position.
            previousItem = item;
            item = getItem(position);
        }
    }

    public class IconViewHolder extends ToolbarItemViewHolder {
        public View iconBackground;
        public TextView titleView;
        public LottieAnimationView animationView;

        public View badgeView;
        public View selectionView;

        public IconViewHolder(View view) {
            super(view);
            iconBackground = view.findViewById(R.id.item_toolbar_icon_background);
            titleView = view.findViewById(R.id.item_toolbar_icon_title);
            badgeView = view.findViewById(R.id.item_toolbar_icon_badge);
            animationView = view.findViewById(R.id.item_toolbar_animated_icon);
            selectionView = view.findViewById(R.id.item_toolbar_icon_selection_overlay);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // The same selected or unselected color tints the icon and colors the title, so both
            // change together when selection flips.
            int colorResId = item.isSelected() ? R.color.toolbar_item_selected_text : R.color.toolbar_item_text;
            int textColor = context.getResources().getColor(colorResId, null);
            ColorStateList textColorStates = ColorStateList.valueOf(textColor);
            if (item.getIcon() != null) {
                iconBackground.setBackgroundResource(item.getIcon());
                iconBackground.setBackgroundTintList(textColorStates);
            } else {
                // Clearing the background matters because the holder may be recycled from an item
                // that had an icon.
                iconBackground.setBackground(null);
            }

            setTextOrEmpty(titleView, item.getTitle());
            titleView.setTextColor(textColor);
            titleView.setTypeface(ResourcesCompat.getFont(context, R.font.lato_text_bold));

            if (item.getBadge() != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBackgroundResource(item.getBadge());
            } else {
                badgeView.setVisibility(View.GONE);
            }

            if (item.getLottieIcon() != null) {
                animationView.setVisibility(View.VISIBLE);
                // The animation is reloaded only when this holder last showed a different Lottie
                // icon or nothing at all. If the icon is unchanged and only progress moves, say
                // from 0.2 to 0.5, just setProgress runs, so the loaded animation is kept.
                if (previousItem == null || !item.getLottieIcon().equals(previousItem.getLottieIcon())) {
                    // reset the animation if it's a different item
                    animationView.setAnimation(item.getLottieIcon());
                }
                animationView.setProgress(item.getLottieIconAnimationProgress());
            } else {
                animationView.setVisibility(View.GONE);
            }

            selectionView.setVisibility(item.isDisplaySelectorFrame() ? View.VISIBLE : View.GONE);
        }
    }

    public class PredefinedIconViewHolder extends ToolbarItemViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public PredefinedIconViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.item_toolbar_icon_background);
            titleView = view.findViewById(R.id.item_toolbar_icon_title);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // getIcon and getSecondaryIcon are nullable Integers, and the chosen one is unboxed
            // for setImageResource, so the icon that isPrimary selects must be set.
            int iconId = item.isPrimary() ? item.getIcon() : item.getSecondaryIcon();
            iconView.setImageResource(iconId);
            titleView.setText(item.getTitle());
        }
    }

    /**
     * Binds like IconViewHolder but with its own layout ids and without the Lottie animation,
     * selection frame or font change.
     */
    public class ExportIconViewHolder extends ToolbarItemViewHolder {
        public View iconBackground;
        public TextView titleView;
        public View badgeView;

        public ExportIconViewHolder(View view) {
            super(view);
            iconBackground = view.findViewById(R.id.item_toolbar_export_icon_background);
            titleView = view.findViewById(R.id.item_toolbar_export_title);
            badgeView = view.findViewById(R.id.item_toolbar_export_badge);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            int colorResId = item.isSelected() ? R.color.toolbar_item_selected_text : R.color.toolbar_item_text;
            int textColor = context.getResources().getColor(colorResId, null);
            ColorStateList textColorStates = ColorStateList.valueOf(textColor);
            if (item.getIcon() != null) {
                iconBackground.setBackgroundResource(item.getIcon());
                iconBackground.setBackgroundTintList(textColorStates);
            } else {
                iconBackground.setBackground(null);
            }

            setTextOrEmpty(titleView, item.getTitle());
            titleView.setTextColor(textColor);

            if (item.getBadge() != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBackgroundResource(item.getBadge());
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    public class NumberViewHolder extends ToolbarItemViewHolder{
        public TextView valueView;
        public TextView titleView;

        public NumberViewHolder(View view) {
            super(view);
            valueView = view.findViewById(R.id.item_toolbar_number_value);
            titleView = view.findViewById(R.id.item_toolbar_number_title);
        }


        @Override
        public void bind(int position) {
            super.bind(position);
            // Value and title share the selection color, and each is blanked through
            // setTextOrEmpty when absent.
            int colorResId = item.isSelected() ? R.color.toolbar_item_selected_text : R.color.toolbar_item_text;
            int textColor = context.getResources().getColor(colorResId, null);
            setTextOrEmpty(valueView, item.getValue());
            setTextOrEmpty(titleView, item.getTitle());
            valueView.setTextColor(textColor);
            titleView.setTextColor(textColor);
        }
    }

    /**
     * A null text becomes an empty string, so a reused view never keeps the previous item's text.
     */
    public static void setTextOrEmpty(TextView textView, String text) {
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    /**
     * Later steps in bind override what earlier steps set on selectionView: loading and a
     * secondary icon both force it visible with the faded gradient color. For example, a selected
     * item that is loading shows the faded color instead of the full-color overlay, and any
     * selector frame foreground set in the selected branch stays on.
     */
    public class PackViewHolder extends ToolbarItemViewHolder {
        public ImageView iconView;
        public View badgeView;
        public View iconBackground;
        public View extraBadgeView;
        public ProgressBar progressBar;
        public TextView titleView;
        public TextView selectedTitleView;
        public View topIndicator;
        public View bottomIndicator;
        public View selectionView;

        public PackViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.item_toolbar_pack_icon);
            badgeView = view.findViewById(R.id.item_toolbar_badge);
            iconBackground = view.findViewById(R.id.item_toolbar_pack_icon_background);
            extraBadgeView = view.findViewById(R.id.item_toolbar_extra_badge);
            progressBar = view.findViewById(R.id.item_toolbar_progress_bar);
            titleView = view.findViewById(R.id.item_toolbar_title);
            selectedTitleView = view.findViewById(R.id.item_toolbar_selected_title);

            topIndicator = view.findViewById(R.id.pack_top);
            bottomIndicator = view.findViewById(R.id.pack_bottom);
            selectionView = view.findViewById(R.id.item_toolbar_selection_overlay);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            if (item.getThumbnail() != null) {
                Glide.with(iconView).load(item.getThumbnail()).into(iconView);
            } else {
                iconView.setImageBitmap(null);
            }

            TextView activeTitle;
            // Only one of the two title views is visible at a time; activeTitle records which one
            // receives the text below.
            if (item.isSelected()) {
                selectedTitleView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                activeTitle = selectedTitleView;

                selectionView.setVisibility(View.VISIBLE);
                selectionView.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.item_toolbar_full_color_overlay));

                if (item.isDisplaySelectorFrame()) {
                    selectionView.setForeground(ContextCompat.getDrawable(context,
                            R.drawable.item_toolbar_white_bordered_fill_rect));
                } else {
                    selectionView.setForeground(null);
                }

                if (item.getIcon() != null) {
                    iconBackground.setBackgroundResource(item.getIcon());
                } else {
                    iconBackground.setBackground(null);
                }
            } else {
                selectedTitleView.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                // Unselected pack items never show the icon background, whatever getIcon returns.
                iconBackground.setBackground(null);
                activeTitle = titleView;

                selectionView.setVisibility(View.GONE);
                selectionView.setForeground(null);
            }

            setTextOrEmpty(activeTitle, item.getTitle());
            // The background color applies only to titleView, so while the item is selected and
            // selectedTitleView is showing, this color is not visible. The value is a color
            // resource id resolved here.
            if (item.getTitleBackgroundColor() != null) {
                titleView.setBackgroundColor(
                        context.getResources().getColor(item.getTitleBackgroundColor(), null));
            } else {
                titleView.setBackground(null);
            }

            // INVISIBLE rather than GONE keeps the indicator's space, so rows line up whether or
            // not they start or end a pack. An item with no pack info shows neither indicator, and
            // a one-item pack marked both first and last shows both.
            if (item.getPackItemInfo() != null && item.getPackItemInfo().isFirst()) {
                topIndicator.setVisibility(View.VISIBLE);
            } else {
                topIndicator.setVisibility(View.INVISIBLE);
            }

            if (item.getPackItemInfo() != null && item.getPackItemInfo().isLast()) {
                bottomIndicator.setVisibility(View.VISIBLE);
            } else {
                bottomIndicator.setVisibility(View.INVISIBLE);
            }

            // The loading branch sets no background when the item is not loading, so the overlay
            // keeps whatever the selection step left.
            if (item.isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
                selectionView.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.item_toolbar_faded_gradient_overlay));
                selectionView.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            if (item.getBadge() != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBackgroundResource(item.getBadge());
            } else {
                badgeView.setVisibility(View.GONE);
            }

            // A secondary icon also raises the overlay, so even an unselected item gets the faded
            // overlay behind the extra badge.
            if (item.getSecondaryIcon() != null) {
                selectionView.setVisibility(View.VISIBLE);
                selectionView.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.item_toolbar_faded_gradient_overlay));

                extraBadgeView.setBackgroundResource(item.getSecondaryIcon());
                extraBadgeView.setVisibility(View.VISIBLE);
            } else {
                extraBadgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A reduced pack row, with no titles, icon background or extra badge. Selection shows the
     * full-color overlay, and loading then replaces it with the faded color and makes it visible.
     */
    public class PosterViewHolder extends ToolbarItemViewHolder {
        public ImageView posterView;
        public ProgressBar progressBar;
        public View badgeView;
        public View topIndicator;
        public View bottomIndicator;
        public View selectionView;

        public PosterViewHolder(View view) {
            super(view);
            posterView = view.findViewById(R.id.item_toolbar_poster_icon);
            badgeView = view.findViewById(R.id.item_toolbar_badge);
            progressBar = view.findViewById(R.id.item_toolbar_progress_bar);
            topIndicator = view.findViewById(R.id.pack_top);
            bottomIndicator = view.findViewById(R.id.pack_bottom);
            selectionView = view.findViewById(R.id.item_toolbar_selection_overlay);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            if (item.getThumbnail() != null) {
                Glide.with(posterView).load(item.getThumbnail()).into(posterView);
            } else {
                posterView.setImageBitmap(null);
            }

            if (item.isSelected()) {
                selectionView.setVisibility(View.VISIBLE);
                selectionView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.item_toolbar_full_color_overlay));
            } else {
                selectionView.setVisibility(View.GONE);
            }

            if (item.getPackItemInfo() != null && item.getPackItemInfo().isFirst()) {
                topIndicator.setVisibility(View.VISIBLE);
            } else {
                topIndicator.setVisibility(View.INVISIBLE);
            }

            if (item.getPackItemInfo() != null && item.getPackItemInfo().isLast()) {
                bottomIndicator.setVisibility(View.VISIBLE);
            } else {
                bottomIndicator.setVisibility(View.INVISIBLE);
            }

            if (item.isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
                selectionView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.item_toolbar_faded_gradient_overlay));
                selectionView.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            if (item.getBadge() != null) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBackgroundResource(item.getBadge());
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    public class SeparatorViewHolder extends ToolbarItemViewHolder {

        public SeparatorViewHolder(View view) {
            super(view);
            // Runs after the base constructor has attached the shared handlers, and removes them
            // so separators ignore clicks and long clicks.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
        }
    }

    public class ThumbnailViewHolder extends ToolbarItemViewHolder {
        public ImageView thumbnailView;
        public View selectionOverlay;

        public ThumbnailViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.item_filmstrip_thumbnail_image);
            selectionOverlay = view.findViewById(R.id.item_filmstrip_thumbnail_selection_indicator);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // The thumbnail is loaded on every bind, and the overlay visibility follows the
            // selection directly, with no animation.
            Glide.with(thumbnailView).load(item.getThumbnail()).into(thumbnailView);
            selectionOverlay.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    public class SmallThumbnailViewHolder extends ToolbarItemViewHolder {
        public ImageView thumbnailView;
        public View selectionOverlay;

        public SmallThumbnailViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.item_sequence_small_thumbnail_image);
            selectionOverlay = view.findViewById(
                    R.id.item_sequence_small_thumbnail_selection_indicator);
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            Glide.with(thumbnailView).load(item.getThumbnail()).into(thumbnailView);
            int overlayVisibility = item.isSelected() ? View.VISIBLE : View.GONE;
            // The comparison is against the overlay's current visibility, not previousItem, so
            // rebinding with an unchanged selection starts no animation, while a flip from
            // unselected to selected fades in from 0 to 1 over the duration held in the integer
            // resource.
            if (selectionOverlay.getVisibility() != overlayVisibility) {
                // Animate removal and appearance to indicate selected item
                selectionOverlay.setVisibility(overlayVisibility);
                int duration = selectionOverlay.getContext().getResources().getInteger(
                        R.integer.sequence_thumbnail_selection_animation_duration);
                Animation animation = item.isSelected()
                        ? new AlphaAnimation(0.0f, 1.0f)
                        : new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(duration);
                selectionOverlay.startAnimation(animation);
            }
        }
    }
}
