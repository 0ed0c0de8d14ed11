/*
 * Pairs a visual layer with an animated invert flag and an animated mask type; it is plain data,
 * not itself a visual model.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.types.MaskType
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class MaskModel(
        @JvmField val visualLayer: VisualLayer,
        @JvmField val invert: AnimatedProperty<Boolean>,
        @JvmField val type: AnimatedProperty<MaskType>
)
