/*
 * Four groups that transitions fall into, with ordinals fixed by this order.
 */
package com.dravelin.videoleap.models.userInput;

public enum TransitionGroup {
    SIMPLE_TRANSITIONS,
    MASK_BASED_TRANSITIONS,
    ASSET_BASED_TRANSITIONS,
    PRESET_BASED_TRANSITIONS
}
