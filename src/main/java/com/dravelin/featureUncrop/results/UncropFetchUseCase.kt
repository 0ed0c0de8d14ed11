/*
 * Expands an image through a remote outpainting endpoint and publishes each result as a texture
 * and a state entry. makeRequests hashes the input and uploads a downscaled JPEG only when that
 * hash is not yet in state.cache, storing the returned file id under the hash. It then runs the
 * requested number of prediction calls, spaced 200 ms apart. Each call, through fetchNetwork and
 * requestResult, decodes the returned image, saves it to a file, exports it as a texture under a
 * fresh id and records Success or Failed in state under its own UUID. Loading entries are added
 * before any network work starts.
 */
package com.dravelin.featureUncrop.results

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import androidx.core.net.toFile
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featureUncrop.UncropParams
import com.dravelin.featureUncrop.analytics.UncropAnalytics
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.predict.PredictHybridRepository
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libRender.TextureManager
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.compressToBytes
import com.dravelin.libUtil.extensions.hashBitmap
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProvider
import java.io.ByteArrayInputStream
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UncropFetchUseCase @Inject constructor(
    private val state: UncropResultsState,
    private val repo: PredictSyncRepository,
    private val otherRepo: PredictHybridRepository,
    private val resizerUseCase: ResizerUseCase,
    private val uuidProvider: UUIDProvider,
    private val dispatchers: InjectedDispatchers,
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val analytics: UncropAnalytics,
) {
    /**
     * Generated once per instance. Every successful fetch renames its texture to this key, and
     * releaseTexture copies into it and preloads it.
     */
    val textureKey: String = uuidProvider.randomUUID().toString()

    private suspend fun requestResult(
        inputBitmap: Bitmap,
        hash: String,
        params: UncropParams,
    ): NetworkResponse<Bitmap> {

        // The arguments are positional: width, height, then the corners top-left, top-right,
        // bottom-left, bottom-right, each as x before y, so the order must match the constructor.
        val outpaintParams = PredictSyncRepository.OutpaintingParams(
            params.width,
            params.height,
            params.tlX, params.tlY,
            params.trX, params.trY,
            params.blX, params.blY,
            params.brX, params.brY
        )
        return when (val response = repo.fetchAiFeature(
            PredictSyncRepository.FetchAiParams(
                endpoint = AiFeature.EXPAND.endpoint,
                inputImage = inputBitmap,
                // The id the upload gave the picture, so the server does not need it again.
                inputId = hash,
                sceneId = null,
                customQuery = null,
                backendProperties = null,
                processName = "ai_uncrop",
                featureUsageId = analytics.flowId?.uuid?.toString(),
                outpaintingParams = outpaintParams
            )
        )
        ) {
            is NetworkResponse.Success -> response.value?.imageData?.let {
                // A Success whose value or imageData is null is turned into a GenericError, so
                // callers only see Success when image bytes were returned.
                NetworkResponse.Success(
                    BitmapFactory.decodeStream(
                        ByteArrayInputStream(it)
                    )
                )
            } ?: NetworkResponse.Error(AiNetworkError.GenericError(null))

            is NetworkResponse.Error -> response
        }

    }

    /**
     * On success, returns the resized bitmap paired with the server file id. An upload Error is
     * thrown inside the try and comes back as Result.failure.
     */
    private suspend fun uploadImage(inputBitmap: Bitmap): Result<Pair<Bitmap, String>> {
        return try {
            // The resized bitmap, not the input, is compressed to JPEG at JPEG_QUALITY and
            // uploaded, and it is also what later requests send.
            val resized = resizerUseCase.fitBitmap(inputBitmap).bitmap

            Result.success(
                Pair(
                    resized,
                    when (val upload = otherRepo.uploadFile(
                        resized.compressToBytes(Bitmap.CompressFormat.JPEG, JPEG_QUALITY),
                        "ai_uncrop",
                        null,
                    )) {
                        is NetworkResponse.Success -> upload.value.fileId
                        is NetworkResponse.Error -> throw IllegalStateException("upload failed: ${upload.error}")
                    }
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private suspend fun fetchNetwork(
        localInputBitmap: Bitmap,
        hash: String,
        params: UncropParams,
        id: UUID,
    ): NetworkResponse<Bitmap> {
        // The non-null assertion relies on makeRequests having stored the file id for this hash
        // before any fetch starts.
        val hash2 = state.cache[hash]!!
        val localBitmap = requestResult(
            localInputBitmap,
            hash2,
            params
        )
        val result = when (localBitmap) {
            is NetworkResponse.Success -> {
                analytics.reportProcessEnded(null)
                localBitmap
            }
            is NetworkResponse.Error -> {
                // On failure the request id is reported and the slot is marked Failed. The early
                // return skips saving the file and creating the texture.
                analytics.reportProcessEnded(id.toString())
                state.addResult(id, UncropResult.Failed)
                return localBitmap
            }
        }

        // The decoded result is written to a JPEG file, and that file is the source for the
        // exported texture.
        val uri = fileHandler.saveBitmap(
            result.value,
            FileHandler.PhotoQualityCategory.Jpg90,
        )
        val randomUUID = uuidProvider.randomUUID().toString()
        textureManager.exportTexture(uri.toFile(), randomUUID)
        textureManager.renameTexture(randomUUID, textureKey)
        state.addResult(
            id,
            UncropResult.Success(
                result.value,
                randomUUID,
                Size(
                    result.value.width,
                    result.value.height
                )
            )
        )
        return result
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun makeRequests(
        inputBitmap: Bitmap,
        params: UncropParams,
        times: Int,
    ): List<NetworkResponse<*>> {
        return try {
            var localBitmap = inputBitmap

            val hash = inputBitmap.hashBitmap().toString()

            // For times = 3, three UUIDs are created and each gets a Loading entry before the
            // upload, so the UI can show every slot at once.
            val ids = (0 until times).map {
                uuidProvider.randomUUID()
                    .also {
                        state.addResult(it, UncropResult.Loading)
                    }
            }

            // On a cache hit, localBitmap stays the original, unresized input. On a miss it
            // becomes the resized bitmap that was uploaded.
            if (!state.cache.containsKey(hash)) {
                val uploadResult = withContext(dispatchers.ioDispatcher) {
                    uploadImage(inputBitmap)
                }
                if (uploadResult.isFailure) {
                    ids.forEach { id ->
                        analytics.reportProcessEnded(id.toString())
                        state.addResult(id, UncropResult.Failed)
                    }
                    // A single Error is returned whatever the value of times, after every slot has
                    // been marked Failed.
                    return listOf(NetworkResponse.Error(AiNetworkError.GenericError(null)))
                }
                val uploaded = uploadResult.getOrThrow()
                localBitmap = uploaded.first
                state.cache[hash] = uploaded.second
            }

            val res = mutableListOf<Deferred<NetworkResponse<Bitmap>>>()
            // withContext returns only after all async children finish. With times = 3, the last
            // request starts about 400 ms after the first.
            withContext(dispatchers.ioDispatcher) {
                ids.forEachIndexed { index, elem ->
                    res.add(async {
                        // Start each request 200 ms after the previous one.
                        delay(index * 200L)
                        fetchNetwork(localBitmap, hash, params, elem)

                    })
                }
            }
            res.awaitAll()
            // getCompleted does not throw here, because awaitAll has already waited for every
            // request to complete.
            res.map { it.getCompleted() }
        } catch (e: Exception) {
            Timber.e(e)
            // A cancellation is caught and returned as a Cancelled error rather than rethrown. Any
            // other exception becomes a GenericError.
            listOf(
                NetworkResponse.Error(
                    when (e) {
                        is CancellationException -> AiNetworkError.Cancelled
                        else -> AiNetworkError.GenericError(null)
                    }
                )
            )
        }
    }

    /**
     * When an old key is given, its texture is copied into textureKey first. textureKey is
     * preloaded in both cases.
     */
    suspend fun releaseTexture(oldTextureKey: String?) {
        if (oldTextureKey != null) {
            textureManager.copyTexture(oldTextureKey, textureKey)
        }
        textureManager.preloadTexture(textureKey)
    }

    companion object {
        /**
         * Quality used for the JPEG that is uploaded.
         */
        private const val JPEG_QUALITY = 90
    }
}
