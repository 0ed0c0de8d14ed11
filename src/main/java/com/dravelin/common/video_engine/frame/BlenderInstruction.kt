package com.dravelin.common.video_engine.frame

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.video_engine.types.BlendingMode

/**
 * Contains all the information required to blend a texture onto the frame.
 */
data class BlenderInstruction(
    /**
     * 2D position where to position the center of the texture.
     */
    val center: Vector2,
    /**
     * 2D position where to position the anchor point of the texture.
     */
    val anchorPoint: Vector2,
    /**
     * size of the layer model.
     */
    val modelSize: SizeF,
    /**
     * Non uniform 2D scale to operate on the texture.
     */
    val scale: Vector2,
    /**
     * 2D skew to operate on the texture.
     */
    val skew: Vector2,
    /**
     * 3D rotations (x,y,z degrees).
     */
    val rotation: Vector3,
    /**
     * Whether or not the texture should be flipped left to right.
     */
    val flipLeftToRight: Boolean,
    /**
     * Whether or not the texture should be flipped top to bottom.
     */
    val flipTopToBottom: Boolean,
    /**
     * Opacity come from 0.0 (fully transparent) to 1.0 (fully opaque).
     */
    val opacity: Float,
    val blendingMode: BlendingMode,
    /**
     * If not null must be applied to the input.
     */
    val lut: LutInstruction?,
    /**
     * If not null color adjustments must be applied to the input
     */
    val adjustment: AdjustInstruction?,
    /**
     * If not null chroma key must be applied to the input.
     */
    val chromaKey: ChromaKeyInstruction?
)
