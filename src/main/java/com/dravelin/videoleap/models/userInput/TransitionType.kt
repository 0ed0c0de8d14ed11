/*
 * Catalogues the transitions a user can pick and pairs each one with a group and, where needed, a
 * relative path to a bundled resource. Mask- and asset-based constants point to .mp4 clips under
 * transitions/. Preset-based ones point to .json files under transitions/preset_transitions/ or to
 * nothing, and simple ones carry no path. The init block checks this pairing for every constant
 * when the enum class is first loaded, so a bad entry fails before any caller can read the table.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization each constant is encoded and decoded by its own name, so renaming a
 * constant changes the encoded data and makes older values fail to decode, unless a SerialName
 * pins the old text as LIGHT_2 does.
 */
@SerialName("TransitionType")
@Serializable
enum class TransitionType(
    val group: TransitionGroup,
    val assetPath: String?
    ) {
    /**
     * Simple constants all pass null as their path, which the init block allows for this group;
     * NONE is the type TransitionUserInput compares against for its isNullTransition default.
     */
    NONE(TransitionGroup.SIMPLE_TRANSITIONS, null),
    DISSOLVE(TransitionGroup.SIMPLE_TRANSITIONS, null),
    FADE(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SLIDE_RIGHT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SLIDE_LEFT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SLIDE_UP(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SLIDE_DOWN(TransitionGroup.SIMPLE_TRANSITIONS, null),
    WIPE_RIGHT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    WIPE_LEFT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    WIPE_UP(TransitionGroup.SIMPLE_TRANSITIONS, null),
    WIPE_DOWN(TransitionGroup.SIMPLE_TRANSITIONS, null),
    IRIS_OUT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    IRIS_IN(TransitionGroup.SIMPLE_TRANSITIONS, null),
    /**
     * Mask-based constants must supply a non-null path; changing one to null makes the init check
     * throw.
     */
    SMOKE_1(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/smoke_1.mp4"),
    SMOKE_2(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/smoke_2.mp4"),
    SMOKE_3(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/smoke_3.mp4"),
    INK_1(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/ink_1.mp4"),
    INK_2(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/ink_2.mp4"),
    INK_3(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/ink_3.mp4"),
    BRUSH_1(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/brush_1.mp4"),
    BRUSH_2(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/brush_2.mp4"),
    BRUSH_3(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/brush_3.mp4"),
    BRUSH_4(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/brush_4.mp4"),
    /**
     * Asset-based constants follow the same non-null path rule as mask-based ones, e.g. FLARE_1
     * resolves to transitions/flare_1.mp4.
     */
    FLARE_1(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/flare_1.mp4"),
    FLARE_2(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/flare_2.mp4"),
    FLARE_3(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/flare_3.mp4"),
    LIGHT_1(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/light_1.mp4"),
    /**
     * Only this constant overrides its serial name, so it is written and read as light_2, and the
     * upper-case form LIGHT_2 does not match when decoding.
     */
    @SerialName("light_2")
    LIGHT_2(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/light_2.mp4"),
    LIGHT_3(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/light_3.mp4"),
    LIGHT_4(TransitionGroup.ASSET_BASED_TRANSITIONS, "transitions/light_4.mp4"),
    VECTOR_1(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/vector_1.mp4"),
    VECTOR_3(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/vector_3.mp4"),
    VECTOR_4(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/vector_4.mp4"),
    VECTOR_5(TransitionGroup.MASK_BASED_TRANSITIONS, "transitions/vector_5.mp4"),
    /**
     * Preset paths name .json files, and the init check does not cover this group, so a preset
     * constant may go without a path.
     */
    SHAKE_1(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/shake.json"),
    SHAKE_2(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/shake-bump.json"),
    SHAKE_3(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/shake-zoom.json"),
    /**
     * Preset-based with a null path, accepted because only mask- and asset-based groups must have
     * one; PIXELATE, KALEIDO, GRID and FRACTAL are the same.
     */
    ZOOM(TransitionGroup.PRESET_BASED_TRANSITIONS, null),
    ZOOM_IN(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/zoom-in.json"),
    ZOOM_OUT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/zoom-out.json"),
    ROLL_LEFT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/roll-left.json"),
    ROLL_RIGHT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/roll-right.json"),
    PIXELATE(TransitionGroup.PRESET_BASED_TRANSITIONS, null),
    KALEIDO(TransitionGroup.PRESET_BASED_TRANSITIONS, null),
    GRID(TransitionGroup.PRESET_BASED_TRANSITIONS, null),
    FRACTAL(TransitionGroup.PRESET_BASED_TRANSITIONS, null),
    BUMP(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/bump.json"),
    BUMP_LEFT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/bump-left.json"),
    BUMP_RIGHT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/bump-right.json"),
    PAN_UP(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/pan-up.json"),
    PAN_DOWN(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/pan-down.json"),
    PAN_LEFT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/pan-left.json"),
    PAN_RIGHT(TransitionGroup.PRESET_BASED_TRANSITIONS, "transitions/preset_transitions/pan-right.json"),
    GLITCH_1(TransitionGroup.SIMPLE_TRANSITIONS, null),
    GLITCH_2(TransitionGroup.SIMPLE_TRANSITIONS, null),
    GLITCH_3(TransitionGroup.SIMPLE_TRANSITIONS, null),
    GLITCH_4(TransitionGroup.SIMPLE_TRANSITIONS, null),
    GLITCH_5(TransitionGroup.SIMPLE_TRANSITIONS, null),
    GLITCH_6(TransitionGroup.SIMPLE_TRANSITIONS, null),
    FILM_1(TransitionGroup.SIMPLE_TRANSITIONS, null),
    FILM_2(TransitionGroup.SIMPLE_TRANSITIONS, null),
    FILM_3(TransitionGroup.SIMPLE_TRANSITIONS, null),
    FILM_4(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SCAN_RIGHT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SCAN_LEFT(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SCAN_UP(TransitionGroup.SIMPLE_TRANSITIONS, null),
    SCAN_DOWN(TransitionGroup.SIMPLE_TRANSITIONS, null),
    LOVE_1(TransitionGroup.SIMPLE_TRANSITIONS, null),
    LOVE_2(TransitionGroup.SIMPLE_TRANSITIONS, null),
    LOVE_3(TransitionGroup.SIMPLE_TRANSITIONS, null),
    /**
     * The group field, not the name, decides which rule applies: BRUSH_5 and VECTOR_2 are simple
     * with no path, while BRUSH_1 and VECTOR_1 are mask-based and need one.
     */
    BRUSH_5(TransitionGroup.SIMPLE_TRANSITIONS, null),
    VECTOR_2(TransitionGroup.SIMPLE_TRANSITIONS, null),
    VECTOR_6(TransitionGroup.SIMPLE_TRANSITIONS, null);

    /**
     * Runs once per constant while the enum class initializes; a throw aborts that whole
     * initialization, so on the JVM the first access to any TransitionType fails with
     * ExceptionInInitializerError.
     */
    init {
        if ((group == TransitionGroup.MASK_BASED_TRANSITIONS ||
                    group == TransitionGroup.ASSET_BASED_TRANSITIONS) &&
            assetPath == null) {
            throw IllegalArgumentException("Failed requirement.")
        }
    }
}
