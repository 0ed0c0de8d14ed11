package com.dravelin.common.video_engine.frame

import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction

/**
 * A single frame layer stores the instructions for drawing one layer of a [Frame].
 * @property id uniquely identifies a layer.
 */
data class FrameLayer(
    val id: String,
    val blenderInstruction: BlenderInstruction,
    val textureInstruction: TextureInstruction,
    val maskInstruction: MaskInstruction?
)
