/*
 * Turns people's photos into a server-side avatar generation job, then starts a background worker
 * to follow that job. uploadAndCreate is the entry point. It uploads each individual's images as a
 * concept, or reuses concept IDs it was given. It shows an upload notification while doing this
 * and cancels it on failure or when uploading ends. It then picks a path by AvatarMode:
 * createAvatars pays with the owned pack's purchase token, and createSpecialAvatars picks packs by
 * concept type. Both paths end in createJob, which generates the job, cancels any replaced job and
 * enqueues YouniverseWorker with the new job ID.
 */
package com.dravelin.featureYouniverse.usecase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.net.toFile
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import com.google.gson.Gson
import com.dravelin.common.utils.media.getImageInfo
import com.dravelin.common.utils.media.models.ImageException
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.model.ConsumableItem
import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.featureYouniverse.polling.YouniverseWorker
import com.dravelin.featureYouniverse.ui.preview.ConceptProfileRepository
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.youniverse.YouniverseApi
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Base64
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import om.dravelin.featureYouniverse.ConceptParamsProvider
import timber.log.Timber

/**
 * Holds no mutable state of its own; every call works only through the injected services and the
 * application context.
 */
class YouniverseCreateUseCase @Inject constructor(
    @ApplicationContext val context: Context,
    private val photoleapBilling: PhotoleapBilling,
    private val offerRepository: GmsOfferRepository,
    private val youniverseApi: YouniverseApi,
    private val uuidProvider: UUIDProvider,
    private val fileHandler: FileHandler,
    private val gson: Gson,
    private val analytics: ServerAnalytics,
    private val youniverseAnalytics: YouniverseAnalytics,
    private val conceptParamsProvider: ConceptParamsProvider,
    private val conceptProfileRepository: ConceptProfileRepository,
    private val authInfo: AuthInfo,
    private val featureFlags: FeatureFlags
) {

    /**
     * Returns the billing result unchanged; the flag only picks which eligibility check runs.
     */
    suspend fun userEligibleToCreatePack(useSubscriptionOffer: Boolean): Result<Boolean> {
        return if (useSubscriptionOffer) {
            photoleapBilling.checkSubscriptionEligibility()
        } else {
            photoleapBilling.checkPurchaseEligibility()
        }
    }

    /**
     * Stops at the first concept upload that fails; concepts already created for earlier
     * individuals are not removed. With a non-empty existingConceptIds, no upload and no
     * notification happen.
     */
    suspend fun uploadAndCreate(
        individuals: List<Individual>,
        jobToCancel: String?,
        avatarMode: AvatarMode,
        existingConceptIds: List<String>?,
    ): Result<Unit> {
        Timber.tag("YouniverseCreateUseCase")
            .d("upload and create avatar\tindividuals:$individuals\tjobToCancel:$jobToCancel")
        // Set only on the upload path, so special modes use the gender of whoever was uploaded
        // first after reordering; otherwise the first element of individuals as given is used.
        var firstIndividual: Individual? = null
        val conceptIds = if (existingConceptIds.isNullOrEmpty()) {
            // The channel has to exist before notify below, or the notification is not shown on
            // Android 8 and later.
            createNotificationChannel2()
            val title = context.getString(R.string.notification_title)
            val notificationBuilder = NotificationCompat.Builder(
                context,
                context.getString(R.string.notification_channel_id)
            )
                .setSmallIcon(com.photoleap.dravelin.common.R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentIntent(DeepLinkHandler.intentFor(context, null))
                .setAutoCancel(true)
                .setTicker(title)
                .setContentText(context.getString(R.string.notification_message_upload_images))
                .setOngoing(false)
            val manager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The fixed ID lets cancelUploadNotification remove this exact notification later.
            manager.notify(YOUNIVERSE_UPLOAD_NOTIFICATION_ID, notificationBuilder.build())

            // A woman or person followed by a man: upload the man first
            val individualsExceptWoman =
                individuals.size == 2 &&
                        (individuals[0].gender == ConceptType.WOMAN || individuals[0].gender == ConceptType.PERSON) &&
                        individuals[1].gender == ConceptType.MAN
            // Only a two-person list is reordered: [WOMAN, MAN] becomes [MAN, WOMAN], while [MAN,
            // WOMAN] or [MAN, MAN] stays as is.
            val sortedIndividuals = when (individualsExceptWoman) {
                true -> individuals.reversed()
                else -> individuals
            }
            firstIndividual = sortedIndividuals.firstOrNull()
            // Each suspend call inside map runs one after another, so conceptIds keeps the order
            // of sortedIndividuals.
            val conceptIds = sortedIndividuals.map { individual ->
                val response = withContext(Dispatchers.IO) {
                    // Every image is decoded, reoriented, downscaled and written to a temp JPEG by
                    // prepareFilePart before the request is built.
                    apiCall("createConcepts") {
                        youniverseApi.createConcepts(
                            individual.images.map { prepareFilePart(it) },
                            individual.gender
                        )
                    }
                }
                val conceptId = when (response) {
                    is NetworkResponse.Success -> response.value.id
                    is NetworkResponse.Error -> {
                        cancelUploadNotification()
                        // map is inline, so this return leaves uploadAndCreate itself and skips
                        // the remaining individuals.
                        return Result.failure(response.error)
                    }
                }
                // The randomly chosen image is used only for the concept profile below.
                val image = individual.images.random()
                // Profiles are saved only for the three special modes, and only while the
                // ConceptProfiles flag is on.
                if (avatarMode in listOf(
                        AvatarMode.Christmas,
                        AvatarMode.Sitcom,
                        AvatarMode.School
                    ) &&
                    featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.ConceptProfiles)
                ) {
                    // With no current user ID, the profile is skipped without any error.
                    authInfo.currentUserId()?.let {
                        conceptProfileRepository
                            .saveConceptProfile(
                                it,
                                conceptId,
                                image,
                                individual.gender
                            )
                    }
                }
                Timber.tag("YouniverseCreateUseCase").d("finished to upload images")
                // The lambda's last value becomes this individual's element in conceptIds.
                conceptId
            }
            // Runs once all individuals are uploaded.
            cancelUploadNotification()
            conceptIds
        } else {
            existingConceptIds
        }
        // Special modes use only the first concept ID; any further IDs are ignored on those paths.
        val result = when (avatarMode) {
            // The pack query is the enum name lowercased, for example Christmas gives "christmas".
            AvatarMode.Sitcom, AvatarMode.Christmas -> createSpecialAvatars(
                conceptIds.first(),
                listOf(avatarMode.name.lowercase()),
                (firstIndividual ?: individuals.first()).gender,
                jobToCancel = jobToCancel
            )

            // School uses a fixed query instead of its lowercased name.
            AvatarMode.School -> createSpecialAvatars(
                conceptIds.first(),
                listOf("highschool"),
                (firstIndividual ?: individuals.first()).gender,
                jobToCancel
            )

            else -> createAvatars(conceptIds, jobToCancel = jobToCancel)
        }

        return result
    }

    private fun cancelUploadNotification() {
        val manager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(YOUNIVERSE_UPLOAD_NOTIFICATION_ID)
    }

    /**
     * Builds encodedParams from the owned pack: a ConsumableItem holding the purchase token is
     * turned into JSON, then UTF-8 bytes, then a Base64 string. If the owned pack can't be
     * fetched, the upload notification is cancelled and the failure is returned.
     */
    suspend fun createAvatars(
        conceptIds: List<String>,
        jobToCancel: String?,
    ): Result<Unit> {
        Timber.tag("YouniverseCreateUseCase").d("create avatars for:${conceptIds.joinToString(",")}")
        val result = photoleapBilling.fetchOwnedPack()
        val packType = result.getOrElse {
            cancelUploadNotification()
            return Result.failure(it)
        }
        // The offer code is nullable and is passed to the server as is.
        val offerCode = offerRepository.getOfferCode(packType.productId)

        val consumableItem = ConsumableItem(packType.purchaseToken)
        val jsonString = gson.toJson(consumableItem).toByteArray(Charsets.UTF_8)
        // java.util.Base64's basic encoder, so the output uses '+' and '/' and keeps '=' padding.
        val dbConsumedItem = Base64.getEncoder().encodeToString(jsonString)

        return createJob(
            conceptIds = conceptIds,
            offerCode = offerCode,
            encodedParams = dbConsumedItem,
            packIds = null,
            jobToCancel = jobToCancel
        )
    }

    /**
     * Runs on every upload and special request. Re-registering an existing channel ID only updates
     * its name and description, not its importance.
     */
    fun createNotificationChannel2() {
        val name = context.getString(R.string.notification_channel_id)
        val description = context.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // The first argument, read from the channel-ID string, is the channel's ID; the same
        // string is used when building notifications.
        val channel = NotificationChannel(
            name,
            context.getString(R.string.notification_channel_name),
            importance
        )
        channel.description = description

        val notificationManager = context.getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Runs three steps in order: generate the job, cancel the old job, then enqueue the worker. If
     * generation fails, the old job keeps running. A failed cancel is only logged, so success is
     * still returned.
     */
    suspend fun createJob(
        conceptIds: List<String>,
        offerCode: Int?,
        encodedParams: String,
        packIds: List<String>?,
        jobToCancel: String?,
    ): Result<Unit> {
        val response = withContext(Dispatchers.IO) {
            apiCall("generateJob") {
                youniverseApi.generateJob(
                    conceptIds, offerCode,
                    encodedParams, packIds
                )
            }
        }

        val jobId = when (response) {
            is NetworkResponse.Success -> response.value.jobId
            is NetworkResponse.Error -> return Result.failure(response.error)
        }

        Timber.tag("YouniverseCreateUseCase")
            .d("job generated, start watching worker")

        // The old job is cancelled only after the new job exists, so a failed generation never
        // leaves the user with no job.
        jobToCancel?.let { cancelJob(jobToCancel) }
        createWorker(jobId = jobId)

        return Result.success(Unit)
    }

    /**
     * Puts the job ID into the worker's input under JOB_ID_KEY. No unique work name is used, so
     * each call enqueues a separate worker.
     */
    private fun createWorker(jobId: String) {
        val data = Data.Builder()
            .putString(JOB_ID_KEY, jobId)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<YouniverseWorker>()
            .setInputData(data)
            .build()

        WorkManagerImpl.getInstance(context).enqueue(listOf(workRequest))
    }

    /**
     * Resolves the concept type from the argument, or by looking it up in the server's concept
     * list. It then keeps the packs from the query that support that type, preferring ones no
     * existing job already uses. A failure to list jobs is tolerated, but a failure to fetch
     * concepts or packs is returned.
     */
    suspend fun createSpecialAvatars(
        conceptId: String,
        packQuery: List<String>,
        type: ConceptType?,
        jobToCancel: String?,
    ): Result<Unit> {
        Timber.tag("YouniverseCreateUseCase").d("createSpacialAvatars for:$conceptId")
        createNotificationChannel2()
        // The lookup runs only when no type was passed.
        val conceptType = type ?: run {
            val response = withContext(Dispatchers.IO) {
                apiCall("getConcepts") { youniverseApi.getConcepts() }
            }
            when (response) {
                is NetworkResponse.Success -> {
                    val concept = response.value.find { it.id == conceptId }?.type
                    concept
                }

                is NetworkResponse.Error -> return Result.failure(response.error)
            }
        }

        // Also reached when the concept exists but has no type.
        if (conceptType == null) {
            Timber.tag("YouniverseCreateUseCase").d("$conceptId not found")
            return Result.failure(AiNetworkError.ConceptNotFound)
        }

        val networkPacks = withContext(Dispatchers.IO) {
            apiCall("getPacks") { youniverseApi.getPacks(packQuery) }
        }

        val packsResponse = when (networkPacks) {
            is NetworkResponse.Success -> networkPacks.value.packs
            is NetworkResponse.Error -> return Result.failure(networkPacks.error)
        }

        val response = withContext(Dispatchers.IO) {
            apiCall("getGenerationJobs") { youniverseApi.getGenerationJobs() }
        }
        // An error becomes null, which the filter below treats as "no existing jobs", so every
        // matching pack counts as new.
        val jobs = when (response) {
            is NetworkResponse.Success -> response.value.jobs
            is NetworkResponse.Error -> null
        }

        // For example, packs A (MAN), B (WOMAN) and C (MAN, WOMAN) with type MAN give [A, C].
        val packIds = packsResponse.filter { it.conceptTypes.contains(conceptType) }.map { it.id }
        if (packIds.isEmpty()) {
            val exception =
                IllegalStateException("No matching pack for $conceptType\tconceptId:$conceptId")
            return Result.failure(exception)
        }

        // Prefer packs no existing job uses; fall back to all matching packs
        val newPacks = packIds.filter { packId ->
            jobs?.all { !it.packIds.contains(packId) } ?: true
        }.ifEmpty { packIds }
        // For example, with matching packs [A, C] and an existing job using A, the job is created
        // with [C]. If jobs already use both, all of [A, C] are sent again. No offer code and
        // empty params are sent on this path.
        return createJob(listOf(conceptId), null, "", newPacks, jobToCancel)
    }

    /**
     * Never throws for a server error; the outcome is only logged.
     */
    suspend fun cancelJob(jobToCancel: String) {
        val networkJob = withContext(Dispatchers.IO) {
            apiCall("cancelJob") { youniverseApi.cancelJob(jobToCancel) }
        }
        when (networkJob) {
            is NetworkResponse.Error -> {
                Timber.tag("YouniverseCreateUseCase")
                    .e(networkJob.error, "failed to cancel job: $jobToCancel")
            }

            is NetworkResponse.Success -> {
                Timber.tag("YouniverseCreateUseCase").d("job cancelled: $jobToCancel")
            }
        }
    }

    /**
     * Throws ImageException if the image can't be decoded; use closes the stream either way.
     */
    private suspend fun prepareFilePart(uri: Uri): MultipartBody.Part {
        val stream = context.contentResolver.openInputStream(uri)
        val bitmap = stream.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options())
                ?: throw ImageException("Error loading image")
        }

        val width = bitmap.width
        val height = bitmap.height
        val imagePropertiesResult = getImageInfo(uri, context)
        val matrix = Matrix()
        val orientation = imagePropertiesResult.orientation
        val matrixImage = orientation.toMatrix()

        // The orientation matrix comes first; the scaling below is added after it with postScale.
        matrix.preConcat(matrixImage)

        // Downscale so that the longer side is at most 1024 pixels
        val isSqrt = bitmap.width > 1024 || bitmap.height > 1024
        if (isSqrt) {
            // For example, 4000x3000 gives 1024/4000 = 0.256, which yields 1024x768; images of
            // 1024 pixels or less per side keep their size.
            val scale = 1024.0f / max(bitmap.width, bitmap.height)
            matrix.postScale(scale, scale)
        }

        // The full source rectangle is transformed; filtering is on to smooth the downscaled
        // pixels.
        val newBitmap =
            Bitmap.createBitmap(
                bitmap, 0, 0,
                width, height, matrix, true
            )

        // toFile only accepts file-scheme URIs, so saveBitmap's result has to be a file URI.
        val tmpFileResult = fileHandler
            .saveBitmap(
                newBitmap, FileHandler.PhotoQualityCategory.Jpg90
            )
        val tempFile = tmpFileResult.toFile()
        // The pixels are already written to the temp file, which is all the request body reads.
        bitmap.recycle()
        newBitmap.recycle()

        val payload = tempFile.asRequestBody("image/jpeg".toMediaType())
        // Every part uses the form field "images" and is named after its temp file.
        return MultipartBody.Part.createFormData("images", tempFile.name, payload)
    }

    companion object {
        /**
         * Shared by notify and cancel, so both have to use this same value.
         */
        private const val YOUNIVERSE_UPLOAD_NOTIFICATION_ID = 339
        /**
         * The worker input key under which createWorker stores the job ID.
         */
        private const val JOB_ID_KEY = "JOB_ID"
    }
}
