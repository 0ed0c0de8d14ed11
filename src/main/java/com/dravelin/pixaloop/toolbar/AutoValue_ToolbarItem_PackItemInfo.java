/*
 * Holds a value describing an item's place in a pack: an optional title, whether it is first or
 * last, and a badge read through getBadgeResId. equals and hashCode cover all four values through
 * the PackItemInfo getters, so an instance can equal any PackItemInfo implementation with matching
 * values. The nested Builder gathers the fields, and build refuses to construct the value until
 * both first and last have been set.
 */
package com.dravelin.pixaloop.toolbar;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

final class AutoValue_ToolbarItem_PackItemInfo extends ToolbarItem.PackItemInfo {

  /**
   * The initializer fixes this at null and the constructor never assigns it, so getBadgeResId
   * returns null for every instance of this class.
   */
  public final Integer badge = null;

  public final String packTitle;

  public final boolean first;

  public final boolean last;

  public AutoValue_ToolbarItem_PackItemInfo(
      String packTitle,
      boolean first,
      boolean last) {
    this.packTitle = packTitle;
    this.first = first;
    this.last = last;
  }

  @Override
  @DrawableRes @Nullable
  public final Integer getBadgeResId() {
    return badge;
  }

  @Override
  @Nullable
  public final String getPackTitle() {
    return packTitle;
  }

  @Override
  public final boolean isFirst() {
    return first;
  }

  @Override
  public final boolean isLast() {
    return last;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, not this class, and the other side is read only
    // through its getters, so another implementation compares by value too.
    if (o instanceof ToolbarItem.PackItemInfo) {
      ToolbarItem.PackItemInfo that = (ToolbarItem.PackItemInfo) o;
      return (getBadgeResId() == null ? that.getBadgeResId() == null : getBadgeResId().equals(that.getBadgeResId()))
           && (packTitle == null ? that.getPackTitle() == null : packTitle.equals(that.getPackTitle()))
           && (this.first == that.isFirst())
           && (this.last == that.isLast());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field; a null field adds 0 and the
    // booleans add 1231 or 1237, the same values Boolean.hashCode uses, so the result agrees with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getBadgeResId() == null ? 0 : getBadgeResId().hashCode();
    h$ *= 1000003;
    h$ ^= packTitle == null ? 0 : packTitle.hashCode();
    h$ *= 1000003;
    h$ ^= first ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= last ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    return "PackItemInfo{"
        + "badge=" + getBadgeResId() + ", "
        + "packTitle=" + packTitle + ", "
        + "first=" + first + ", "
        + "last=" + last
        + "}";
  }

  public static final class Builder extends ToolbarItem.PackItemInfo.Builder {
    public String packTitle;
    /**
     * Boxed Booleans let null mean "never set", which build checks; packTitle is optional and may
     * stay null.
     */
    public Boolean first;
    public Boolean last;
    @Override
    public final ToolbarItem.PackItemInfo.Builder setPackTitle(@Nullable String packTitle) {
      this.packTitle = packTitle;
      return this;
    }
    @Override
    public final ToolbarItem.PackItemInfo.Builder setFirst(boolean first) {
      this.first = first;
      return this;
    }
    @Override
    public final ToolbarItem.PackItemInfo.Builder setLast(boolean last) {
      this.last = last;
      return this;
    }
    @Override
    public final ToolbarItem.PackItemInfo build() {
      // Names accumulate in order; with neither flag set the message reads "Missing required
      // properties: first last".
      String missing = "";
      if (this.first == null) {
        missing += " first";
      }
      if (this.last == null) {
        missing += " last";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ToolbarItem_PackItemInfo(
          this.packTitle,
          this.first,
          this.last);
    }
  }

}
