package com.dravelin.featurePresetsAiCommon.model

import com.dravelin.libUtil.bitmap.BitmapWithTextAndWatermarkGenerator
import com.dravelin.libUtil.bitmap.SizeConstraint

/**
 * A watermark that a preset's results are stamped with, named by the preset's watermark_id. Each
 * one is an image asset that WaterMarkOnBitmapGenerator stamps at its position, size and angle.
 * The app ships no watermark asset, so none is known: presets that name one are left out of the
 * panels (RemotePresetsFactory) and the others are stamped with none.
 */
enum class Watermark(
    val id: String,
    val path: String,
    val position: BitmapWithTextAndWatermarkGenerator.WatermarkPosition,
    val sizeConstraints: List<SizeConstraint>,
    val scale: Float,
    val rotation: Float,
) {
    ;

    companion object {
        val ids: List<String> = entries.map { it.id }

        /** The watermarks a preset's watermark_id names: none when it is null or unknown. */
        fun fromIds(id: String?): List<Watermark> = entries.filter { it.id == id }
    }
}
