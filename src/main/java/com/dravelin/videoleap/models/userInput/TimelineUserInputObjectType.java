/*
 * The kinds of timeline object: media, text, sound, visual effects, transitions and the canvas.
 * Ordinals follow this declaration order, so reordering the constants changes them.
 */
package com.dravelin.videoleap.models.userInput;

public enum TimelineUserInputObjectType {
    VIDEO,
    IMAGE,
    STICKER,
    MUSIC,
    SOUND_EFFECT,
    TEXT,
    FILTER,
    ADJUST,
    RGB_EFFECT,
    PIXELATE_EFFECT,
    DEFOCUS_EFFECT,
    PRISM_EFFECT,
    KALIEDO_EFFECT,
    PATTERN_EFFECT,
    SCAN_EFFECT,
    SHAKE_EFFECT,
    OFFSET_EFFECT,
    FILM_GRAIN_EFFECT,
    TRANSITION,
    CANVAS
}
