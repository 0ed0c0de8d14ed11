/*
 * Five mask kinds with NONE declared first, so NONE has ordinal zero.
 */
package com.dravelin.videoleap.models.userInput;

public enum MaskType {
    NONE,
    LINEAR,
    MIRROR,
    RADIAL,
    RECTANGLE
}
