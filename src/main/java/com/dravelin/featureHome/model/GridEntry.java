/*
 * Fixed catalogue of home grid tiles, each pairing a ButtonEntry action with a title string, an
 * icon and a thumbnail drawable, and isNew and isPremium flags. Entries that end in an int go
 * through the seven-argument constructor, which clears flags by that mask before delegating to the
 * six-argument one that stores all fields. Declaration order fixes the ordinal and the values()
 * order.
 */
package com.dravelin.featureHome.model;

import com.dravelin.featureHome.ButtonEntry;

import com.dravelin.featureHome.R;
import org.jetbrains.annotations.NotNull;

public enum GridEntry {
    /**
     * Mask 32 clears isPremium only: isPremium false stays false and isNew true is kept, so this
     * tile ends new and not premium.
     */
    AI_HEADSHOTS(ButtonEntry.AiHeadshots, R.string.grid_ai_headshots_title, R.drawable.ic_grid_ai_headshots, R.drawable.img_grid_ai_headshots, true, false, 32),
    /**
     * Mask 48 sets both bits, since 48 & 16 and 48 & 32 are both nonzero, so isNew and isPremium
     * end false whatever the arguments say; the later entries with 48 work the same way.
     */
    AI_BACKGROUND(ButtonEntry.AiBackground, R.string.grid_ai_background_title, R.drawable.ic_grid_ai_background, R.drawable.img_grid_ai_background, false, false, 48),
    AI_COSTUME(ButtonEntry.AiCostume, R.string.grid_ai_costume_title, R.drawable.ic_grid_ai_costume, R.drawable.img_grid_ai_costume, true, false, 32),
    UNCROP(ButtonEntry.Uncrop, R.string.grid_uncrop_title, R.drawable.ic_grid_uncrop, R.drawable.img_grid_uncrop, false, false, 48),
    AI_CARTOON(ButtonEntry.AICartoon, R.string.grid_ai_cartoon_title, R.drawable.ic_grid_ai_cartoon, R.drawable.img_grid_ai_cartoon, false, false, 48),
    AI_PETS(ButtonEntry.AIPets, R.string.grid_ai_pets_title, R.drawable.ic_grid_ai_pets, R.drawable.img_grid_ai_pets, false, false, 48),
    AI_COMIC(ButtonEntry.AIComic, R.string.grid_ai_comic_title, R.drawable.ic_grid_ai_comic, R.drawable.img_grid_ai_comic, false, false, 48),
    AI_SCENE(ButtonEntry.AiScene, R.string.grid_ai_scene_title, R.drawable.ic_grid_ai_scene, R.drawable.img_grid_ai_scene, false, false, 48),
    AI_HIDDEN_FACE(ButtonEntry.AiHiddenFace, R.string.grid_ai_hidden_face_title, R.drawable.ic_grid_ai_hidden_face, R.drawable.img_grid_ai_hidden_face, false, false, 48),
    AI_TRANSFORM(ButtonEntry.AiTransform, R.string.grid_ai_transform_title, R.drawable.ic_grid_ai_transform, R.drawable.img_grid_ai_transform, false, false, 48),
    T2I(ButtonEntry.T2I, R.string.grid_t2i_title, R.drawable.ic_grid_t2i, R.drawable.img_grid_t2i, false, false, 48),
    /**
     * Shares ButtonEntry.T2I with the T2I tile, so the action alone does not pick out a single
     * tile; the title and images differ.
     */
    T2I_V2(ButtonEntry.T2I, R.string.grid_t2i_v2_title, R.drawable.ic_grid_t2i_v2, R.drawable.img_grid_t2i_v2, false, false, 48),
    AI_SELFIE(ButtonEntry.AiSelfie, R.string.grid_ai_selfie_title, R.drawable.ic_grid_ai_selfie, R.drawable.img_grid_ai_selfie, false, false, 48),
    AI_ANIME(ButtonEntry.AiAnime, R.string.grid_ai_anime_title, R.drawable.ic_grid_ai_anime, R.drawable.img_grid_ai_anime, false, false, 48),
    AI_FACEMIX(ButtonEntry.AIFaceMix, R.string.grid_ai_facemix_title, R.drawable.ic_grid_ai_facemix, R.drawable.img_grid_ai_facemix, false, false, 48),
    AI_GAMING(ButtonEntry.AIGaming, R.string.grid_ai_gaming_title, R.drawable.ic_grid_ai_gaming, R.drawable.img_grid_ai_gaming, false, false, 48),
    AI_ROOM(ButtonEntry.AiRoom, R.string.grid_ai_room_title, R.drawable.ic_grid_ai_room, R.drawable.img_grid_ai_room, false, false, 48),
    /**
     * Mask 16 clears isNew only: isNew false stays false and isPremium true survives, making this
     * the only masked entry that ends premium.
     */
    AI_ENHANCE(ButtonEntry.SuperRes, R.string.grid_ai_enhance_title, R.drawable.ic_grid_ai_enhance, R.drawable.img_grid_ai_enhance, false, true, 16),
    /**
     * No mask argument, so the six-argument constructor runs directly and both flags stay true as
     * written.
     */
    FACE_SWITCH(ButtonEntry.FaceSwitch, R.string.grid_face_switch_title, R.drawable.ic_grid_face_switch, R.drawable.img_grid_face_switch, true, true),
    AI_STICKERS(ButtonEntry.RemoteFeature, R.string.grid_ai_stickers_title, R.drawable.ic_grid_ai_stickers, R.drawable.img_grid_ai_stickers, true, false);
    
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
     * Stores all six values unchanged; entries without a mask come straight here, and masked ones
     * arrive with flags already cleared.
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
