package com.dravelin.export.model

import androidx.annotation.StringRes
import com.dravelin.export.R

/**
 * A stop of the image quality slider, from 1 megapixel to the full size.
 */
enum class ImageCompressionItem(@StringRes val titleRes: Int) {
    MP_1(R.string.export_compression_1mp),
    MAX(R.string.export_compression_max),
}
