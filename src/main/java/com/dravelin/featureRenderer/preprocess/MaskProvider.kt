/*
 * Loads a mask image from a content uri and turns it into a GPU texture wrapped with a scale
 * transform. Results are cached. The bitmap is decoded from the uri's file descriptor and flipped
 * vertically. It is then either uploaded directly or first shrunk by one OpenCV pyramid step when
 * correction is requested. dispose hands every cached texture to the render engine for disposal
 * and empties the cache.
 */
package com.dravelin.featureRenderer.preprocess

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libUtil.extensions.applyScale
import com.dravelin.libUtil.extensions.flipVertically
import com.dravelin.libUtil.extensions.toMat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

@Singleton
class MaskProvider @Inject constructor(
    @ApplicationContext val context: Context,
    val textureFactory: TextureFactory,
    val renderEngine: PLRenderEngine,
) : DisposableResource {
    /**
     * The key includes scale and the correction flag, so one uri at two scales yields two separate
     * textures; entries stay until dispose.
     */
    val cache = mutableMapOf<Triple<Uri, Double, Boolean>, TextureWrapper>()

    /**
     * Loads the mask at [uri] as a texture, cached per uri, scale and correction flag.
     */
    fun getMask(
        uri: Uri,
        scale: Double,
        corrected: Boolean,
    ): TextureWrapper = cache.computeIfAbsent(Triple(uri, scale, corrected)) {
        // computeIfAbsent runs this block only when the key is missing, so decoding and upload
        // happen once per key.
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        val bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor?.fileDescriptor)
        parcelFileDescriptor?.close()
        val flippedMatrix = Matrix().apply {
            // Mirrors about the horizontal midline: for a height of 100, y maps to 100 - y, so the
            // rows are stored in reverse order.
            flipVertically(bitmap.height / 2f)
        }
        val flippedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            flippedMatrix,
            true
        )

        if (corrected) {
            // With Size(0, 0), pyrDown outputs ((w+1)/2, (h+1)/2); for example, a 1001x600 mask
            // becomes a 501x300 texture.
            val image = flippedBitmap.toMat()
            val correctedImage = Mat()
            // One Gaussian pyramid step down: a smoother mask at half the size.
            Imgproc.pyrDown(image, correctedImage, Size(0.0, 0.0))
            // The texture is built before release() runs on both Mats, so their data is read first.
            textureFactory.createTextureFromMat(Texture.Type.RGBA8Unorm, correctedImage)
                .also {
                    image.release()
                    correctedImage.release()
                }
        } else {
            textureFactory.createTextureFromBitmap(flippedBitmap)
        }.also {
            // Both bitmaps are recycled only after either branch has built its texture, because
            // both branches read pixels from flippedBitmap.
            bitmap.recycle()
            flippedBitmap.recycle()
        }.let {
            val transformation = Matrix4f().apply {
                // The same factor applies to x and y, and the size comes from the texture, so a
                // corrected mask reports its halved dimensions.
                applyScale(Vector2(scale.toFloat(), scale.toFloat()))
            }
            TextureWrapper(
                it,
                transformation,
                android.util.Size(it.size.width, it.size.height)
            )
        }
    }

    override fun dispose() {
        // The values are copied out before clear() so the posted block still holds them; disposal
        // runs later on the render engine, while the map empties at once.
        val toDispose = cache.values.toList()
        renderEngine.post {
            toDispose.forEach { it.dispose() }
        }
        cache.clear()
    }
}
