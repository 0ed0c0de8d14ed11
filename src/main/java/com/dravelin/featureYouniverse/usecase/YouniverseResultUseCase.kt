/*
 * Loads generation results and pack metadata from the Youniverse API and keeps them in two
 * in-memory maps keyed by id, then turns them into pack and job models. ensureResults refills
 * either map only when it is empty or a refresh is forced, and getResult and fetchGeneratedJobs
 * call it first so that their lookups find data. fetchGeneratedJobs then lists the jobs and
 * cancels failed jobs whose order id a ready job already uses. It consumes the owned billing pack
 * if a ready job used its order, and maps the final list to job models.
 */
package com.dravelin.featureYouniverse.usecase

import com.google.gson.Gson
import com.dravelin.featureYouniverse.model.JobModel
import com.dravelin.featureYouniverse.model.PackModel
import com.dravelin.featureYouniverse.model.parseConsumableItem
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.GetGenerationJobsResponse
import com.dravelin.libAiNetwork.model.GetPacksResponse
import com.dravelin.libAiNetwork.model.GetResultsResponse
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.apiCall
import com.dravelin.libAiNetwork.youniverse.YouniverseApi
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Cache
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class YouniverseResultUseCase @Inject constructor(
    private val api: YouniverseApi,
    private val gson: Gson,
    private val billing: PhotoleapBilling,
    @Named private val cache: Cache,
    runningWorkUseCase: RunningWorkUseCase,
    private val serverAnalytics: ServerAnalytics,
    private val youniverseAnalytics: YouniverseAnalytics
) {
    /**
     * Pack metadata keyed by pack id; the whole map is replaced only by a successful fetchPacks,
     * so a failed fetch keeps the old entries.
     */
    private var packs = mapOf<String, GetPacksResponse.Pack>()
    /**
     * Completed jobs keyed by jobId; with duplicate ids, associateBy keeps the last job in the
     * response.
     */
    private var completedJobs = mapOf<String, GetResultsResponse.CompletedJob>()
    private val runningWorkFlow = runningWorkUseCase.runningWork

    suspend fun fetchPacks(forceInvalidationCache: Boolean = false) : NetworkResponse<*> {
        // A forced refresh is sent to the API as the string "true"; otherwise null is passed.
        val invalidateCache = if (forceInvalidationCache) "true" else null

        return apiCall("getPacks") {
            api.getPacks(invalidateCache)
        }.also { response ->
            if (response is NetworkResponse.Success) {
                Timber.tag("YouniverseResultUseCase").d("fetchPacks: ${response.data}")
                // The cast assumes a successful getPacks call carries a GetPacksResponse; any
                // other payload type throws ClassCastException here.
                packs = (response.data as GetPacksResponse).packs.associateBy { it.id }
            }
        }
    }

    suspend fun fetchResults(forceInvalidationCache: Boolean = false) : NetworkResponse<*> {
        val invalidateCache = if (forceInvalidationCache) "true" else null

        return apiCall("getYouniverseResult") {
            api.getYouniverseResult(invalidateCache)
        }.also { response ->
            if (response is NetworkResponse.Success) {
                completedJobs = (response.data as GetResultsResponse).jobs.associateBy { it.jobId }
            }
        }
    }

    /** Get the complete work from the completed Job with the provided jobId.
     */
    suspend fun getResult(jobId: String): Result<List<PackModel>> {
        // Loads any missing packs or completed jobs first, so that both lookups below can succeed.
        val resultResponse = ensureResults()
        if (resultResponse is NetworkResponse.Error) {
            return Result.failure(resultResponse.error)
        }

        return try {
            val job = completedJobs[jobId]
            // An unknown jobId or a job with null packs throws here; the catch below turns that
            // into a failed Result.
            val resultMap = job?.packs ?: throw NullPointerException("Result list null")

            Result.success(resultMap.map { pack ->
                val packId = pack.packId
                val cachedPack = packId.let { packs[it] }
                // A pack id missing from the packs map gives an empty title rather than a failure.
                val title = cachedPack?.localizedTitle?.text ?: ""
                val result = pack.results.map { it.imageUrl }
                // Only the pack's first category is matched against the lowercased enum names. For
                // example, a first category "standard" matches Standard, and no categories or no
                // match also falls back to Standard.
                PackModel(
                    title = title,
                    images = result,
                    packType = AvatarPack.PackType.values().firstOrNull { type ->
                        type.name.lowercase() ==  cachedPack?.categories?.firstOrNull()
                    } ?: AvatarPack.PackType.Standard
                )
            })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Cancels failed jobs whose order is already used by a ready job and, if any were cancelled,
     * fetches the updated job list.
     */
    private suspend fun cancelJobsIfNeeded(jobs: List<GetGenerationJobResponse>): Result<List<GetGenerationJobResponse>> {
        // Ready jobs with no consumable JSON add a null order id, but the filter below never
        // matches a null.
        val failedJobs = jobs.filter { it.status == StatusResponse.Failed }
        val readyItemsId = jobs.filter { it.status == StatusResponse.Ready }
            .map { job -> job.consumableJson?.let { parseConsumableItem(it, gson) }?.getOrderId() }

        val jobsToCancel = failedJobs.filter {
            val jobId = it.consumableJson?.let { json -> parseConsumableItem(json, gson) }?.getOrderId()
            // A failed job without an order id matches no ready job.
            jobId != null && readyItemsId.firstOrNull { readyId -> readyId == jobId } != null
        }

        // With nothing to cancel, the input list is returned unchanged and no network call is
        // made.
        if(jobsToCancel.isEmpty()) return Result.success(jobs)

        var lastException: Throwable? = null
        // Every matching job is cancelled even after an error, and only the last error is kept.
        jobsToCancel.forEach { job ->
            val cancelJobResult = apiCall("cancelJob") {
                api.cancelJob(job)
            }
            if(cancelJobResult is NetworkResponse.Error) {
                lastException = cancelJobResult.error
            }
        }

        // Any failed cancel ends with that failure and skips the refetch.
        lastException?.let { return Result.failure(it) }

        // Refetches the job list so that the returned list shows the cancellations.
        val jobsUpdatedResult = apiCall("getGeneratedJobs") {
            api.getGeneratedJobs()
        }

        return when(jobsUpdatedResult) {
            is NetworkResponse.Error -> Result.failure(jobsUpdatedResult.error)
            is NetworkResponse.Success ->
                Result.success((jobsUpdatedResult.data as GetGenerationJobsResponse).jobs)
        }
    }

    /** Fetch previously generated images information.
     * It makes sure both generated work as cached information is available
     */
    suspend fun ensureResults(forceInvalidationCache: Boolean = false): NetworkResponse<*> {
        // When packs and completed jobs are already loaded and no refresh is forced, this returns
        // success with no network call.
        if (packs.isNotEmpty() && completedJobs.isNotEmpty() && !forceInvalidationCache)
            return NetworkResponse.Success(Unit)

        var result: NetworkResponse<*> = NetworkResponse.Success(Unit)
        // Both fetches run concurrently on the IO dispatcher, and each writes result only when it
        // fails. If both fail, the one that finishes last decides the returned error.
        withContext(Dispatchers.IO) {
            val packsDeferred = async {
                if (packs.isEmpty() || forceInvalidationCache) {
                    fetchPacks(forceInvalidationCache).takeIf { it is NetworkResponse.Error }
                        ?.apply {
                            result = this
                        }
                }
            }

            val completedJobs = async {
                if (completedJobs.isEmpty() || forceInvalidationCache) {
                    fetchResults(forceInvalidationCache).takeIf { it is NetworkResponse.Error }
                        ?.apply {
                            result = this
                        }
                }
            }
            // Both tasks are awaited before result is read, so no write to it is missed.
            packsDeferred.await()
            completedJobs.await()
        }
        return result
    }

    /**
     * Fetches the list of generated jobs and maps them to job models.
     */
    suspend fun fetchGeneratedJobs(forceInvalidationCache: Boolean = false): Result<List<JobModel>> {
        // Packs and completed jobs are loaded before the job list, and the same force flag applies
        // to both.
        val ensureResultResult = ensureResults(forceInvalidationCache)
        if (ensureResultResult is NetworkResponse.Error) {
            return Result.failure(ensureResultResult.error)
        }

        val invalidateCache = if (forceInvalidationCache) "true" else null

        val generatingJobs = apiCall("getGeneratedJobs") {
            api.getGeneratedJobs(invalidateCache)
        }

        val jobs = when (generatingJobs) {
            is NetworkResponse.Error -> return Result.failure(generatingJobs.error)
            is NetworkResponse.Success -> (generatingJobs.data as GetGenerationJobsResponse).jobs
        }

        // Cancellation runs before the billing check, so the consume decision sees the refetched
        // list.
        val cancelJobResult = cancelJobsIfNeeded(jobs)
        if(cancelJobResult.isFailure) {
            // A failed Result always carries an exception, so this fallback message is only a
            // safeguard.
            val exception = cancelJobResult.exceptionOrNull() ?: Exception("Error while cancelling jobs")
            return Result.failure(exception)
        }

        val cancelledJobs = cancelJobResult.getOrThrow()

        // Billing errors here are logged, not returned, so they never fail the job listing.
        maybeMarkConsumable(cancelledJobs)

        // toJobModel gets this use case and runs inside a scope that finishes only when any
        // coroutines it starts have finished.
        val result = coroutineScope {
            cancelledJobs.toJobModel(this@YouniverseResultUseCase)
        }
        return Result.success(result)
    }

    suspend fun hasPurchase(): Boolean {
        // A failed billing check counts as having no purchase.
        return billing.hasPurchase().getOrNull() ?: false
    }

    /** Consumes the owned pack once a ready job uses its order. */
    private suspend fun maybeMarkConsumable(jobs: List<GetGenerationJobResponse>) {
        // With no owned pack, or a failed lookup, nothing is consumed.
        val pack = billing.getOwnedPack().getOrNull()?: return

        val readyItems = jobs.filter { it.status == StatusResponse.Ready }
            .mapNotNull { job -> job.consumableJson?.let { parseConsumableItem(it, gson) } }

        // The pack is consumed only when a ready job's order id equals the owned pack's orderId;
        // otherwise the method returns.
        val userUsedItem = readyItems.firstOrNull{ it.getOrderId() == pack.orderId } ?: return

        // A consume failure is only logged, and the caller never sees it.
        billing.consume(pack).also {
            if(it.isFailure) {
                Timber.tag("YouniverseResultUseCase").e("failed to consume:${userUsedItem}")
            } else {
                Timber.tag("YouniverseResultUseCase").d("pack was consumed:${userUsedItem}")
            }
        }
    }

    companion object
}
