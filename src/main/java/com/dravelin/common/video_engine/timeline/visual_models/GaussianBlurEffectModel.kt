/*
 * Unlike the other effect models here, also overrides properties, and animates both the blur's
 * EffectType and its float intensity.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.EffectType
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class GaussianBlurEffectModel(override val properties: VisualModelProperties,
                                   val type: AnimatedProperty<EffectType>,
                                   val intensity: AnimatedProperty<Float>) : EffectModel()
