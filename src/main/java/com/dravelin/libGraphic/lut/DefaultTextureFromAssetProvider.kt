/*
 * Loads image assets into a single GPU texture and keeps each decoded OpenCV Mat in a cache keyed
 * by name. getTexture rebuilds the texture only when the asset name differs from the previous
 * call. A repeated name returns the same texture even if wrapMode or swapChannels differ, and
 * swapChannels affects a Mat only when it is first decoded. dispose frees the texture and every
 * cached Mat and resets the last name.
 */
package com.dravelin.libGraphic.lut

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.utils.LTImage
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Size

/** Gets a texture factory and renderer and handles loading textures from assets */
class DefaultTextureFromAssetProvider
@Inject
constructor(@ApplicationContext val context: Context, val textureFactory: TextureFactory,
            val renderEngine: PLRenderEngine, val openCv: OpenCv
            ) :
    TextureFromAssetProvider {

    private var currentTexture: Texture? = null
    // Holds decoded Mats by asset name until dispose; nothing is evicted before then.
    private val assetMatCache: LinkedHashMap<String, Mat> = LinkedHashMap()
    private var lastAssetName: String = ""

    override fun getTexture(assetName: String, wrapMode: Int, swapChannels: Boolean): Texture {
        if (assetName != lastAssetName) {
            val clonedMat =
                assetMatCache.computeIfAbsent(assetName) {
                    val inputStream = context.assets.open(it)
                    var mat = inputStream.use { stream -> LTImage.fromBitmap(BitmapFactory.decodeStream(stream)).toMat() }
                    // Flip code 0 reverses the rows, which turns the image upside down.
                    if (swapChannels) {
                        val res = Mat()
                        Core.flip(mat, res, 0)
                        mat = res
                    }

                    // Downscale images larger than the engine's limit, keeping the aspect ratio
                    val maxSize = renderEngine.getMaxTextureSize().toFloat()
                    if (mat.rows() > maxSize || mat.cols() > maxSize) {
                        // For example, maxSize 4096 with cols() = 8192 and rows() = 2048 gives a ratio
                        // of 0.5.
                        val ratio = Math.min((maxSize) / mat.cols(), (maxSize) / mat.rows())
                        val out = Size((mat.cols() * ratio).toDouble(), (mat.rows() * ratio).toDouble())
                        // Resizes in place, so the cached Mat is the downscaled one.
                        openCv.imgproc.resize(mat, mat, out)
                    }
                    mat
                }
            lastAssetName = assetName
            // The previous texture is disposed before it is replaced, so a texture returned
            // earlier must not be used after a different name is requested.
            currentTexture?.dispose()
            // A 1x1 placeholder is created first, and its filters and wrap mode are set before the
            // asset Mat is loaded into it.
            val texture = textureFactory.createTextureFromMat(
                Texture.Type.RGBA8Unorm, Mat.zeros(1, 1, CvType.CV_8UC4)
            )
            texture.setMinMagFilters(GLES20.GL_LINEAR, GLES20.GL_LINEAR)
            texture.setWrapMode(wrapMode)

            texture.load(clonedMat)

            currentTexture = texture
        }

        return currentTexture!!
    }

    override fun dispose() {
        currentTexture?.dispose()
        currentTexture = null
        lastAssetName = ""
        assetMatCache.values.forEach { it.release() }
        assetMatCache.clear()
    }
}
