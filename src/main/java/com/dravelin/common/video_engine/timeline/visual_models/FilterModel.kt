/*
 * Pairs a filter image source with an animated intensity, which FilterVisualModel places into its
 * properties.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class FilterModel(val image: ImageSource, val intensity: AnimatedProperty<Float>)
