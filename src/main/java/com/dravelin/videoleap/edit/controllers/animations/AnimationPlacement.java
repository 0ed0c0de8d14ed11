/*
 * Enumerates three animation placements: in, out and overall, in that order.
 */
package com.dravelin.videoleap.edit.controllers.animations;

public enum AnimationPlacement {
    IN,
    OUT,
    OVERALL;
}
