package com.dravelin.pixaloop.export;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dravelin.pixaloop.R;

import javax.annotation.Nullable;

/**
 * A crop of the exported video: its title and icon on the crop toolbar, its width-to-height ratio
 * (none keeps the photo's own), the duration range it allows (none keeps the destination's) and
 * where it is shared.
 */
public enum CropItem {
  ORIGINAL(R.string.crop_original, R.drawable.ic_crop_original, null, null, ShareOption.NONE),
  _16x9(R.string.crop_16x9, R.drawable.ic_crop_16x9, 16f / 9f, null, ShareOption.NONE),
  _1x1(R.string.crop_1x1, R.drawable.ic_crop_1x1, 1f, null, ShareOption.NONE),
  _3x4(R.string.crop_3x4, R.drawable.ic_crop_3x4, 3f / 4f, null, ShareOption.NONE),
  _9x16(R.string.crop_9x16, R.drawable.ic_crop_9x16, 9f / 16f, null, ShareOption.NONE),
  _4x3(R.string.crop_4x3, R.drawable.ic_crop_4x3, 4f / 3f, null, ShareOption.NONE),
  FACEBOOK_COVER(R.string.crop_facebook_cover, R.drawable.ic_crop_16x9, 16f / 9f, null,
      ShareOption.NONE),
  FACEBOOK_PROFILE(R.string.crop_facebook_profile, R.drawable.ic_crop_1x1, 1f, null,
      ShareOption.NONE),
  INSTAGRAM_FEED(R.string.crop_instagram_feed, R.drawable.ic_crop_1x1, 1f, null,
      ShareOption.INSTAGRAM_FEED),
  INSTAGRAM_STORY(R.string.crop_instagram_story, R.drawable.ic_crop_9x16, 9f / 16f,
      new AutoValue_DurationConfig(6, 15), ShareOption.INSTAGRAM_STORY),
  SNAPCHAT_STORY(R.string.crop_snapchat_story, R.drawable.ic_crop_9x16, 9f / 16f,
      new AutoValue_DurationConfig(6, 10), ShareOption.NONE);

  /** How the export is handed to the destination app. */
  public enum ShareOption {
    NONE,
    INSTAGRAM_FEED,
    INSTAGRAM_STORY
  }

  @StringRes public final int titleRes;
  @DrawableRes public final int iconRes;
  @Nullable public final Float aspectRatio;
  @Nullable public final DurationConfig durationConfig;
  public final ShareOption shareOption;

  CropItem(@StringRes int titleRes, @DrawableRes int iconRes, @Nullable Float aspectRatio,
      @Nullable DurationConfig durationConfig, ShareOption shareOption) {
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    this.aspectRatio = aspectRatio;
    this.durationConfig = durationConfig;
    this.shareOption = shareOption;
  }
}
