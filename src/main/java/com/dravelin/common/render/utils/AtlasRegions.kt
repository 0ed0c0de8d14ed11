package com.dravelin.common.render.utils

import com.dravelin.common.render.gpu.Matrix3f
import com.dravelin.common.render.render_types.Size
import org.opencv.core.Rect

data class AtlasRegions<TIdentifier>(
    val atlasSize: Size,
    val singleInputPadding: AtlasBuilder.Padding,
    val atlasPadding: AtlasBuilder.Padding,
    val singleInputSize: Size,
    /**
     * Rects are in the atlas' pixel coordinates
     */
    val identifierToRegion: Map<TIdentifier, Rect>
) {
    init {
        // This uses the same 16 alignment that AtlasBuilder applies.
        require(atlasSize.width % 16 == 0 && atlasSize.height % 16 == 0) {
            "Atlas size $atlasSize needs to be divisible by 16 to ensure codec compatibility"
        }
    }

    /**
     * @param identifier The identifier for which to retrieve the matrix, must be a value passed in the constructor
     * @return The estimated matrix to retrieve the texture of this atlas for a certain identifier corresponding to the texture of the specific image
     */
    fun regionMatrix(identifier: TIdentifier): Matrix3f {
        // getValue throws NoSuchElementException for an identifier that has no region.
        val regionInAtlas = identifierToRegion.getValue(identifier)
        // The rect is normalized against the full atlas size, including the alignment padding on
        // the right and bottom.
        return MatrixUtils.normalizedRectToMatrix3f(regionInAtlas.clone().toRectF(), atlasSize)
    }
}
