/*
 * Immutable value type holding everything a toolbar feature entry needs: identity, style, title,
 * icon resources, badges, flags, and the provider and handler callbacks. The nested Builder
 * gathers values one setter at a time in nullable fields. build() checks the required ones and
 * then hands them all to the constructor, which stores them unchanged. Once built, getters only
 * return fields. equals and hashCode fold in every one of the 22 properties in the same order, so
 * two items built from equal values compare and hash alike, and toString lists them all.
 */
package com.dravelin.pixaloop.features;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.dravelin.pixaloop.toolbar.ToolbarItemStyle;

/**
 * Final, so no subclass can change the equality or hash rules. It has no access modifier, so code
 * outside this package reaches it only through FeatureItem and its Builder.
 */
final class AutoValue_FeatureItem extends FeatureItem {

  /**
   * Required: setId rejects null at once and build() rejects an unset id, so equals and hashCode
   * dereference it without a null check.
   */
  public final String id;

  /**
   * Required, but setStyle accepts null; a missing style is reported only when build() runs.
   */
  public final ToolbarItemStyle style;

  public final String title;

  /**
   * Drawable resource id, or null when the item has none. The same boxed-null convention holds for
   * secondaryIcon, badge and the two raw Lottie resources.
   */
  public final Integer icon;

  public final Integer secondaryIcon;

  public final Integer lottieIcon;

  public final Integer lottieIconSelected;

  public final Uri thumbnail;

  public final Integer badge;

  /**
   * Required by build(), so unlike badge it is not null for items made through the Builder; equals
   * and hashCode dereference it directly.
   */
  public final Integer proBadge;

  public final boolean proFeature;

  public final boolean remote;

  public final boolean withSeparator;

  /**
   * Stored under a shorter name than its getter, getDisplayDirtyDotProvider. toString and the
   * build() error message use this field name.
   */
  public final DisplayDirtyDotProvider displayDirtyDot;

  public final ActivationPolicy activationPolicy;

  public final boolean opensDrawer;

  public final DrawerEditIdsProvider drawerEditIdsProvider;

  public final SelectedChildProvider selectedChildProvider;

  /**
   * Optional: null when the item has no slider. equals and hashCode treat null as a value of its
   * own.
   */
  public final FeatureItemSlider featureItemSlider;

  public final ItemClickedHandler itemClickedHandler;

  public final ItemLongClickedHandler itemLongClickedHandler;

  /**
   * Optional, like featureItemSlider; null means the item carries no pack info.
   */
  public final FeatureItemsPackInfo packInfo;

  /**
   * Stores every argument as given, with no null checks; those live only in Builder.build(). A
   * direct caller must pass non-null values for the required properties, or equals and hashCode
   * will throw NullPointerException.
   */
  public AutoValue_FeatureItem(
      String id,
      ToolbarItemStyle style,
      String title,
      Integer icon,
      Integer secondaryIcon,
      Integer lottieIcon,
      Integer lottieIconSelected,
      Uri thumbnail,
      Integer badge,
      Integer proBadge,
      boolean proFeature,
      boolean remote,
      boolean withSeparator,
      DisplayDirtyDotProvider displayDirtyDot,
      ActivationPolicy activationPolicy,
      boolean opensDrawer,
      DrawerEditIdsProvider drawerEditIdsProvider,
      SelectedChildProvider selectedChildProvider,
      FeatureItemSlider featureItemSlider,
      ItemClickedHandler itemClickedHandler,
      ItemLongClickedHandler itemLongClickedHandler,
      FeatureItemsPackInfo packInfo) {
    this.id = id;
    this.style = style;
    this.title = title;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.lottieIcon = lottieIcon;
    this.lottieIconSelected = lottieIconSelected;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.proBadge = proBadge;
    this.proFeature = proFeature;
    this.remote = remote;
    this.withSeparator = withSeparator;
    this.displayDirtyDot = displayDirtyDot;
    this.activationPolicy = activationPolicy;
    this.opensDrawer = opensDrawer;
    this.drawerEditIdsProvider = drawerEditIdsProvider;
    this.selectedChildProvider = selectedChildProvider;
    this.featureItemSlider = featureItemSlider;
    this.itemClickedHandler = itemClickedHandler;
    this.itemLongClickedHandler = itemLongClickedHandler;
    this.packInfo = packInfo;
  }

  @NonNull
  @Override
  public final String getId() {
    return id;
  }

  @NonNull
  @Override
  public final ToolbarItemStyle getStyle() {
    return style;
  }

  @NonNull
  @Override
  public final String getTitle() {
    return title;
  }

  @DrawableRes
  @Override
  @Nullable
  public final Integer getIcon() {
    return icon;
  }

  @DrawableRes
  @Override
  @Nullable
  public final Integer getSecondaryIcon() {
    return secondaryIcon;
  }

  @RawRes
  @Override
  @Nullable
  public final Integer getLottieIcon() {
    return lottieIcon;
  }

  @RawRes
  @Override
  @Nullable
  public final Integer getLottieIconSelected() {
    return lottieIconSelected;
  }

  @Override
  @Nullable
  public final Uri getThumbnail() {
    return thumbnail;
  }

  @DrawableRes
  @Override
  @Nullable
  public final Integer getBadge() {
    return badge;
  }

  @DrawableRes
  @Override
  public final Integer getProBadge() {
    return proBadge;
  }

  @Override
  public final boolean isProFeature() {
    return proFeature;
  }

  @Override
  public final boolean isRemote() {
    return remote;
  }

  @Override
  public final boolean isWithSeparator() {
    return withSeparator;
  }

  @Override
  public final DisplayDirtyDotProvider getDisplayDirtyDotProvider() {
    return displayDirtyDot;
  }

  @NonNull
  @Override
  public final ActivationPolicy getActivationPolicy() {
    return activationPolicy;
  }

  @Override
  public final boolean isOpensDrawer() {
    return opensDrawer;
  }

  @Override
  public final DrawerEditIdsProvider getDrawerEditIdsProvider() {
    return drawerEditIdsProvider;
  }

  @NonNull
  @Override
  public final SelectedChildProvider getSelectedChildProvider() {
    return selectedChildProvider;
  }

  @Nullable
  @Override
  public final FeatureItemSlider getFeatureItemSlider() {
    return featureItemSlider;
  }

  @NonNull
  @Override
  public final ItemClickedHandler getItemClickedHandler() {
    return itemClickedHandler;
  }

  @NonNull
  @Override
  public final ItemLongClickedHandler getItemLongClickedHandler() {
    return itemLongClickedHandler;
  }

  @Nullable
  @Override
  public final FeatureItemsPackInfo getPackInfo() {
    return packInfo;
  }

  /**
   * Concatenates every property in declaration order. Providers and handlers appear through their
   * own toString, and unset optional fields print as the word null.
   */
  @Override
  public final String toString() {
    return "FeatureItem{"
        + "id=" + id + ", "
        + "style=" + style + ", "
        + "title=" + title + ", "
        + "icon=" + icon + ", "
        + "secondaryIcon=" + secondaryIcon + ", "
        + "lottieIcon=" + lottieIcon + ", "
        + "lottieIconSelected=" + lottieIconSelected + ", "
        + "thumbnail=" + thumbnail + ", "
        + "badge=" + badge + ", "
        + "proBadge=" + proBadge + ", "
        + "proFeature=" + proFeature + ", "
        + "remote=" + remote + ", "
        + "withSeparator=" + withSeparator + ", "
        + "displayDirtyDot=" + displayDirtyDot + ", "
        + "activationPolicy=" + activationPolicy + ", "
        + "opensDrawer=" + opensDrawer + ", "
        + "drawerEditIdsProvider=" + drawerEditIdsProvider + ", "
        + "selectedChildProvider=" + selectedChildProvider + ", "
        + "featureItemSlider=" + featureItemSlider + ", "
        + "itemClickedHandler=" + itemClickedHandler + ", "
        + "itemLongClickedHandler=" + itemLongClickedHandler + ", "
        + "packInfo=" + packInfo
        + "}";
  }

  /**
   * Accepts any FeatureItem, not only this class, and reads the other side through its getters.
   * Required properties are compared with equals and booleans with ==. The eight nullable ones
   * (icon, secondaryIcon, both Lottie icons, thumbnail, badge, featureItemSlider, packInfo) are
   * compared null-safely: two nulls match, and one null never matches.
   */
  @Override
  public final boolean equals(Object o) {
    // Identity short-cut skips comparing all 22 fields of the same object.
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureItem) {
      FeatureItem that = (FeatureItem) o;
      // The && chain stops at the first mismatching property, so later getters on the other item
      // are not called once a difference is found.
      return this.id.equals(that.getId())
          && this.style.equals(that.getStyle())
          && this.title.equals(that.getTitle())
          && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
          && (this.secondaryIcon == null ? that.getSecondaryIcon() == null : this.secondaryIcon.equals(that.getSecondaryIcon()))
          && (this.lottieIcon == null ? that.getLottieIcon() == null : this.lottieIcon.equals(that.getLottieIcon()))
          && (this.lottieIconSelected == null ? that.getLottieIconSelected() == null : this.lottieIconSelected.equals(that.getLottieIconSelected()))
          && (this.thumbnail == null ? that.getThumbnail() == null : this.thumbnail.equals(that.getThumbnail()))
          && (this.badge == null ? that.getBadge() == null : this.badge.equals(that.getBadge()))
          && this.proBadge.equals(that.getProBadge())
          && this.proFeature == that.isProFeature()
          && this.remote == that.isRemote()
          && this.withSeparator == that.isWithSeparator()
          && this.displayDirtyDot.equals(that.getDisplayDirtyDotProvider())
          && this.activationPolicy.equals(that.getActivationPolicy())
          && this.opensDrawer == that.isOpensDrawer()
          && this.drawerEditIdsProvider.equals(that.getDrawerEditIdsProvider())
          && this.selectedChildProvider.equals(that.getSelectedChildProvider())
          && (this.featureItemSlider == null ? that.getFeatureItemSlider() == null : this.featureItemSlider.equals(that.getFeatureItemSlider()))
          && this.itemClickedHandler.equals(that.getItemClickedHandler())
          && this.itemLongClickedHandler.equals(that.getItemLongClickedHandler())
          && (this.packInfo == null ? that.getPackInfo() == null : this.packInfo.equals(that.getPackInfo()));
    }
    return false;
  }

  /**
   * Uses exactly the fields equals uses, so equal items hash alike. Each step multiplies the
   * running value by 1000003 and XORs in the next field's hash; int overflow wraps as Java
   * defines. First step for id "a" (hash 97): h = 1 * 1000003 = 1000003, then 1000003 ^ 97 =
   * 999970.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= style.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    // A null field contributes 0, the same as an Integer of 0, so those two hash alike; equals
    // still tells them apart.
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (secondaryIcon == null) ? 0 : secondaryIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (lottieIcon == null) ? 0 : lottieIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (lottieIconSelected == null) ? 0 : lottieIconSelected.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
    h$ *= 1000003;
    h$ ^= (badge == null) ? 0 : badge.hashCode();
    h$ *= 1000003;
    h$ ^= proBadge.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false, so each flag hashes as
    // its boxed form would.
    h$ ^= proFeature ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= remote ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= withSeparator ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= displayDirtyDot.hashCode();
    h$ *= 1000003;
    h$ ^= activationPolicy.hashCode();
    h$ *= 1000003;
    h$ ^= opensDrawer ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawerEditIdsProvider.hashCode();
    h$ *= 1000003;
    h$ ^= selectedChildProvider.hashCode();
    h$ *= 1000003;
    h$ ^= (featureItemSlider == null) ? 0 : featureItemSlider.hashCode();
    h$ *= 1000003;
    h$ ^= itemClickedHandler.hashCode();
    h$ *= 1000003;
    h$ ^= itemLongClickedHandler.hashCode();
    h$ *= 1000003;
    h$ ^= (packInfo == null) ? 0 : packInfo.hashCode();
    return h$;
  }

  /**
   * Holds every property in a nullable field, with the booleans boxed as Boolean, so build() can
   * tell a property never set from one set to false. Setters return this for chaining. build()
   * does not reset the fields, so each call reads whatever values are current.
   */
  public static final class Builder extends FeatureItem.Builder {
    public String id;
    public ToolbarItemStyle style;
    public String title;
    public Integer icon;
    public Integer secondaryIcon;
    public Integer lottieIcon;
    public Integer lottieIconSelected;
    public Uri thumbnail;
    public Integer badge;
    public Integer proBadge;
    public Boolean proFeature;
    public Boolean remote;
    public Boolean withSeparator;
    public DisplayDirtyDotProvider displayDirtyDot;
    public ActivationPolicy activationPolicy;
    public Boolean opensDrawer;
    public DrawerEditIdsProvider drawerEditIdsProvider;
    public SelectedChildProvider selectedChildProvider;
    public FeatureItemSlider featureItemSlider;
    public ItemClickedHandler itemClickedHandler;
    public ItemLongClickedHandler itemLongClickedHandler;
    public FeatureItemsPackInfo packInfo;
    /**
     * Rejects null at once with NullPointerException. setStyle and the callback setters accept
     * null and leave the check to build().
     */
    @Override
    public final FeatureItem.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public final FeatureItem.Builder setStyle(ToolbarItemStyle style) {
      this.style = style;
      return this;
    }
    @Override
    public final FeatureItem.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    /**
     * Icon is optional, so null is stored and passed through; build() does not check it.
     */
    public final FeatureItem.Builder setIcon(Integer icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public final FeatureItem.Builder setThumbnail(Uri thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }
    /**
     * Fails fast on null, the same way setId and setTitle do.
     */
    @Override
    public final FeatureItem.Builder setProBadge(Integer proBadge) {
      if (proBadge == null) {
        throw new NullPointerException("Null proBadge");
      }
      this.proBadge = proBadge;
      return this;
    }
    /**
     * The primitive argument is boxed, so after this call build() no longer reports proFeature as
     * missing, even when the value is false.
     */
    @Override
    public final FeatureItem.Builder setProFeature(boolean proFeature) {
      this.proFeature = proFeature;
      return this;
    }
    @Override
    public final FeatureItem.Builder setRemote(boolean remote) {
      this.remote = remote;
      return this;
    }
    @Override
    public final FeatureItem.Builder setWithSeparator(boolean withSeparator) {
      this.withSeparator = withSeparator;
      return this;
    }
    @Override
    public final FeatureItem.Builder setDisplayDirtyDotProvider(DisplayDirtyDotProvider displayDirtyDot) {
      this.displayDirtyDot = displayDirtyDot;
      return this;
    }
    @Override
    public final FeatureItem.Builder setActivationPolicy(ActivationPolicy activationPolicy) {
      this.activationPolicy = activationPolicy;
      return this;
    }
    @Override
    public final FeatureItem.Builder setOpensDrawer(boolean opensDrawer) {
      this.opensDrawer = opensDrawer;
      return this;
    }
    @Override
    public final FeatureItem.Builder setDrawerEditIdsProvider(DrawerEditIdsProvider drawerEditIdsProvider) {
      this.drawerEditIdsProvider = drawerEditIdsProvider;
      return this;
    }
    @Override
    public final FeatureItem.Builder setSelectedChildProvider(SelectedChildProvider selectedChildProvider) {
      this.selectedChildProvider = selectedChildProvider;
      return this;
    }
    @Override
    public final FeatureItem.Builder setFeatureItemSlider(FeatureItemSlider featureItemSlider) {
      this.featureItemSlider = featureItemSlider;
      return this;
    }
    @Override
    public final FeatureItem.Builder setItemClickedHandler(ItemClickedHandler itemClickedHandler) {
      this.itemClickedHandler = itemClickedHandler;
      return this;
    }
    @Override
    public final FeatureItem.Builder setItemLongClickedHandler(ItemLongClickedHandler itemLongClickedHandler) {
      this.itemLongClickedHandler = itemLongClickedHandler;
      return this;
    }
    /**
     * Null is allowed and leaves the built item without pack info.
     */
    public final FeatureItem.Builder setPackInfo(@Nullable FeatureItemsPackInfo packInfo) {
      this.packInfo = packInfo;
      return this;
    }
    /**
     * Lets code read the id before build(). Throws IllegalStateException rather than returning
     * null when setId has not run.
     */
    public final String getId() {
      String id = this.id;
      if (id == null) {
        throw new IllegalStateException("Property \"id\" has not been set");
      }
      return id;
    }
    public final String getTitle() {
      String title = this.title;
      if (title == null) {
        throw new IllegalStateException("Property \"title\" has not been set");
      }
      return title;
    }
    /**
     * Collects the name of each unset required property, each preceded by a space, and throws
     * once, listing them all. Example: with only id and title set, the message begins "Missing
     * required properties: style proBadge proFeature" and runs through itemLongClickedHandler.
     * Icons, thumbnail, badge, featureItemSlider and packInfo are optional and may stay null.
     */
    @Override
    public final FeatureItem build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.style == null) {
        missing += " style";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.proBadge == null) {
        missing += " proBadge";
      }
      if (this.proFeature == null) {
        missing += " proFeature";
      }
      if (this.remote == null) {
        missing += " remote";
      }
      if (this.withSeparator == null) {
        missing += " withSeparator";
      }
      if (this.displayDirtyDot == null) {
        missing += " displayDirtyDot";
      }
      if (this.activationPolicy == null) {
        missing += " activationPolicy";
      }
      if (this.opensDrawer == null) {
        missing += " opensDrawer";
      }
      if (this.drawerEditIdsProvider == null) {
        missing += " drawerEditIdsProvider";
      }
      if (this.selectedChildProvider == null) {
        missing += " selectedChildProvider";
      }
      if (this.itemClickedHandler == null) {
        missing += " itemClickedHandler";
      }
      if (this.itemLongClickedHandler == null) {
        missing += " itemLongClickedHandler";
      }
      // An empty string here means every required property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields unbox into the constructor's boolean parameters here; the checks above
      // ensure none of them is null.
      return new AutoValue_FeatureItem(
          this.id,
          this.style,
          this.title,
          this.icon,
          this.secondaryIcon,
          this.lottieIcon,
          this.lottieIconSelected,
          this.thumbnail,
          this.badge,
          this.proBadge,
          this.proFeature,
          this.remote,
          this.withSeparator,
          this.displayDirtyDot,
          this.activationPolicy,
          this.opensDrawer,
          this.drawerEditIdsProvider,
          this.selectedChildProvider,
          this.featureItemSlider,
          this.itemClickedHandler,
          this.itemLongClickedHandler,
          this.packInfo);
    }
  }

}
