/*
 * Describes one toolbar entry as an immutable value: identity, drawing style, texts, icons,
 * thumbnail, state flags and its place in a pack. Instances are made through the builder from
 * builder() or toBuilder(), implemented by the generated AutoValue_ToolbarItem class. To change an
 * item, copy it with toBuilder, call the setters you need, and call build.
 */
package com.dravelin.pixaloop.toolbar;

import android.net.Uri;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

/**
 * Immutable value; AutoValue_ToolbarItem is its implementation.
 */
public abstract class ToolbarItem {
  /**
   * Each call returns a new, empty builder backed by the generated implementation.
   */
  public static Builder builder() {
    return new AutoValue_ToolbarItem.Builder();
  }

  public abstract String getId();
  public abstract ToolbarItemStyle getStyle();
  public abstract String getTitle();
  public abstract Integer getTitleBackgroundColor();
  public abstract String getValue();
  /**
   * Drawable resource the drawer shows when the item has no thumbnail.
   */
  public abstract Integer getIcon();
  public abstract Integer getSecondaryIcon();
  public abstract Integer getLottieIcon();
  public abstract Float getLottieIconAnimationProgress();
  /**
   * Image for the item. ToolbarDrawerItemsAdapter uses it in preference to getIcon when both are
   * set.
   */
  public abstract Uri getThumbnail();
  public abstract boolean isSelected();
  public abstract boolean isLoading();
  public abstract boolean isPrimary();
  public abstract boolean isEnabled();
  public abstract Integer getBadge();
  public abstract boolean isDisplayDirtyDot();
  public abstract boolean isDisplaySelectorFrame();
  public abstract ToolbarItem.PackItemInfo getPackItemInfo();
  /**
   * Builder pre-filled with this item's values, used to make a modified copy.
   */
  public abstract ToolbarItem.Builder toBuilder();

  /** Where an item stands in its pack: the pack's title and whether it opens or closes it. */
  public abstract static class PackItemInfo {
    @DrawableRes
    @Nullable
    public abstract Integer getBadgeResId();

    /**
     * Null when no pack title is set.
     */
    @Nullable
    public abstract String getPackTitle();

    public abstract boolean isFirst();

    public abstract boolean isLast();

    /**
     * Each call returns a new, empty builder backed by the generated implementation.
     */
    public static Builder builder() {
      return new AutoValue_ToolbarItem_PackItemInfo.Builder();
    }

    /**
     * Each setter returns the builder, so calls can be chained before build().
     */
    public abstract static class Builder {
      public abstract Builder setPackTitle(@Nullable String packTitle);

      public abstract Builder setFirst(boolean first);

      public abstract Builder setLast(boolean last);

      public abstract PackItemInfo build();
    }
  }

  public abstract static class Builder {
    public abstract ToolbarItem.Builder setId(String id);
    public abstract ToolbarItem.Builder setStyle(ToolbarItemStyle style);
    public abstract ToolbarItem.Builder setTitle(String title);
    public abstract ToolbarItem.Builder setTitleBackgroundColor(Integer titleBackgroundColor);
    public abstract ToolbarItem.Builder setValue(String value);
    public abstract ToolbarItem.Builder setIcon(Integer icon);
    public abstract ToolbarItem.Builder setSecondaryIcon(Integer secondaryIcon);
    public abstract ToolbarItem.Builder setLottieIcon(Integer lottieIcon);
    public abstract ToolbarItem.Builder setLottieIconAnimationProgress(Float lottieIconAnimationProgress);
    public abstract ToolbarItem.Builder setThumbnail(Uri thumbnail);
    public abstract ToolbarItem.Builder setSelected(boolean selected);
    public abstract ToolbarItem.Builder setLoading(boolean loading);
    public abstract ToolbarItem.Builder setPrimary(boolean primary);
    public abstract ToolbarItem.Builder setEnabled(boolean enabled);
    public abstract ToolbarItem.Builder setBadge(Integer badge);
    public abstract ToolbarItem.Builder setDisplayDirtyDot(boolean displayDirtyDot);
    public abstract ToolbarItem.Builder setDisplaySelectorFrame(boolean displaySelectorFrame);
    public abstract ToolbarItem.Builder setPackItemInfo(ToolbarItem.PackItemInfo packItemInfo);
    /**
     * Produces the immutable item from the values set so far.
     */
    public abstract ToolbarItem build();
  }
}
