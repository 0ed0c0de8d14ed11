/*
 * Enumerates the export destinations on offer. Each one pairs a title string resource and an icon
 * with its allowed duration bounds and the crop choices it supports. It also carries the package
 * name of the app to hand off to, which is null for plain video and GIF, and whether the output is
 * a GIF. All values are fixed per constant and exposed as public final fields.
 */
package com.dravelin.pixaloop.export;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dravelin.pixaloop.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import unnamed.Strings;

public enum DestinationItem {
  VIDEO(R.string.video,
      R.drawable.ic_video,
      new AutoValue_DurationConfig(6, 138),
      Arrays.asList(CropItem.ORIGINAL, CropItem._16x9, CropItem._1x1, CropItem._3x4,
          CropItem._9x16, CropItem._4x3), null, false),
  /**
   * GIF carries -1 for both duration bounds and is the only constant whose isGif flag is true.
   */
  GIF(R.string.gif,
      R.drawable.ic_video,
      new AutoValue_DurationConfig(-1, -1),
      Arrays.asList(CropItem.ORIGINAL, CropItem._16x9, CropItem._1x1, CropItem._3x4,
          CropItem._9x16, CropItem._4x3), null, true),
  FACEBOOK(R.string.facebook_post,
      R.drawable.ic_facebook_post,
      new AutoValue_DurationConfig(24, 90),
      Arrays.asList(CropItem.FACEBOOK_COVER, CropItem.FACEBOOK_PROFILE), "com.facebook.katana", false),
  INSTAGRAM(R.string.instagram_post,
      R.drawable.ic_instagram_post,
      new AutoValue_DurationConfig(6, 60),
      Arrays.asList(CropItem.INSTAGRAM_FEED, CropItem.INSTAGRAM_STORY), "com.instagram.android", false),
  /**
   * Minimum and maximum are equal here, so only one duration is allowed; its single crop choice is
   * held in an immutable list.
   */
  SNAPCHAT(R.string.snapchat_post,
      R.drawable.ic_snapchat_post,
      new AutoValue_DurationConfig(6, 6),
      Collections.singletonList(CropItem.SNAPCHAT_STORY),"com.snapchat.android", false),
  TWITTER(R.string.twitter_post,
      R.drawable.ic_twitter_post,
      new AutoValue_DurationConfig(6, 138),
      Arrays.asList(CropItem.ORIGINAL, CropItem._16x9, CropItem._1x1, CropItem._3x4,
          CropItem._9x16, CropItem._4x3),
      "com.twitter.android", false);

  @StringRes
  public final int title;

  @DrawableRes
  public final int icon;

  public final DurationConfig durationConfig;

  /**
   * Crop choices in display order; the Arrays.asList lists are fixed in size, and adding to any of
   * them throws UnsupportedOperationException.
   */
  public final List<CropItem> cropItems;

  @Nullable
  public final String destinationPackageName;

  public final boolean isGif;

  DestinationItem(@StringRes int title, @DrawableRes int icon,
      @Nullable DurationConfig durationConfig,
      List<CropItem> cropItems,
      String destinationPackageName,
      boolean isGif) {
    this.title = title;
    this.icon = icon;
    this.durationConfig = durationConfig;
    this.cropItems = cropItems;
    this.destinationPackageName = destinationPackageName;
    this.isGif = isGif;
  }

  @Override
  public final String toString() {
    // The text form leaves out isGif and quotes the package name, which prints as 'null' when
    // absent.
    return Strings.newBuilder("DestinationItem{title=").append(title)
        .append(", icon=").append(icon)
        .append(", durationConfig=").append(durationConfig)
        .append(", cropItems=").append(cropItems)
        .append(", destinationPackageName='").append(destinationPackageName).append('\'')
        .append('}').toString();
  }
}
