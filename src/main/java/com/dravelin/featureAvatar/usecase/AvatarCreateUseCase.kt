/*
 * Uploads a user's photos to the avatar service to create a concept, finds the newest usable
 * concept, starts a generation job with a polling worker, and checks billing eligibility. In
 * createConcept, the service returns one upload URL per image. Each image is rotated, downscaled,
 * saved as a JPEG and PUT to its URL. A multipart request then carries the samples id, concept
 * type and a thumbnail built from the last image. Most network calls go through
 * networkService.apiCall inside analytics.reportRequestId, whose lambda receives an id that is
 * passed to the API method. An upload notification stays visible for the whole of createConcept.
 */
package com.dravelin.featureAvatar.usecase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toFile
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.google.gson.annotations.SerializedName
import com.dravelin.common.utils.media.models.ImageException
import com.dravelin.common.utils.media.readImageInfo
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.polling.AvatarWorker
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.libAiNetwork.avatar.AvatarApi
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libAiNetwork.model.GenerateJobRequest
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class AvatarCreateUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val photoleapBilling: PhotoleapBilling,
    private val avatarApi: AvatarApi,
    private val fileHandler: FileHandler,
    private val analytics: ServerAnalytics,
    private val avatarAnalytics: AvatarAnalytics,
    private val networkService: NetworkResponseService
) {

    /**
     * Creates the notification channel up front so it exists before showUploadNotification posts
     * to it; Android accepts re-creating a channel with the same id, so building several instances
     * does not fail.
     */
    init {
        val channelId = context.getString(R.string.notification_channel_id)
        val name = context.getString(R.string.notification_channel_name)
        val descriptionText = context.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Uses the same downscaled JPEG file as the sample uploads, sent under the form field
     * thumbnail_file.
     */
    private suspend fun prepareThumbnailFilePart(uri: Uri): MultipartBody.Part {
        val file = prepareFileForUpload(uri)
        val body = file.asRequestBody("image/jpeg".toMediaType())
        return MultipartBody.Part.createFormData("thumbnail_file", file.name, body)
    }

    /**
     * Returns the concept id on success; an empty list fails before any notification or network
     * call.
     */
    suspend fun createConcept(images: List<Uri>, conceptType: ConceptType): Result<String> {
        if (images.isEmpty()) {
            return Result.failure(IllegalArgumentException("No images"))
        }

        return try {
            showUploadNotification()
            // Requests one upload URL per image, named by position, so three images ask for
            // file0.jpg, file1.jpg and file2.jpg.
            val samplesResult = analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString()) {
                networkService.apiCall(
                    { avatarApi.getSamples(it, Array(images.size) { num -> "file$num.jpg" }, "true") },
                    "getSamplesUploadUrls"
                )
            }
            // Returning here still runs the finally block, so the notification is removed on early
            // failures too.
            val samples = when (samplesResult) {
                is NetworkResponse.Error -> return Result.failure(samplesResult.error)
                is NetworkResponse.Success -> samplesResult.value
            }

            // Each upload URL is paired with the image at the same index, so the service is
            // expected to return at most one URL per requested name. Uploads run one after
            // another, and the first failed upload ends the whole call.
            samples.uploadUris.forEachIndexed { index, uri ->
                val body = prepareFileBody(images[index])
                val uploadResult = networkService.apiCall({ avatarApi.uploadToUrl(uri, body) }, "putSampleImage")
                if (uploadResult is NetworkResponse.Error) {
                    return Result.failure(uploadResult.error)
                }
            }

            val createConceptResult = analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString()) { id ->
                val sampleIds = MultipartBody.Part.createFormData("samples_id", samples.samplesId)
                val alias = MultipartBody.Part.createFormData("alias", "Source")
                // Sends the @SerializedName value of the enum constant, so the form value matches
                // what Gson would write; a constant without that annotation throws here, and the
                // exception leaves createConcept after the finally block runs.
                val type = conceptType.javaClass.getField(conceptType.name).getAnnotation(SerializedName::class.java)!!.value
                val conceptTypeField = MultipartBody.Part.createFormData("concept_type", type)
                // The last image is decoded and saved again here, producing a second file separate
                // from its sample upload.
                val thumbnail = prepareThumbnailFilePart(images.last())

                networkService.apiCall(
                    { avatarApi.createConcept(id, alias, sampleIds, conceptTypeField, thumbnail) },
                    "createConcept"
                )
            }
            when (createConceptResult) {
                is NetworkResponse.Error -> Result.failure(createConceptResult.error)
                is NetworkResponse.Success -> Result.success(createConceptResult.value.conceptId)
            }
        } finally {
            cancelUploadNotification()
        }
    }

    suspend fun fetchConcept(): Result<ConceptProfile.UserProfile?> {
        // Always null, so the filter below keeps concepts of every type and checks only their
        // status.
        val conceptType: ConceptType? = null
        val conceptsResponse = analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString())
        {
            networkService.apiCall({ avatarApi.getConcepts(it, "true") }, "getConcepts")
        }
        // Keeps Pending, InProgress and Ready concepts and picks the one with the greatest
        // createdAt; if none match, the result is a success holding null.
        return when (conceptsResponse) {
            is NetworkResponse.Error -> Result.failure(conceptsResponse.error)
            is NetworkResponse.Success -> Result.success(
                conceptsResponse.value.concepts
                    .filter {
                        (conceptType == null || it.conceptType == conceptType) &&
                            listOf(
                                StatusResponse.Pending,
                                StatusResponse.InProgress,
                                StatusResponse.Ready
                            ).contains(it.status)
                    }
                    .maxByOrNull { it.createdAt }
                    ?.run {
                        ConceptProfile.UserProfile(
                            this.id,
                            this.thumbnailUrl,
                            this.conceptType
                        )
                    }
            )
        }
    }

    private suspend fun prepareFileBody(uri: Uri): RequestBody {
        val file = prepareFileForUpload(uri)
        return file.asRequestBody("image/jpeg".toMediaType())
    }

    /**
     * Decodes the full image, applies its EXIF orientation and limits the longest side to 1024
     * pixels before saving it as a quality-90 JPEG.
     */
    private suspend fun prepareFileForUpload(uri: Uri): File {
        val imageBitmap = context.contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options())
        } ?: throw ImageException("Error loading image")
        val originalWidth = imageBitmap.width
        val originalHeight = imageBitmap.height
        val imageInfo = uri.readImageInfo(context)

        // Orientation comes first, so the scale below applies to the already rotated image.
        val matrix = Matrix().apply { preConcat(imageInfo.exifOrientation.toMatrix()) }

        if (imageBitmap.width > 1024 || imageBitmap.height > 1024) {
            // The scale uses the unrotated size, but max of width and height is the same after a
            // 90-degree turn; for 4000x3000, scale is 1024/4000 = 0.256, giving 1024x768.
            val scale = 1024f / max(imageBitmap.width, imageBitmap.height)
            matrix.postScale(scale, scale)
        }
        // Filtering is on, so the downscale is smoothed rather than nearest-neighbour.
        val newBitmap = Bitmap.createBitmap(
            imageBitmap,
            0,
            0,
            originalWidth,
            originalHeight,
            matrix,
            true
        )

        val fileUri =
            fileHandler.saveBitmap(newBitmap, FileHandler.PhotoQualityCategory.Jpg90)
        val file = fileUri.toFile()
        // Both bitmaps are released only after saveBitmap has written the file.
        imageBitmap.recycle()
        newBitmap.recycle()
        return file
    }

    private fun cancelUploadNotification() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun showUploadNotification() {
        val channelId = context.getString(R.string.notification_channel_id)
        val notificationTitle = context.getString(R.string.notification_title)
        val notificationText = context.getString(R.string.notification_message_upload_images)

        // Tapping the notification opens the app's launch intent, and auto-cancel removes the
        // notification on tap.
        val pendingIntent = DeepLinkHandler.getLaunchPendingIntent(context, null)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notificationTitle)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setTicker(notificationTitle)
            .setContentText(notificationText)
            .setOngoing(false)
        val notification = builder.build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Fails without a network call when no style ids are given.
     */
    suspend fun startAvatarJob(conceptId: String, styleIds: List<String>): Result<Unit> {
        if (styleIds.isEmpty()) {
            return Result.failure(IllegalArgumentException("No pack"))
        }
        // Here apiCall wraps reportRequestId, the reverse of the nesting used in createConcept and
        // fetchConcept.
        val jobResult = networkService.apiCall({
            analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString())
            { id ->
                avatarApi.createJob(id, GenerateJobRequest(conceptId, styleIds))
            }
        }, "createJob")
        return when (jobResult) {
            is NetworkResponse.Error -> Result.failure(jobResult.error)
            is NetworkResponse.Success -> {
                Timber.tag("AvatarCreateUseCase").d("job generated, start watching worker")
                // Create polling work request
                val polingWorkRequest = OneTimeWorkRequest.Builder(AvatarWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.DROP_WORK_REQUEST)
                    .addTag("AvatarWorker")
                    .build()
                WorkManager.getInstance(context).run {
                    // Cancels every WorkManager request of the app, not only those tagged
                    // AvatarWorker, before enqueueing the new poller, so at most this one polling
                    // request is queued from here.
                    cancelAllWork()
                    enqueue(polingWorkRequest)
                }
                Result.success(Unit)
            }
        }
    }

    /**
     * When allowFree is false the user is treated as eligible without asking billing; when it is
     * true, eligibility is the premium status from photoleapBilling.
     */
    suspend fun userEligibleToCreatePack(allowFree: Boolean): Result<Boolean> {
        if (!allowFree) return Result.success(true)

        return photoleapBilling.isPremium()
    }

    companion object {
        /**
         * One fixed id lets cancelUploadNotification remove exactly what showUploadNotification
         * posted, and a second show replaces the first rather than stacking.
         */
        private const val NOTIFICATION_ID = 339
    }
}
