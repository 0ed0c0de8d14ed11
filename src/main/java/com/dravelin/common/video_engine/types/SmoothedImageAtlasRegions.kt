/*
 * Names four atlas regions and builds an atlas config at half the image size, padded by 4 on every
 * side.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.AtlasBuilder

import kotlin.jvm.JvmStatic
import kotlin.math.floor

/**
 * The different regions inside the smoothed image atlas
 */
enum class SmoothedImageAtlasRegions {
	FINE_GAUSSIAN,
	COARSE_GAUSSIAN,
	FINE_GUIDED,
	COARSE_GUIDED;

	companion object {
		private val padding = AtlasBuilder.Padding(4, 4, 4, 4)

		@JvmStatic
		fun createAtlasConfig(imageSize: Size): AtlasBuilder.AtlasConfig<SmoothedImageAtlasRegions> {
			// Each side is halved and rounded down, so 1081x721 gives 540x360.
			val atlasSize =
				Size.create(
					floor(imageSize.width * 0.5f).toInt(), floor(imageSize.height * 0.5f).toInt()
				)
			// Regions follow enum declaration order.
			return AtlasBuilder.AtlasConfig(atlasSize, padding, values().toList())
		}
	}
}
