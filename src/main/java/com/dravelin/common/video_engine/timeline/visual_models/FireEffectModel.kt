/*
 * Holds the animated color, center, scale and intensity of a fire effect layer; center and scale
 * animate as two-component Vector2 values.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class FireEffectModel(val layerColor: AnimatedProperty<SolidColor>,
                           val layerCenter: AnimatedProperty<Vector2>,
                           val layerScale: AnimatedProperty<Vector2>,
                           val intensity: AnimatedProperty<Float>) : EffectModel()
