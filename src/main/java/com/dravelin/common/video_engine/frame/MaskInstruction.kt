/*
 * Describes a mask built from one frame layer, with its mask type and an invert flag.
 */
package com.dravelin.common.video_engine.frame

import com.dravelin.common.video_engine.types.MaskType

data class MaskInstruction(
    val layer: FrameLayer,
    val invert: Boolean,
    val type: MaskType,
)
