/*
 * Holds an image source and its size, with the visual properties, under an id supplied by the
 * caller.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.sources.ImageSource

data class ImageModel @JvmOverloads constructor(override val id: String,
                      override val properties: VisualModelProperties,
                      @JvmField val image: ImageSource,
                      @JvmField val imageSize: Size) : VisualModel
