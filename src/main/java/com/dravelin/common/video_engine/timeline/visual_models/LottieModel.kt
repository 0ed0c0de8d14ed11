/*
 * Describes a Lottie animation loaded from a file path at a given size, with animated playback
 * progress and an animated map from layer key path to color.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class LottieModel(
        override val id: String,
        override val properties: VisualModelProperties,
        @JvmField val layerKeyPathToColor: AnimatedProperty<Map<String, SolidColor>>,
        @JvmField val progress: AnimatedProperty<Float>,
        @JvmField val filePath: FilePath,
        @JvmField val size: Size
) : VisualModel
