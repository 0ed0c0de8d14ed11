package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty

/**
 * Container class for properties which are relevant to VisualModel.
 *
 * @param anchorPoint see AnimatedProperty. By default, the anchor point will be a center of a video,
 * meaning that the video will be positioned on canvas according to the center parameter and scale
 * regular to the center of the video.
 * @param center The position of the object in the canvas, defined by a normalized (0-1) coordinate
 * of its center. (Basically, the position of the object in the canvas will be the center parameter
 * times the canvas dimensions).
 * @param scale see AnimatedProperty, where 1 is 100% of object's original size.
 * @param skew see AnimatedProperty.
 * @param rotation see AnimatedProperty.
 * @param filter The filter to apply.
 * @param adjust The adjust model to apply.
 * @param opacity see AnimatedProperty, where a value between 0 to 1 stands for transparency.
 * @param blendingMode see AnimatedProperty.
 * @param chromaKey The chroma key model to apply.
 * @param flipLeftToRight If true, will flip the media left to right. Normally set to false.
 * @param flipTopToBottom If true, will flip the media top to bottom. Normally set to false.
 */
data class VisualModelProperties @JvmOverloads constructor(
        val anchorPoint: AnimatedProperty<Vector2> = FixedAnimatedProperty(Vector2(0.5f, 0.5f)),
        val center: AnimatedProperty<Vector2> = FixedAnimatedProperty(Vector2(0.5f, 0.5f)),
        val scale: AnimatedProperty<Vector2> = FixedAnimatedProperty(Vector2.ONES),
        val skew: AnimatedProperty<Vector2> = FixedAnimatedProperty(Vector2.ZEROS),
        val rotation: AnimatedProperty<Vector3> = FixedAnimatedProperty(Vector3.ZEROS),
        val opacity: AnimatedProperty<Float> = FixedAnimatedProperty(1F),
        val blendingMode: AnimatedProperty<BlendingMode> =
                FixedAnimatedProperty(BlendingMode.NORMAL),
        val filter: FilterModel? = null,
        val adjust: AdjustModel? = null,
        val flipLeftToRight: AnimatedProperty<Boolean> = FixedAnimatedProperty(false),
        val flipTopToBottom: AnimatedProperty<Boolean> = FixedAnimatedProperty(false),
        val chromaKey: ChromaKeyModel? = null
)
