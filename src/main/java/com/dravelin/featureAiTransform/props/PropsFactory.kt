/*
 * Loads the props catalogue from remote config once at construction and fetches a prop's mask
 * images by appending the item's relative path to a fixed base URL. Both fetches return a Result:
 * a null image or any thrown exception becomes a failure instead of propagating.
 */
package com.dravelin.featureAiTransform.props

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.google.gson.Gson
import com.dravelin.libAiNetwork.image.ImageRepository
import com.dravelin.libAiNetwork.util.BaseUrlProvider
import com.dravelin.libRemoteConfig.ConfigFetcher
import com.dravelin.libRemoteConfig.ConfigFile
import javax.inject.Inject

class PropsFactory @Inject constructor(
        configFetcher: ConfigFetcher,
        private val imageRepository: ImageRepository,
        baseUrlProvider: BaseUrlProvider
    ) {
    internal val baseUrl = "https://editor-resources.example/ODR/RemoteAssets/Props/"
    internal var config: PropsConfig?

   init {
       val configConfigValue = configFetcher.readConfigValue(ConfigFile.AiTransformProps)
       // Parsed once per instance; Gson throws here, in the constructor, on malformed JSON, and
       // config is declared nullable, so readers must check it.
       config = Gson().fromJson(configConfigValue, PropsConfig::class.java)
    }

    suspend fun getDisplayBitmap(propItem: PropItem): Result<Bitmap> = try {
        imageRepository.fetchBitmap("$baseUrl${propItem.displayMaskRemotePath}")?.let {
           // Copies the fetched image onto a new ARGB_8888 bitmap of the same size, drawn at alpha
           // 144 of 255, about 56% opacity, giving a translucent display mask.
           Result.success(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { resBitmap ->
               val canvas = Canvas(resBitmap)
               canvas.drawBitmap(it, 0f, 0f, Paint().apply {
                   alpha = 144
               })
           })
       } ?: Result.failure(IllegalStateException("error fetching bitmap"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getUploadBitmap(propItem: PropItem): Result<Bitmap> = try {
        // Unlike the display mask, the upload mask is returned exactly as fetched, with no copy or
        // alpha change.
        imageRepository.fetchBitmap("$baseUrl${propItem.uploadMaskRemotePath}")?.let {
           Result.success(it)
       } ?: Result.failure(IllegalStateException("error fetching bitmap"))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
