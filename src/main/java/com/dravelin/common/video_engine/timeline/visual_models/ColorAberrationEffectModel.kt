/*
 * Bundles the animated intensity and vibration values of a color aberration effect as an
 * EffectModel.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class ColorAberrationEffectModel(val intensity: AnimatedProperty<Float>,
                                      val vibration: AnimatedProperty<Float>) : EffectModel()
