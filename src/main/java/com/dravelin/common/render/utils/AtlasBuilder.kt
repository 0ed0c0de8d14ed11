/*
 * Places equally sized images in a grid atlas, row by row, with at most
 * maxNumOfImagesOnHorizontalAxis per row and padding around each cell. buildAtlas works out the
 * grid, grows the total size to multiples of 16, and records each input's unpadded rect under its
 * identifier. The result, AtlasRegions, carries both paddings, the sizes and the rect map.
 */
package com.dravelin.common.render.utils

import com.dravelin.common.render.render_types.Size
import kotlin.math.ceil
import org.opencv.core.Rect

/**
 * Lays out the input images in a single atlas and returns region metadata of the input images
 */
object AtlasBuilder {
    /**
     * Pixels per side; used around each image cell and, in buildAtlas, on the atlas's right and
     * bottom edges for 16-alignment.
     */
    data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int) {
        companion object
    }

    /**
     * @param singleImageSizeInAtlas - the size of the single image in the constructed atlas
     * @param padding - the padding to add to each input
     */
    data class AtlasConfig<TIdentifier> private constructor(
        val singleImageSizeInAtlas: Size,
        val padding: Padding,
        val maxNumOfImagesOnHorizontalAxis: Int,
        val inputIdentifiers: List<TIdentifier>
    ) {
        /**
         * The public constructor fixes the maximum number of images per row at 2.
         */
        constructor(
            singleImageSizeInAtlas: Size,
            padding: Padding,
            inputIdentifiers: List<TIdentifier>
        ) : this(singleImageSizeInAtlas, padding, 2, inputIdentifiers)

        /**
         * Duplicate identifiers fail here with IllegalArgumentException.
         */
        init {
            //we need all identifiers to not be equal, else they might override each other in map
            require(inputIdentifiers.toSet().size == inputIdentifiers.size)
        }
    }

    /**
     * Build the atlas and return identifier to region mapping of the input images
     */
    fun <TIdentifier> buildAtlas(
        atlasConfig: AtlasConfig<TIdentifier>
    ): AtlasRegions<TIdentifier> {
        val regions = mutableMapOf<TIdentifier, Rect>()
        // With fewer inputs than the limit, the row narrows to the input count, so no empty
        // columns are added.
        val maxImagesOnHorizontalAxis =
            minOf(atlasConfig.inputIdentifiers.size, atlasConfig.maxNumOfImagesOnHorizontalAxis)
        val singleInputWithPadding = atlasConfig.singleImageSizeInAtlas.withPadding(atlasConfig.padding)
        val atlasSizeBeforeMinCodecFixes = run {
            // Rows are inputs divided by row width, rounded up: 5 inputs at 2 per row give 3 rows.
            // An empty list divides 0 by 0f, and NaN converts to 0 rows.
            val atlasHeightInSingleInputs: Int =
                ceil(atlasConfig.inputIdentifiers.size / maxImagesOnHorizontalAxis.toFloat()).toInt()
            Size.create(
                maxImagesOnHorizontalAxis * singleInputWithPadding.width,
                atlasHeightInSingleInputs * singleInputWithPadding.height
            )
        }
        // Both atlas sides are rounded up to a multiple of 16, as the AtlasRegions init check
        // requires.
        val codecAlignment = 16
        val atlasCodecAlignmentPadding = run {
            val residualWidth = atlasSizeBeforeMinCodecFixes.width % codecAlignment
            // E.g. a width of 100 leaves 4, so 12 pixels are added on the right, giving 112; an
            // exact multiple adds 0.
            val padRight = if (residualWidth != 0) codecAlignment - residualWidth else 0

            val residualHeight = atlasSizeBeforeMinCodecFixes.height % codecAlignment
            val padBottom = if (residualHeight != 0) codecAlignment - residualHeight else 0

            // Alignment padding goes only on the right and bottom, so the rects computed from the
            // top-left stay valid.
            Padding(left = 0, top = 0, right = padRight, bottom = padBottom)
        }
        val atlasSizeAfterCodecFixes =
            atlasSizeBeforeMinCodecFixes.withPadding(atlasCodecAlignmentPadding)
        for ((inputIdx, identifier) in atlasConfig.inputIdentifiers.withIndex()) {
            // Indices fill each row left to right: with 2 per row, index 3 lands at row 1, column
            // 1.
            val row = inputIdx / maxImagesOnHorizontalAxis
            val column = inputIdx % maxImagesOnHorizontalAxis
            // A rect starts at its cell origin plus the left and top padding. E.g. a 100x50 image
            // with padding 2 on every side gives 104x54 cells, so index 3 starts at (106, 56).
            val imageStartInAtlasX = column * singleInputWithPadding.width + atlasConfig.padding.left
            val imageStartInAtlasY = row * singleInputWithPadding.height + atlasConfig.padding.top
            val rawImageRect = Rect(
                imageStartInAtlasX,
                imageStartInAtlasY,
                atlasConfig.singleImageSizeInAtlas.width,
                atlasConfig.singleImageSizeInAtlas.height
            )
            regions[identifier] = rawImageRect
        }
        return AtlasRegions(
            atlasSize = atlasSizeAfterCodecFixes,
            singleInputPadding = atlasConfig.padding,
            atlasPadding = atlasCodecAlignmentPadding,
            singleInputSize = atlasConfig.singleImageSizeInAtlas,
            identifierToRegion = regions
        )
    }

    /**
     * Grows a size by the padding sums on each axis, e.g. 100x50 with 2 on every side gives
     * 104x54.
     */
    private fun Size.withPadding(padding: Padding): Size {
        return Size.create(this.width + padding.left + padding.right, this.height + padding.top + padding.bottom)
    }
}
