package com.dravelin.featureHome.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant pairs a url with title, description and icon resources and a lowercase key
 * matching its name.
 */
public enum SocialEntry {
    DISCORD("https://discord.com/invite/exampleInvite", 2131888047, 2131888048, 2131231358, "discord"),
    INSTAGRAM("https://www.instagram.com/example_app", 2131888049, 2131888050, 2131231359, "instagram"),
    TIKTOK("https://www.tiktok.com/@example_app", 2131888051, 2131888052, 2131231361, "tiktok"),
    YOUTUBE("https://www.youtube.com/@ExampleApp", 2131888054, 2131888055, 2131231362, "youtube");
    
    public final int descriptionRes;
    public final int iconRes;
    @NotNull
    public final String key;
    public final int titleRes;
    @NotNull
    public final String url;

    /**
     * Argument order is url, title, description, icon, key; the constants above follow it.
     */
    SocialEntry(@StringRes String url, @DrawableRes int titleRes, int descriptionRes, int iconRes, String key) {
        this.url = url;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.key = key;
    }
}
