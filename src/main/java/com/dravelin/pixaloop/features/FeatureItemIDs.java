/*
 * Holds the fixed catalog of feature item ids for the editor, grouped into immutable sets by kind
 * (sky, overlay, element, effects, smoke, ambient sound, filters and "none" choices), plus lookups
 * that turn an id into an asset path. getOverlayVideoFile checks membership in overlayItemIds
 * before building a video file name. getAmbientSoundPath sends ids that start with "music" through
 * the Music enum and every other id through ambientSoundPaths. All collections are Guava immutable
 * types built once at class load, so callers share them without copying and cannot change them.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.dravelin.pixaloop.R;

import java.util.Optional;

import javax.annotation.Nullable;

public class FeatureItemIDs {

    /**
     * Sky ids follow sky_<group>_<code>; ImmutableSet keeps insertion order, so iteration yields
     * dusk, then aurora, then fantasy items.
     */
    public static final ImmutableSet<String> skyItemIds =
            ImmutableSet.of(
                    "sky_dusk_du01",
                    "sky_dusk_du02",
                    "sky_dusk_du03",
                    "sky_dusk_du04",
                    "sky_dusk_du05",
                    "sky_aurora_au01",
                    "sky_aurora_au02",
                    "sky_aurora_au03",
                    "sky_aurora_au04",
                    "sky_fantasy_fa01",
                    "sky_fantasy_fa02",
                    "sky_fantasy_fa03",
                    "sky_fantasy_fa04",
                    "sky_fantasy_fa05");

    /**
     * Membership here is the only test getOverlayVideoFile uses, so an overlay must be listed here
     * to resolve to a video file.
     */
    public static final ImmutableSet<String> overlayItemIds =
            ImmutableSet.of(
                    "overlay_gc01",
                    "overlay_gc02",
                    "overlay_gc03",
                    "overlay_gc04",
                    "overlay_gc05",
                    "overlay_gc06",
                    "overlay_gc07",
                    "overlay_sp01",
                    "overlay_sp02",
                    "overlay_sp03",
                    "overlay_sp04",
                    "overlay_sp05",
                    "overlay_sp06",
                    "overlay_sp07",
                    "overlay_sp08",
                    "overlay_lf01",
                    "overlay_lf02",
                    "overlay_lf03",
                    "overlay_lf04",
                    "overlay_lf05",
                    "overlay_lf06",
                    "overlay_lf07",
                    "overlay_wt01",
                    "overlay_wt02",
                    "overlay_wt03",
                    "overlay_wt04",
                    "overlay_wt05",
                    "overlay_wt06",
                    "overlay_wt07",
                    "overlay_wt08",
                    "overlay_st01",
                    "overlay_st02",
                    "overlay_st03",
                    "overlay_st04",
                    "overlay_st05",
                    "overlay_st06"
            );

    /**
     * Derives the file name by appending ".mp4" to the id, for example "overlay_sp03" gives
     * "overlay_sp03.mp4", while "overlay_name_none" or any id not in overlayItemIds gives
     * Optional.empty().
     */
    public static Optional<String> getOverlayVideoFile(String itemId) {

        // ImmutableSet.contains returns false for null, so a null id falls through to the empty
        // result.
        if (overlayItemIds.contains(itemId)) {
            return Optional.of(itemId + ".mp4");
        } else
            return Optional.empty();
    }

    /**
     * Empty set, so contains() is false for every id.
     */
    public static final ImmutableSet<String> placeholderItemIds =
            ImmutableSet.of();

    public static final ImmutableSet<String> elementItemIds =
            ImmutableSet.of(
                    "element_bt01",
                    "element_bt02",
                    "element_bt03",
                    "element_bt04",
                    "element_bt05",
                    "element_bt06");

    /**
     * Empty set, like placeholderItemIds.
     */
    public static final ImmutableSet<String> placeholderItemIdsTwo =
            ImmutableSet.of();

    /**
     * Holds the eleven basic ids plus the ds_hw and vl ids; basicEffectIds repeats only the first
     * eleven.
     */
    public static final ImmutableSet<String> effectItemIds =
            ImmutableSet.of(
                    "effects_es01",
                    "effects_es02",
                    "effects_ds01",
                    "effects_ds02",
                    "effects_ds03",
                    "effects_ds04",
                    "effects_ds05",
                    "effects_ds06",
                    "effects_ds07",
                    "effects_ds08",
                    "effects_ds09",
                    "effects_ds_hw01",
                    "effects_ds_hw02",
                    "effects_ds_hw03",
                    "effects_ds_hw04",
                    "effects_vl01",
                    "effects_vl02");

    /**
     * Holds all five sp effects; specialEffectSubsetIds is this set without "effects_sp01".
     */
    public static final ImmutableSet<String> specialEffectIds =
            ImmutableSet.of(
                    "effects_sp01",
                    "effects_sp02",
                    "effects_sp03",
                    "effects_sp04",
                    "effects_sp05");

    public static final ImmutableSet<String> specialEffectSubsetIds =
            ImmutableSet.of(
                    "effects_sp02",
                    "effects_sp03",
                    "effects_sp04",
                    "effects_sp05");

    /**
     * The es and ds ids from effectItemIds, without the ds_hw and vl entries, so a ds_hw id is an
     * effect item but not a basic effect.
     */
    public static final ImmutableSet<String> basicEffectIds =
            ImmutableSet.of(
                    "effects_es01",
                    "effects_es02",
                    "effects_ds01",
                    "effects_ds02",
                    "effects_ds03",
                    "effects_ds04",
                    "effects_ds05",
                    "effects_ds06",
                    "effects_ds07",
                    "effects_ds08",
                    "effects_ds09");

    /**
     * Eleven smoke effects numbered with two digits; smokeEffectSubsetIds holds the same ids
     * except "effects_smoke_01".
     */
    public static final ImmutableSet<String> smokeEffectIds =
            ImmutableSet.of(
                    "effects_smoke_01",
                    "effects_smoke_02",
                    "effects_smoke_03",
                    "effects_smoke_04",
                    "effects_smoke_05",
                    "effects_smoke_06",
                    "effects_smoke_07",
                    "effects_smoke_08",
                    "effects_smoke_09",
                    "effects_smoke_10",
                    "effects_smoke_11");

    public static final ImmutableSet<String> smokeEffectSubsetIds =
            ImmutableSet.of(
                    "effects_smoke_02",
                    "effects_smoke_03",
                    "effects_smoke_04",
                    "effects_smoke_05",
                    "effects_smoke_06",
                    "effects_smoke_07",
                    "effects_smoke_08",
                    "effects_smoke_09",
                    "effects_smoke_10",
                    "effects_smoke_11");

    /**
     * Holds the same 19 ids as the keys of ambientSoundPaths, so each listed sound has a path
     * there.
     */
    public static final ImmutableSet<String> ambientSoundIds =
            ImmutableSet.of(
                    "cave",
                    "electric",
                    "forest",
                    "holy",
                    "smoke",
                    "waterfall",
                    "birds",
                    "waves",
                    "rain",
                    "thunder",
                    "fire",
                    "crickets",
                    "fireworks",
                    "summer_wind",
                    "water_stream",
                    "coffee_shop",
                    "street",
                    "singing_bowl",
                    "white_noise");

    /**
     * Declared as a raw ImmutableMap, which is why getAmbientSoundPath casts the lookup result to
     * String. Most paths are pl_<id>.ogg, but "summer_wind" maps to pl_wind_summer.ogg, so the
     * name cannot be derived from the id. The builder's build() throws on a duplicate key.
     */
    public static final ImmutableMap ambientSoundPaths =
            ImmutableMap.<String, String>builder()
                    .put("waves", "motionleap/ambient_sound/pl_waves.ogg")
                    .put("rain", "motionleap/ambient_sound/pl_rain.ogg")
                    .put("thunder", "motionleap/ambient_sound/pl_thunder.ogg")
                    .put("fire", "motionleap/ambient_sound/pl_fire.ogg")
                    .put("birds", "motionleap/ambient_sound/pl_birds.ogg")
                    .put("crickets", "motionleap/ambient_sound/pl_crickets.ogg")
                    .put("fireworks", "motionleap/ambient_sound/pl_fireworks.ogg")
                    .put("summer_wind", "motionleap/ambient_sound/pl_wind_summer.ogg")
                    .put("water_stream", "motionleap/ambient_sound/pl_water_stream.ogg")
                    .put("coffee_shop", "motionleap/ambient_sound/pl_coffee_shop.ogg")
                    .put("street", "motionleap/ambient_sound/pl_street.ogg")
                    .put("singing_bowl", "motionleap/ambient_sound/pl_singing_bowl.ogg")
                    .put("white_noise", "motionleap/ambient_sound/pl_white_noise.ogg")
                    .put("cave", "motionleap/ambient_sound/pl_cave.ogg")
                    .put("electric", "motionleap/ambient_sound/pl_electric.ogg")
                    .put("forest", "motionleap/ambient_sound/pl_forest.ogg")
                    .put("holy", "motionleap/ambient_sound/pl_holy.ogg")
                    .put("smoke", "motionleap/ambient_sound/pl_smoke.ogg")
                    .put("waterfall", "motionleap/ambient_sound/pl_waterfall.ogg")
                    .build();

    /**
     * Each music track keeps its item id, bundled audio path, title and icon resources, and a
     * proOnly flag. Of all constants, only MUSIC_HIPHOP has proOnly false.
     */
    public enum Music implements FeatureItemInfo {
        MUSIC_HIPHOP(
                "music_hiphop", "motionleap/music/pl_hiphop.ogg", R.string.music_name_hiphop,
                R.drawable.ic_pl_music_hiphop, false),
        MUSIC_DREAMY(
                "music_dreamy", "motionleap/music/pl_dreamy.ogg", R.string.music_name_dreamy,
                R.drawable.ic_pl_music_dreamy, true),
        MUSIC_EDM(
                "music_edm", "motionleap/music/pl_edm.ogg", R.string.music_name_edm,
                R.drawable.ic_pl_music_edm, true),
        MUSIC_ROCK(
                "music_rock", "motionleap/music/pl_rock.ogg", R.string.music_name_rock,
                R.drawable.ic_pl_music_rock, true),
        MUSIC_LOFI(
                "music_lofi", "motionleap/music/pl_lofi.ogg", R.string.music_name_lofi,
                R.drawable.ic_pl_music_lofi, true),
        MUSIC_FUNK(
                "music_funk", "motionleap/music/pl_funk.ogg", R.string.music_name_funk,
                R.drawable.ic_pl_music_funk, true),
        MUSIC_DUBSTEP(
                "music_dubstep", "motionleap/music/pl_dubstep.ogg", R.string.music_name_dubstep,
                R.drawable.ic_pl_music_dubstep, true),
        MUSIC_HOUSE(
                "music_house", "motionleap/music/pl_house.ogg", R.string.music_name_house,
                R.drawable.ic_pl_music_house, true),
        MUSIC_METAL(
                "music_metal", "motionleap/music/pl_metal.ogg", R.string.music_name_metal,
                R.drawable.ic_pl_music_metal, true),
        MUSIC_MELLOW(
                "music_mellow", "motionleap/music/pl_mellow.ogg", R.string.music_name_mellow,
                R.drawable.ic_pl_music_mellow, true),
        MUSIC_TECHNO(
                "music_techno", "motionleap/music/pl_techno.ogg", R.string.music_name_techno,
                R.drawable.ic_pl_music_techno, true),
        MUSIC_FOLK(
                "music_folk", "motionleap/music/pl_folk.ogg", R.string.music_name_folk,
                R.drawable.ic_pl_music_folk, true),
        /**
         * The only track with a null path, so getAmbientSoundPath returns null for
         * "music_my_beat".
         */
        MUSIC_MY_BEAT(
                "music_my_beat", null, R.string.music_name_my_beat, R.drawable.ic_pl_music_mybeat,
                true);

        public final String itemId;
        public final String path;
        public final int titleRes;
        public final int iconRes;
        public final boolean proOnly;

        Music(String itemId, String path, int titleRes, int iconRes, boolean proOnly) {
            this.itemId = itemId;
            this.path = path;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.proOnly = proOnly;
        }

        /**
         * Scans values() in declaration order and compares each constant's itemId with equals, so
         * an unknown or null id returns null instead of throwing.
         */
        public static Music fromItemId(String itemId) {
            for (Music music : values()) {
                if (music.itemId.equals(itemId)) {
                    return music;
                }
            }
            return null;
        }
    }

    /**
     * Returns null both for "music_my_beat" and for any non-music id missing from
     * ambientSoundPaths.
     */
    @Nullable
    public static String getAmbientSoundPath(AudioModelItem item) {
        String itemId = item.getName();
        // Any name starting with "music" goes through the enum, for example "music_edm" gives
        // "motionleap/music/pl_edm.ogg".
        if (itemId.startsWith("music")) {
            return Music.fromItemId(itemId).path;
        }
        // Looks up the map directly, for example "rain" gives
        // "motionleap/ambient_sound/pl_rain.ogg".
        return (String) ambientSoundPaths.get(itemId);
    }

    /**
     * Sentinel ids for the "none" or reset choice of each feature kind, kept apart from the real
     * item sets above.
     */
    public static final ImmutableSet noneItemIds =
            ImmutableSet.<String>builder()
                    .add("sky_none")
                    .add("element_name_none")
                    .add("overlay_name_none")
                    .add("camera_fx_none")
                    .add("sound_reset")
                    .add("filters_none")
                    .add("effects_none")
                    .build();

    /**
     * Nine of the twelve keys in filterThumbnailPaths. VI1, NE5 and TN03 have thumbnails but are
     * not in this set.
     */
    public static final ImmutableSet<String> filterIds =
            ImmutableSet.of(
                    "FA3",
                    "BR3",
                    "UR3",
                    "BW5",
                    "WA4",
                    "FI1",
                    "PR06",
                    "CO4",
                    "CO1"
            );

    /**
     * Thumbnail path is filters/pl_<code>.jpg for each filter code; the builder rejects duplicate
     * keys when build() runs.
     */
    public static final ImmutableMap<String, String> filterThumbnailPaths =
            ImmutableMap.<String, String>builder()
                    .put("VI1", "filters/pl_VI1.jpg")
                    .put("NE5", "filters/pl_NE5.jpg")
                    .put("TN03", "filters/pl_TN03.jpg")
                    .put("FA3", "filters/pl_FA3.jpg")
                    .put("BR3", "filters/pl_BR3.jpg")
                    .put("UR3", "filters/pl_UR3.jpg")
                    .put("BW5", "filters/pl_BW5.jpg")
                    .put("WA4", "filters/pl_WA4.jpg")
                    .put("FI1", "filters/pl_FI1.jpg")
                    .put("PR06", "filters/pl_PR06.jpg")
                    .put("CO4", "filters/pl_CO4.jpg")
                    .put("CO1", "filters/pl_CO1.jpg")
                    .build();

    /**
     * Empty marker interface; Music is the type here that implements it.
     */
    public interface FeatureItemInfo {
    }

    /**
     * Five category names. "sky", "element", "overlay" and "effects" match the leading word of the
     * ids in the sets of the same kind.
     */
    public static final ImmutableSet itemCategories =
            new  ImmutableSet.Builder<String>()
                    .add("sky")
                    .add("element")
                    .add("overlay")
                    .add("ambient_sound")
                    .add("effects")
                    .build();


}
