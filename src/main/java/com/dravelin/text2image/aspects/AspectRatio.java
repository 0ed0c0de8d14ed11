/*
 * Aspect-ratio choices, each tying a string resource and an icon resource to a float ratio.
 */
package com.dravelin.text2image.aspects;

import com.dravelin.text2image.R;

public enum AspectRatio {
    AR1_1(R.string.tab_aspects_1_1, R.drawable.ratio_1_1, 1.0F),
    AR3_4(R.string.tab_aspects_3_4, R.drawable.ratio_3_4, 0.75F),
    AR4_5(R.string.tab_aspects_4_5, R.drawable.ratio_4_5, 0.8F),
    AR9_16(R.string.tab_aspects_9_16, R.drawable.ratio_9_16, 0.5625F),
    AR4_3(R.string.tab_aspects_4_3, R.drawable.ratio_4_3, 1.3333334F),
    AR5_4(R.string.tab_aspects_5_4, R.drawable.ratio_5_4, 1.25F),
    AR16_9(R.string.tab_aspects_16_9, R.drawable.ratio_16_9, 1.7777778F),
    /**
     * The platform presets reuse ratios: these four all equal 9 / 16 = 0.5625, like AR9_16, and
     * IG_STORIES matches AR4_5 at 0.8, so a ratio alone does not identify a constant.
     */
    TIKTOK(R.string.tab_aspects_tiktok, R.drawable.ratio_tiktok, 0.5625F),
    YOUTUBE(R.string.tab_aspects_youtube, R.drawable.ratio_youtube, 0.5625F),
    YT_SHORTS(R.string.tab_aspects_shorts, R.drawable.ratio_shorts, 0.5625F),
    IG_REELS(R.string.tab_aspects_reels, R.drawable.ratio_reels, 0.5625F),
    IG_STORIES(R.string.tab_aspects_stories, R.drawable.ratio_stories, 0.8F);

    public final int stringResId;
    public final int iconResId;
    /**
     * The first number in the constant's name divided by the second, e.g. AR3_4 gives 3 / 4 = 0.75
     * and AR16_9 gives 16 / 9 ≈ 1.7777778.
     */
    public final float ratio;

    AspectRatio(int stringResId, int iconResId, float ratio) {
        this.stringResId = stringResId;
        this.iconResId = iconResId;
        this.ratio = ratio;
    }
}
