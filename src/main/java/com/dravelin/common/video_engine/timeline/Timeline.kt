/*
 * Holds what a timeline needs: canvas size, background colour, and separate lists of visual and
 * audio layers.
 */
package com.dravelin.common.video_engine.timeline

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.dravelin.common.video_engine.timeline.layers.VisualLayer

data class Timeline(
  val canvasSize: Size,
  val visualLayers: List<VisualLayer>,
  val audioLayers: List<AudioLayer>,
  val backgroundColor: SolidColor
) {
  /**
   * The empty companion object lets extension functions be called as Timeline.name().
   */
  companion object
}
