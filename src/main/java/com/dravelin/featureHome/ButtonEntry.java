/*
 * Enumerates home actions as plain constants with no fields. GridEntry maps its tiles onto these
 * values, and its T2I and T2I_V2 tiles both use T2I.
 */
package com.dravelin.featureHome;

public enum ButtonEntry {
    EditPhoto,
    T2I,
    AIPets,
    AIAvatars,
    AICartoon,
    AIComic,
    AIGaming,
    AIFaceMix,
    AiScene,
    AiAnime,
    AiVanish,
    AiRoom,
    AiSelfie,
    AiCostume,
    Uncrop,
    Motionleap,
    SuperRes,
    Colorize,
    ChangeBg,
    AiBackground,
    AiHeadshots,
    Filters,
    AiTransform,
    DoubleExposure,
    Sitcom,
    School,
    AiHiddenFace,
    AiValentines,
    FaceSwitch,
    TextToImage,
    RemoteFeature,
    Avatars
}
