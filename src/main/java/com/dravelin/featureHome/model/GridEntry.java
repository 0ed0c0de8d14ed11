package com.dravelin.featureHome.model;

import com.dravelin.featureHome.ButtonEntry;

import org.jetbrains.annotations.NotNull;

public enum GridEntry {
    /**
     * AI_HEADSHOTS passes isNew true with mask 32: only bit 0x20 is set, so isNew stays true and
     * isPremium is forced false.
     */
    AI_HEADSHOTS(ButtonEntry.AiHeadshots, 2131886150, 2131231161, 2131230885, true, false, 32),
    AI_BACKGROUND(ButtonEntry.AiBackground, 2131886130, 2131231163, 2131230878, false, false, 48),
    AI_COSTUME(ButtonEntry.AiCostume, 2131886137, 2131231154, 2131230881, true, false, 32),
    UNCROP(ButtonEntry.Uncrop, 2131886153, 2131231383, 2131231950, false, false, 48),
    AI_CARTOON(ButtonEntry.AICartoon, 2131886132, 2131231150, 2131230879, false, false, 48),
    AI_PETS(ButtonEntry.AIPets, 2131886155, 2131231165, 2131230888, false, false, 48),
    AI_COMIC(ButtonEntry.AIComic, 2131886134, 2131231152, 2131230880, false, false, 48),
    AI_SCENE(ButtonEntry.AiScene, 2131886160, 2131231169, 2131230890, false, false, 48),
    AI_HIDDEN_FACE(ButtonEntry.AiHiddenFace, 2131886151, 2131231162, 2131230886, false, false, 48),
    AI_TRANSFORM(ButtonEntry.AiTransform, 2131886171, 2131231172, 2131230894, false, false, 48),
    T2I(ButtonEntry.T2I, 2131886529, 2131231147, 2131231938, false, false, 48),
    /**
     * T2I_V2 shares ButtonEntry.T2I with T2I, so buttonEntry alone does not identify one grid
     * entry.
     */
    T2I_V2(ButtonEntry.T2I, 2131886825, 2131231254, 2131231945, false, false, 48),
    AI_SELFIE(ButtonEntry.AiSelfie, 2131886167, 2131231171, 2131230891, false, false, 48),
    AI_ANIME(ButtonEntry.AiAnime, 2131886122, 2131231145, 2131230877, false, false, 48),
    AI_FACEMIX(ButtonEntry.AIFaceMix, 2131886143, 2131231242, 2131230883, false, false, 48),
    AI_GAMING(ButtonEntry.AIGaming, 2131886149, 2131231160, 2131230884, false, false, 48),
    AI_ROOM(ButtonEntry.AiRoom, 2131886158, 2131231167, 2131230889, false, false, 48),
    /**
     * Mask 16 clears only isNew, so AI_ENHANCE keeps isPremium true; mask 48 clears both flags.
     */
    AI_ENHANCE(ButtonEntry.SuperRes, 2131886614, 2131231155, 2131230882, false, true, 16),
    /**
     * These last two use the six-argument constructor, so no mask applies and both flags stay as
     * passed.
     */
    FACE_SWITCH(ButtonEntry.FaceSwitch, 2131886144, 2131231243, 2131231103, true, true),
    AI_STICKERS(ButtonEntry.RemoteFeature, 2131886168, 2131231364, 2131230893, true, false);
    
    @NotNull
    public final ButtonEntry buttonEntry;
    public final int iconRes;
    public final boolean isNew;
    public final boolean isPremium;
    public final int thumbnailRes;
    public final int titleRes;

    GridEntry(ButtonEntry buttonEntry, int titleRes, int iconRes, int thumbnailRes, boolean isNew, boolean isPremium, int defaultsMask) {
        // Bits 0x10 and 0x20 of the mask reset isNew and isPremium to false.
        this(buttonEntry, titleRes, iconRes, thumbnailRes, (defaultsMask & 16) != 0 ? false : isNew, (defaultsMask & 32) != 0 ? false : isPremium);
    }

    /**
     * Values are stored as given; no check is made on the resource ids.
     */
    GridEntry(ButtonEntry buttonEntry, int titleRes, int iconRes, int thumbnailRes, boolean isNew, boolean isPremium) {
        this.buttonEntry = buttonEntry;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.thumbnailRes = thumbnailRes;
        this.isNew = isNew;
        this.isPremium = isPremium;
    }
}
