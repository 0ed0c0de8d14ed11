/*
 * Lists the features a trending rail item can point to, each tied to a fixed string label.
 */
package com.dravelin.featureHome.trendingRail;

import org.jetbrains.annotations.NotNull;

public enum TrendingRailFeature {
    AiAvatars("Avatars"),
    AiBackground("AIBackgrounds"),
    AiEnhance("AIEnhance"),
    AiAnime("AIFiltersAnime"),
    AiCartoon("AIFiltersCartoon"),
    AiComics("AIFiltersComics"),
    AiCostumes("AIFiltersCostumes"),
    AiFaceMix("AIFiltersFaceMix"),
    AiGaming("AIFiltersGaming"),
    AiHeadshots("AIFiltersHeadshots"),
    AiPets("AIFiltersPets"),
    AiRooms("AIFiltersRooms"),
    AiScenes("AIFiltersScenes"),
    AiSelfies("AIFiltersSelfies"),
    AiTransform("AITransform"),
    AiChristmasCards("AIFiltersChristmasCards"),
    AiValentinesCards("AIFiltersValentines"),
    Colorize("Colorize"),
    Uncrop("Uncrop"),
    AiFiltersAquaman("AIFiltersAquaman"),
    AiFiltersWonka("AIFiltersWonka"),
    FaceSwitch("FaceSwitch"),
    AIFiltersPatterns("AIFiltersPatterns"),
    TextToImage("TextToImage");

    /**
     * Several labels differ from the constant's name, for example AiAnime carries
     * "AIFiltersAnime", so the name and the label cannot stand in for each other.
     */
    @NotNull
    public final String label;

    private TrendingRailFeature(String label) {
        this.label = label;
    }
}
