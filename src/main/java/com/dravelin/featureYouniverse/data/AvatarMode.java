/*
 * Lists five avatar modes, each carrying a set of analytics names, a preview-layout flag and a
 * string key. analyticsFor builds every analytics set from a per-mode prefix. Only Sitcom sets
 * hasPreviewLayout and uses its own source value. isFeatured hands a fixed four-mode array that
 * leaves out Pets to ArraysKt.k.
 */
package com.dravelin.featureYouniverse.data;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum AvatarMode {
    /**
     * In every constant, modeKey is the same string as the reason passed to analyticsFor.
     */
    Individual(analyticsFor("ai_avatar", "individual", "ai_avatar_welcome"), false, "individual"),
    Couple(analyticsFor("couple_ai_avatar", "couple", "ai_avatar_welcome"), false, "couple"),
    Pets(analyticsFor("pets_ai_avatar", "pets", "ai_avatar_welcome"), false, "pets"),
    Dnd(analyticsFor("dnd_ai_avatar", "dnd", "ai_avatar_welcome"), false, "dnd"),
    Sitcom(analyticsFor("sitcom_ai_avatar", "sitcom", "sitcom_ai_avatar_preview"), true, "sitcom");
    
    @NotNull
    public final AvatarAnalytics analytics;
    public final boolean hasPreviewLayout;
    @NotNull
    public final String modeKey;

    private AvatarMode(AvatarAnalytics analytics, boolean hasPreviewLayout, String modeKey) {
        this.analytics = analytics;
        this.hasPreviewLayout = hasPreviewLayout;
        this.modeKey = modeKey;
    }

    /**
     * Names each screen and source after the mode's prefix, e.g. "sitcom_ai_avatar_login".
     */
    private static AvatarAnalytics analyticsFor(String prefix, String reason, String source) {
        // Arguments must stay in the AvatarAnalytics constructor's order. The bare prefix appears
        // four times in all; for Couple, the picker slot becomes "couple_ai_avatar_picker" and the
        // upload slot "couple_ai_avatar_upload".
        return new AvatarAnalytics(prefix, reason, source, prefix + "_login", prefix, prefix + "_picker",
                prefix + "_upload", prefix, prefix + "_intro", prefix + "_choose_photos", prefix);
    }

    public final boolean isFeatured() {
        // A new array is built on each call. Pets is the only constant left out, and the array is
        // passed to ArraysKt.k together with this mode.
        AvatarMode[] featuredModes = new AvatarMode[4];
        featuredModes[0] = Individual;
        featuredModes[1] = Couple;
        featuredModes[2] = Dnd;
        featuredModes[3] = Sitcom;
        return ArraysKt.k(featuredModes, this);
    }
}
