/*
 * Fixed set of four social links, each holding a web URL, title and description string resources,
 * an icon drawable and a lowercase key. The constructor copies its five arguments into public
 * final fields in that order.
 */
package com.dravelin.featureHome.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dravelin.featureHome.R;
import org.jetbrains.annotations.NotNull;

public enum SocialEntry {
    DISCORD("https://discord.com/invite/exampleInvite", R.string.social_discord_title, R.string.social_discord_description, R.drawable.ic_social_discord, "discord"),
    INSTAGRAM("https://www.instagram.com/example_app", R.string.social_instagram_title, R.string.social_instagram_description, R.drawable.ic_social_instagram, "instagram"),
    TIKTOK("https://www.tiktok.com/@example_app", R.string.social_tiktok_title, R.string.social_tiktok_description, R.drawable.ic_social_tiktok, "tiktok"),
    YOUTUBE("https://www.youtube.com/@ExampleApp", R.string.social_youtube_title, R.string.social_youtube_description, R.drawable.ic_social_youtube, "youtube");
    
    public final int descriptionRes;
    public final int iconRes;
    @NotNull
    public final String key;
    public final int titleRes;
    @NotNull
    public final String url;

    SocialEntry(@StringRes String url, @DrawableRes int titleRes, int descriptionRes, int iconRes, String key) {
        this.url = url;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.key = key;
    }
}
