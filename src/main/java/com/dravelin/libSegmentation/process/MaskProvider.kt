/*
 * Turns a label image into binary PNG masks. createMaskGroups loads the bitmap from a Uri, then
 * builds either one background mask when no legend groups are given, or one mask per non-empty
 * legend group. Each mask comes from createMaskFromLabels, which sets a pixel to 255 when its
 * first-channel value is in the requested category list, and is then saved through FileHandler.
 * Loaded and mask bitmaps are recycled in finally blocks after use.
 */
package com.dravelin.libSegmentation.process

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.libAiNetwork.model.MaskGroups
import com.dravelin.libAiNetwork.model.MaskLegend
import com.dravelin.libSegmentation.model.MaskDefinition
import com.dravelin.libSegmentation.model.MaskLegendGroups
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.extensions.toBitmap
import com.dravelin.libUtil.extensions.toMat
import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject
import org.opencv.core.CvType
import org.opencv.core.Mat

class MaskProvider @Inject constructor(
    val maskDefinition: MaskDefinition,
    private val bitmapRetriever: BitmapRetriever,
    private val fileHandler: FileHandler
) {

    /**
     * The loaded bitmap is recycled when this returns or throws, so the mask methods must finish
     * with it first. An empty legend group selects background removal.
     */
    suspend fun createMaskGroups(maskLegendGroups: MaskLegendGroups, imageUri: Uri): MaskGroups {
        val bitmap = bitmapRetriever.retrieveFromUri(imageUri)
        try {
            return if (maskLegendGroups.isEmpty()) {
                processBackgroundRemovalMask(bitmap, imageUri)
            } else {
                processPanOpticInputMask(maskLegendGroups, bitmap)
            }
        } finally {
            bitmap.recycle()
        }
    }

    suspend fun processBackgroundRemovalMask(bitmap: Bitmap, imageUri: Uri): MaskGroups {
        // The inclusive range holds 129 values, 0 through 128, so a pixel whose first channel is
        // 200 stays 0 in the mask.
        val validCategories = (0..128).toList()
        val background = createMaskFromLabels(bitmap, validCategories)
        val uri = try {
            fileHandler.saveBitmap(background, FileHandler.MediaType.PNG)
        } finally {
            background.recycle()
        }
        // The input image Uri is passed back unchanged as backgroundRemoval, beside the saved mask
        // Uri.
        return MaskGroups(background = uri, backgroundRemoval = imageUri)
    }

    suspend fun processPanOpticInputMask(
        maskLegendGroups: MaskLegendGroups,
        bitmap: Bitmap
    ) = MaskGroups(
        people = getMaskUri(maskLegendGroups.peopleLegends, bitmap),
        vehicles = getMaskUri(maskLegendGroups.vehicleLegends, bitmap),
        others = getMaskUri(maskLegendGroups.otherLegends, bitmap),
        animals = getMaskUri(maskLegendGroups.animalLegends, bitmap),
        objects = getMaskUri(maskLegendGroups.objectLegends, bitmap),
        water = getMaskUri(maskLegendGroups.waterLegends, bitmap),
        greenery = getMaskUri(maskLegendGroups.greeneryLegends, bitmap),
        sky = getMaskUri(maskLegendGroups.skyLegends, bitmap)
    )

    suspend fun getMaskUri(
        legends: List<MaskLegend>?,
        bitmap: Bitmap
    ): Uri? {
        // A null or empty legend list returns null without building a bitmap, leaving that group
        // unset in MaskGroups.
        return if (legends.isNullOrEmpty()) {
            null
        } else {
            val categories = legends.map { it.categoryId }
            val maskBitmap = createMaskFromLabels(bitmap, categories)
            try {
                fileHandler.saveBitmap(maskBitmap, FileHandler.MediaType.PNG)
            } finally {
                maskBitmap.recycle()
            }
        }
    }

    fun createMaskFromLabels(bitmap: Bitmap, categories: List<Int>): Bitmap {
        val bitmapMat = bitmap.toMat()
        // The single-channel 8-bit mask matches the input size and starts all 0.
        val maskMat = Mat.zeros(bitmapMat.height(), bitmapMat.width(), CvType.CV_8UC1)

        for (w in 0 until bitmapMat.width()) {
            for (h in 0 until bitmapMat.height()) {
                // Only channel 0 is read. For example, a value of 12.0 with categories [12, 40]
                // becomes 12, matches, and marks 255.
                val maskVal = bitmapMat[h, w][0].toInt()
                // List.contains is linear, so the cost is pixels times categories.
                if (categories.contains(maskVal)) {
                    maskMat.put(h, w, 255.0)
                }
            }
        }
        val maskBitmap = maskMat.toBitmap()
        // Both Mats are freed here. The returned bitmap is the caller's to recycle.
        maskMat.release()
        bitmapMat.release()
        return maskBitmap
    }
}
