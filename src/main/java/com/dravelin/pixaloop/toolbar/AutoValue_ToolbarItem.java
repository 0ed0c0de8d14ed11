/*
 * Holds an immutable ToolbarItem whose 18 values are fixed by the constructor and returned by the
 * getters, together with a mutable Builder that gathers them. Builder.build checks the 8 required
 * values (id, style and six flags) and throws IllegalStateException naming each missing one; the
 * other 10 may be null. equals, hashCode and toString all cover the same 18 values in the same
 * order, so equal items hash alike. toBuilder seeds a new Builder from an existing item, so
 * callers change a few values and build a fresh item instead of altering one.
 */
package com.dravelin.pixaloop.toolbar;

import android.net.Uri;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;


final class AutoValue_ToolbarItem extends ToolbarItem {

  /**
   * Required; setId and build both reject a null id.
   */
  public final String id;

  /**
   * Required alongside id; setStyle and build both reject null.
   */
  public final ToolbarItemStyle style;

  @Nullable
  public final String title;

  @ColorRes
  @Nullable
  public final Integer titleBackgroundColor;

  @Nullable
  public final String value;

  @DrawableRes
  @Nullable
  public final Integer icon;

  @DrawableRes
  @Nullable
  public final Integer secondaryIcon;

  @RawRes
  @Nullable
  public final Integer lottieIcon;

  /**
   * Nullable, so an unset progress stays distinct from 0.0f and equals treats null as equal only
   * to null.
   */
  @Nullable
  public final Float lottieIconAnimationProgress;

  @Nullable
  public final Uri thumbnail;

  /**
   * The six boolean flags are primitives here but boxed Boolean in the Builder, where null means
   * not yet set.
   */
  public final boolean selected;

  public final boolean loading;

  public final boolean primary;

  public final boolean enabled;

  @DrawableRes
  @Nullable
  public final Integer badge;

  public final boolean displayDirtyDot;

  public final boolean displaySelectorFrame;

  /**
   * Compared and hashed through PackItemInfo's own equals and hashCode, so that type decides
   * equality for this value.
   */
  @Nullable
  public final ToolbarItem.PackItemInfo packItemInfo;

  /**
   * Stores the arguments as given with no null checks; instances made through Builder.build arrive
   * with id, style and every flag already checked.
   */
  public AutoValue_ToolbarItem(
      String id,
      ToolbarItemStyle style,
      @Nullable String title,
      @ColorRes @Nullable Integer titleBackgroundColor,
      @Nullable String value,
      @DrawableRes @Nullable Integer icon,
      @DrawableRes @Nullable Integer secondaryIcon,
      @RawRes @Nullable Integer lottieIcon,
      @Nullable Float lottieIconAnimationProgress,
      @Nullable Uri thumbnail,
      boolean selected,
      boolean loading,
      boolean primary,
      boolean enabled,
      @DrawableRes @Nullable Integer badge,
      boolean displayDirtyDot,
      boolean displaySelectorFrame,
      @Nullable ToolbarItem.PackItemInfo packItemInfo) {
    this.id = id;
    this.style = style;
    this.title = title;
    this.titleBackgroundColor = titleBackgroundColor;
    this.value = value;
    this.icon = icon;
    this.secondaryIcon = secondaryIcon;
    this.lottieIcon = lottieIcon;
    this.lottieIconAnimationProgress = lottieIconAnimationProgress;
    this.thumbnail = thumbnail;
    this.selected = selected;
    this.loading = loading;
    this.primary = primary;
    this.enabled = enabled;
    this.badge = badge;
    this.displayDirtyDot = displayDirtyDot;
    this.displaySelectorFrame = displaySelectorFrame;
    this.packItemInfo = packItemInfo;
  }

  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @NonNull
  @Override
  public ToolbarItemStyle getStyle() {
    return style;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @ColorRes
  @Nullable
  @Override
  public Integer getTitleBackgroundColor() {
    return titleBackgroundColor;
  }

  @Nullable
  @Override
  public String getValue() {
    return value;
  }

  @DrawableRes
  @Nullable
  @Override
  public Integer getIcon() {
    return icon;
  }

  @DrawableRes
  @Nullable
  @Override
  public Integer getSecondaryIcon() {
    return secondaryIcon;
  }

  @RawRes
  @Nullable
  @Override
  public Integer getLottieIcon() {
    return lottieIcon;
  }

  @Nullable
  @Override
  public Float getLottieIconAnimationProgress() {
    return lottieIconAnimationProgress;
  }

  @Nullable
  @Override
  public Uri getThumbnail() {
    return thumbnail;
  }

  /**
   * Flag getters return the stored primitives, so they never return null.
   */
  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public boolean isPrimary() {
    return primary;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @DrawableRes
  @Nullable
  @Override
  public Integer getBadge() {
    return badge;
  }

  @Override
  public boolean isDisplayDirtyDot() {
    return displayDirtyDot;
  }

  @Override
  public boolean isDisplaySelectorFrame() {
    return displaySelectorFrame;
  }

  @Nullable
  @Override
  public ToolbarItem.PackItemInfo getPackItemInfo() {
    return packItemInfo;
  }

  @Override
  public String toString() {
    // Values are printed in declaration order, and null values appear as the text "null".
    return "ToolbarItem{"
        + "id=" + id + ", "
        + "style=" + style + ", "
        + "title=" + title + ", "
        + "titleBackgroundColor=" + titleBackgroundColor + ", "
        + "value=" + value + ", "
        + "icon=" + icon + ", "
        + "secondaryIcon=" + secondaryIcon + ", "
        + "lottieIcon=" + lottieIcon + ", "
        + "lottieIconAnimationProgress=" + lottieIconAnimationProgress + ", "
        + "thumbnail=" + thumbnail + ", "
        + "selected=" + selected + ", "
        + "loading=" + loading + ", "
        + "primary=" + primary + ", "
        + "enabled=" + enabled + ", "
        + "badge=" + badge + ", "
        + "displayDirtyDot=" + displayDirtyDot + ", "
        + "displaySelectorFrame=" + displaySelectorFrame + ", "
        + "packItemInfo=" + packItemInfo
        + "}";
  }

  /**
   * Accepts any ToolbarItem, reading the other side through its getters, so an item of another
   * ToolbarItem class with the same 18 values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToolbarItem) {
      ToolbarItem that = (ToolbarItem) o;
      // id and style are compared with equals directly since they are required; nullable values
      // match when both are null or equals holds, and Float.equals makes NaN equal NaN while 0.0f
      // differs from -0.0f.
      return this.id.equals(that.getId())
           && this.style.equals(that.getStyle())
           && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.titleBackgroundColor == null ? that.getTitleBackgroundColor() == null : this.titleBackgroundColor.equals(that.getTitleBackgroundColor()))
           && (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()))
           && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
           && (this.secondaryIcon == null ? that.getSecondaryIcon() == null : this.secondaryIcon.equals(that.getSecondaryIcon()))
           && (this.lottieIcon == null ? that.getLottieIcon() == null : this.lottieIcon.equals(that.getLottieIcon()))
           && (this.lottieIconAnimationProgress == null ? that.getLottieIconAnimationProgress() == null : this.lottieIconAnimationProgress.equals(that.getLottieIconAnimationProgress()))
           && (this.thumbnail == null ? that.getThumbnail() == null : this.thumbnail.equals(that.getThumbnail()))
           && this.selected == that.isSelected()
           && this.loading == that.isLoading()
           && this.primary == that.isPrimary()
           && this.enabled == that.isEnabled()
           && (this.badge == null ? that.getBadge() == null : this.badge.equals(that.getBadge()))
           && this.displayDirtyDot == that.isDisplayDirtyDot()
           && this.displaySelectorFrame == that.isDisplaySelectorFrame()
           && (this.packItemInfo == null ? that.getPackItemInfo() == null : this.packItemInfo.equals(that.getPackItemInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one value's hash, with int overflow wrapping;
    // null adds 0 and booleans 1231 or 1237, as Boolean.hashCode does. After the first step h$ is
    // 1000003, and an id of "a" (hash 97) gives 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= style.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (titleBackgroundColor == null) ? 0 : titleBackgroundColor.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (secondaryIcon == null) ? 0 : secondaryIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (lottieIcon == null) ? 0 : lottieIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (lottieIconAnimationProgress == null) ? 0 : lottieIconAnimationProgress.hashCode();
    h$ *= 1000003;
    h$ ^= (thumbnail == null) ? 0 : thumbnail.hashCode();
    h$ *= 1000003;
    h$ ^= selected ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= loading ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= primary ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (badge == null) ? 0 : badge.hashCode();
    h$ *= 1000003;
    h$ ^= displayDirtyDot ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= displaySelectorFrame ? 1231 : 1237;
    h$ *= 1000003;
    // packItemInfo is mixed in last, so the result is returned without a further multiply.
    h$ ^= (packItemInfo == null) ? 0 : packItemInfo.hashCode();
    return h$;
  }

  @Override
  public ToolbarItem.Builder toBuilder() {
    // The copy already holds every required value, so calling build on it without changes
    // succeeds.
    return new AutoValue_ToolbarItem.Builder(this);
  }

  /**
   * Fields are public, so they can be assigned directly without the setters' null checks; build
   * still rejects a null id or style.
   */
  public static final class Builder extends ToolbarItem.Builder {
    public String id;
    public ToolbarItemStyle style;
    public String title;
    public Integer titleBackgroundColor;
    public String value;
    public Integer icon;
    public Integer secondaryIcon;
    public Integer lottieIcon;
    public Float lottieIconAnimationProgress;
    public Uri thumbnail;
    public Boolean selected;
    public Boolean loading;
    public Boolean primary;
    public Boolean enabled;
    public Integer badge;
    public Boolean displayDirtyDot;
    public Boolean displaySelectorFrame;
    public ToolbarItem.PackItemInfo packItemInfo;
    /**
     * Starts with every value null, so all 8 required values must be set before build.
     */
    public Builder() {
    }
    /**
     * Copies all 18 values from any ToolbarItem, boxing the six flags so they count as set.
     */
    public Builder(ToolbarItem source) {
      this.id = source.getId();
      this.style = source.getStyle();
      this.title = source.getTitle();
      this.titleBackgroundColor = source.getTitleBackgroundColor();
      this.value = source.getValue();
      this.icon = source.getIcon();
      this.secondaryIcon = source.getSecondaryIcon();
      this.lottieIcon = source.getLottieIcon();
      this.lottieIconAnimationProgress = source.getLottieIconAnimationProgress();
      this.thumbnail = source.getThumbnail();
      this.selected = source.isSelected();
      this.loading = source.isLoading();
      this.primary = source.isPrimary();
      this.enabled = source.isEnabled();
      this.badge = source.getBadge();
      this.displayDirtyDot = source.isDisplayDirtyDot();
      this.displaySelectorFrame = source.isDisplaySelectorFrame();
      this.packItemInfo = source.getPackItemInfo();
    }
    @Override
    public ToolbarItem.Builder setId(String id) {
      // Fails at once with NullPointerException instead of leaving build to report id as missing.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ToolbarItem.Builder setStyle(ToolbarItemStyle style) {
      if (style == null) {
        throw new NullPointerException("Null style");
      }
      this.style = style;
      return this;
    }
    @Override
    public ToolbarItem.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public ToolbarItem.Builder setTitleBackgroundColor(@ColorRes @Nullable Integer titleBackgroundColor) {
      this.titleBackgroundColor = titleBackgroundColor;
      return this;
    }
    @Override
    public ToolbarItem.Builder setValue(@Nullable String value) {
      this.value = value;
      return this;
    }
    @Override
    public ToolbarItem.Builder setIcon(@DrawableRes @Nullable Integer icon) {
      this.icon = icon;
      return this;
    }
    @Override
    public ToolbarItem.Builder setSecondaryIcon(@DrawableRes @Nullable Integer secondaryIcon) {
      this.secondaryIcon = secondaryIcon;
      return this;
    }
    @Override
    public ToolbarItem.Builder setLottieIcon(@RawRes @Nullable Integer lottieIcon) {
      this.lottieIcon = lottieIcon;
      return this;
    }
    @Override
    public ToolbarItem.Builder setLottieIconAnimationProgress(@Nullable Float lottieIconAnimationProgress) {
      this.lottieIconAnimationProgress = lottieIconAnimationProgress;
      return this;
    }
    @Override
    public ToolbarItem.Builder setThumbnail(@Nullable Uri thumbnail) {
      this.thumbnail = thumbnail;
      return this;
    }
    @Override
    public ToolbarItem.Builder setSelected(boolean selected) {
      this.selected = selected;
      return this;
    }
    @Override
    public ToolbarItem.Builder setLoading(boolean loading) {
      this.loading = loading;
      return this;
    }
    @Override
    public ToolbarItem.Builder setPrimary(boolean primary) {
      this.primary = primary;
      return this;
    }
    @Override
    public ToolbarItem.Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public ToolbarItem.Builder setBadge(@DrawableRes @Nullable Integer badge) {
      this.badge = badge;
      return this;
    }
    @Override
    public ToolbarItem.Builder setDisplayDirtyDot(boolean displayDirtyDot) {
      this.displayDirtyDot = displayDirtyDot;
      return this;
    }
    @Override
    public ToolbarItem.Builder setDisplaySelectorFrame(boolean displaySelectorFrame) {
      this.displaySelectorFrame = displaySelectorFrame;
      return this;
    }
    @Override
    public ToolbarItem.Builder setPackItemInfo(@Nullable ToolbarItem.PackItemInfo packItemInfo) {
      this.packItemInfo = packItemInfo;
      return this;
    }
    @Override
    public ToolbarItem build() {
      // Missing names are appended with a leading space in a fixed order; a new Builder given only
      // an id fails with "Missing required properties: style selected loading primary enabled
      // displayDirtyDot displaySelectorFrame".
      String missing = "";
      if (this.id == null) {
        missing = missing + " id";
      }
      if (this.style == null) {
        missing = missing + " style";
      }
      if (this.selected == null) {
        missing = missing + " selected";
      }
      if (this.loading == null) {
        missing = missing + " loading";
      }
      if (this.primary == null) {
        missing = missing + " primary";
      }
      if (this.enabled == null) {
        missing = missing + " enabled";
      }
      if (this.displayDirtyDot == null) {
        missing = missing + " displayDirtyDot";
      }
      if (this.displaySelectorFrame == null) {
        missing = missing + " displaySelectorFrame";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags are unboxed here, and the checks above keep that from meeting null;
      // optional values pass through as they are, null included.
      return new AutoValue_ToolbarItem(
          this.id,
          this.style,
          this.title,
          this.titleBackgroundColor,
          this.value,
          this.icon,
          this.secondaryIcon,
          this.lottieIcon,
          this.lottieIconAnimationProgress,
          this.thumbnail,
          this.selected,
          this.loading,
          this.primary,
          this.enabled,
          this.badge,
          this.displayDirtyDot,
          this.displaySelectorFrame,
          this.packItemInfo);
    }
  }

}
