/*
 * Immutable pack label for feature items: an optional display name and a required color resource
 * id. The Builder validates only the color before construction, and equals and hashCode cover both
 * values.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

final class AutoValue_FeatureItemsPackInfo extends FeatureItemsPackInfo {

  /**
   * Nullable; exposed through getDisplayName and compared null-safely in equals.
   */
  public final String title;

  public final int color;

  public AutoValue_FeatureItemsPackInfo(
      String title,
      int color) {
    this.title = title;
    this.color = color;
  }

  @Nullable
  @Override
  public final String getDisplayName() {
    return title;
  }

  @ColorRes
  @Override
  public final int getColorRes() {
    return color;
  }

  @Override
  public final String toString() {
    return "FeatureItemsPackInfo{"
        + "title=" + title + ", "
        + "color=" + color
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeatureItemsPackInfo) {
      FeatureItemsPackInfo that = (FeatureItemsPackInfo) o;
      return (this.title == null ? that.getDisplayName() == null : this.title.equals(that.getDisplayName()))
          && this.color == that.getColorRes();
    }
    return false;
  }

  /**
   * A null title contributes 0, and the color id is XORed in unchanged after the final multiply.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= color;
    return h$;
  }

  /**
   * color is boxed so build() can detect that setColor never ran. title is read from its public
   * field and may be null.
   */
  public static final class Builder extends FeatureItemsPackInfo.Builder {
    public String title;
    public Integer color;
    public final FeatureItemsPackInfo.Builder setColor(int color) {
      this.color = color;
      return this;
    }
    /**
     * Fails with "Missing required properties: color" when setColor was never called; a null title
     * is accepted.
     */
    public final FeatureItemsPackInfo build() {
      String missing = "";
      if (this.color == null) {
        missing += " color";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FeatureItemsPackInfo(
          this.title,
          this.color);
    }
  }

}
