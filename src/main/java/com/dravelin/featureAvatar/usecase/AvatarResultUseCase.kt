/*
 * Loads the user's generated avatar jobs from two server sources and merges them into one ordered
 * list of JobModel items. fetchJobsComposite runs the bundle path and the inference path at the
 * same time on the IO dispatcher, fails if either fails, and renumbers the merged list. The bundle
 * path first fills the shared packs and results maps through ensureResults, then fetches
 * generation jobs. It cancels failed jobs that share an order id with a ready job, consumes the
 * owned billing pack when a ready job carries its order id, and resolves each ready job's images
 * against those maps. The inference path turns each inference into one pack model, indexed in
 * reversed server order.
 */
package com.dravelin.featureAvatar.usecase

import com.google.gson.Gson
import com.dravelin.featureAvatar.model.JobModel
import com.dravelin.featureAvatar.model.decodeConsumableItem
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.libAiNetwork.avatar.AvatarApi
import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.model.BundlesGetPacksResponse
import com.dravelin.libAiNetwork.model.GetBundleResultsResponse
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Cache
import timber.log.Timber
import javax.inject.Inject

/**
 * Handles requests for list of completed results.
 * There could be two flavors of such results:
 * 1. Bundle based result :
 * Points to bundle pack that contain metadata on particular tag/style we want to describe.
 * A list of such packs are cached from the network layer, and then generated images can be
 * interpreted in a meaningful way.
 * 2. Inference :
 * Simple multiple job/multiple image result format.
 */
class AvatarResultUseCase @Inject constructor(
    internal val bundlesAvatarApi: BundlesAvatarApi,
    internal val avatarApi: AvatarApi,
    private val gson: Gson,
    private val photoleapBilling: PhotoleapBilling,
    internal val cache: Cache,
    runningWorkUseCase: RunningWorkUseCase,
    private val dispatchers: InjectedDispatchers,
    internal val analytics: ServerAnalytics,
    internal val avatarAnalytics: AvatarAnalytics,
    private val networkService: NetworkResponseService
) {
    // List of packs {pack_id : pack}
    internal var packs = mapOf<String, BundlesGetPacksResponse.Pack>()

    // List of packs to results {job_id : [completed_image_1, completed_image_2, ..., completed_image_12]}
    internal var results = mapOf<String, GetBundleResultsResponse.CompletedJob>()

    val runningWorkFlow = runningWorkUseCase.actions

    /**
     * @param forceReload if true, will fetch result, ignoring cache.
     */
    suspend fun fetchGeneratedBundleJobs(forceReload: Boolean): Result<List<JobModel.BundleJobModel>> {
        // Packs and results must load before jobs are requested, because toJobModel calls
        // getResult, which reads these maps; an error here returns before the jobs call is made.
        val fetchResults = ensureResults(forceReload)
        val resultWrapper = if (fetchResults is NetworkResponse.Error) {
            return Result.failure(fetchResults.error)
        } else {
            // forceReload becomes a non-null cache key only when true; the same conversion is
            // repeated in each fetch below.
            val cacheKey = if (forceReload) "true" else null
            networkService.apiCall({ fetchGeneratedBundleJobsResponse(this, cacheKey) }, "getGeneratedJobs")
        }
        val models = when (resultWrapper) {
            is NetworkResponse.Error -> return Result.failure(resultWrapper.error)
            is NetworkResponse.Success -> resultWrapper.value.jobs
        }
        // When jobs were cancelled, cancelJobIfNeeded returns a freshly fetched list, so the steps
        // below use its value rather than models.
        val cancelResult = cancelJobIfNeeded(models)
        if (cancelResult.isFailure) return Result.failure(
            cancelResult.exceptionOrNull()
                ?: Exception("Error while cancelling jobs")
        )
        // A failure already returned above, so the empty-list fallback only applies if a success
        // carried null.
        val resultModels = cancelResult.getOrNull() ?: emptyList()
        // The outcome of consumption does not change the returned result; a failed consume is only
        // logged.
        maybeMarkConsumable(resultModels)

        return toJobModel(resultModels)
    }

    internal suspend fun fetchInferences(forceReload: Boolean): Result<List<JobModel.PackJobModel>> {
        val cacheKey = if (forceReload) "true" else null
        val inferencesWrapper = networkService.apiCall({ fetchInferencesResponse(this, cacheKey) }, "getGeneratedJobs")
        val models = when (inferencesWrapper) {
            is NetworkResponse.Error -> return Result.failure(inferencesWrapper.error)
            is NetworkResponse.Success -> inferencesWrapper.value.inferences
        }
        // Reversing before indexing puts the last inference the server returned at order 0; for a
        // server list [A, B, C], C gets 0, B gets 1 and A gets 2.
        val packs = models.asReversed().mapIndexed { index, model ->
            val photos = model.results.mapNotNull { it.resultUrl }
            // Each inference is expected to have at least one result, since first() throws on an
            // empty list; the pack id comes from the last result.
            val categoryName = model.results.first().conceptId
            val packId = model.results.lastOrNull()?.packId
            val pack = JobModel.PackJobModel.PackModel(photos, packId)
            // In progress if any result is pending or running, failed only if every result failed;
            // results [Ready, Failed] give neither flag.
            val isInProgress = model.results.any { it.status == StatusResponse.InProgress || it.status == StatusResponse.Pending }
            val isFailed = model.results.all { it.status == StatusResponse.Failed }
            JobModel.PackJobModel(categoryName, index, listOf(pack), isInProgress, isFailed)
        }
        return Result.success(packs)
    }

    /**
     * Both fetches start together and both are awaited before either result is checked, so when
     * both fail the bundle error is the one returned.
     */
    suspend fun fetchJobsComposite(forceReload: Boolean): Result<List<JobModel>> = withContext(dispatchers.ioDispatcher) {
        val jobsAsync = async { fetchGeneratedBundleJobs(forceReload) }
        val v2JobsAsync = async { fetchInferences(forceReload) }
        val bundleJobsResult = jobsAsync.await()
        val v2JobsResult = v2JobsAsync.await()
        val bundleJobs = bundleJobsResult.getOrElse { return@withContext Result.failure(it) }
        val v2Jobs = v2JobsResult.getOrElse { return@withContext Result.failure(it) }
        // Bundle jobs come first, then inference jobs, and each gets its position in the merged
        // list as its order; with 2 bundle jobs and 3 inference jobs, the inference orders 0, 1, 2
        // become 2, 3, 4.
        val composite = bundleJobs + v2Jobs
        // Update orders to match the new list.
        val updatedJobs = composite.mapIndexed { index, jobModel ->
            when (jobModel) {
                is JobModel.BundleJobModel -> {
                    JobModel.BundleJobModel(jobModel.jobId, jobModel.conceptId, index, jobModel.packs, jobModel.isInProgress, jobModel.isFailed)
                }
                is JobModel.PackJobModel -> {
                    JobModel.PackJobModel(jobModel.conceptId, index, jobModel.packs, jobModel.isInProgress, jobModel.isFailed)
                }
            }
        }
        Result.success(updatedJobs)
    }

    private suspend fun ensureResults(forceReload: Boolean): NetworkResponse<*> {
        // The cache counts as loaded once packs and results are both non-empty. An empty list
        // from the server therefore triggers both fetches again on every call.
        if (packs.isNotEmpty() && results.isNotEmpty() && !forceReload)
            return NetworkResponse.Success(Unit)

        // Starts as success and is overwritten by whichever fetch fails; if both fail, the error
        // written last is returned.
        var response: NetworkResponse<*> = NetworkResponse.Success(Unit)
        // The two async blocks run in parallel, and withContext returns only after both have been
        // awaited.
        withContext(Dispatchers.IO) {
            val fetchPacks = async {
                val packsResponse = fetchBundlePacks(forceReload)
                if (packsResponse is NetworkResponse.Error) {
                    response = packsResponse
                }
            }
            val fetchResults = async {
                val resultsResponse = fetchBundleResults(forceReload)
                if (resultsResponse is NetworkResponse.Error) {
                    response = resultsResponse
                }
            }

            fetchPacks.await()
            fetchResults.await()
        }
        return response
    }

    private suspend fun fetchBundlePacks(forceReload: Boolean): NetworkResponse<*> {
        val cacheKey = if (forceReload) "true" else null
        val fetchPacksWrapper = networkService.apiCall({
            // The request key passed to the API comes from reportRequestId, which is tagged with
            // "ai_avatars" and the current flow id.
            analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString()) { requestKey ->
                bundlesAvatarApi.getBundlePacks(requestKey, null, false, cacheKey)
            }
        }, "getPacks")

        if (fetchPacksWrapper is NetworkResponse.Success) {
            val value = fetchPacksWrapper.value
            Timber.tag(TAG).d("fetchPacks: $value")
            // The map is replaced as a whole, and only on success, so an error keeps the
            // previously loaded packs; with duplicate pack ids the last pack wins.
            packs = value.packs.associateBy { pack -> pack.packId }
        }
        return fetchPacksWrapper
    }

    private suspend fun fetchBundleResults(forceReload: Boolean): NetworkResponse<*> {
        val cacheKey = if (forceReload) "true" else null
        val response = networkService.apiCall({ fetchBundleResultsResponse(this, cacheKey) }, "getResults")

        if (response is NetworkResponse.Success) {
            val value = response.value
            // Keyed by job id, replaced only on success, with the last entry winning for duplicate
            // ids, as for packs.
            results = value.jobs.associateBy { completedJob -> completedJob.jobId }
        }
        return response
    }

    private suspend fun maybeMarkConsumable(models: List<GetGenerationJobResponse>) {
        // Nothing is consumed when the user owns no pack or the lookup fails.
        val pack = photoleapBilling.getUserOwnedPack().getOrNull() ?: return
        val ready = models.filter { it.status == StatusResponse.Ready }
        val consumable = ready.mapNotNull { it.consumableId?.decodeConsumableItem(gson) }
        // Only the first ready consumable whose order id matches the owned pack counts, so
        // consumeOwnedPack runs at most once per call.
        val toConsume = consumable.firstOrNull { it.orderId == pack.orderId }
        toConsume ?: return

        val consumeResult = photoleapBilling.consumeOwnedPack(pack)
        consumeResult.onFailure { Timber.tag(TAG).e("failed to consume:$toConsume") }
        consumeResult.onSuccess { Timber.tag(TAG).d("pack was consumed:$toConsume") }
    }

    private suspend fun cancelJobIfNeeded(models: List<GetGenerationJobResponse>): Result<List<GetGenerationJobResponse>> {
        val failed = models.filter { it.status == StatusResponse.Failed }
        val ready = models.filter { it.status == StatusResponse.Ready }
        // Ready jobs without a consumable add null here; failed jobs without an order id are
        // excluded below, so a null never produces a match.
        val readyOrderIds = ready.map { it.consumableId?.decodeConsumableItem(gson)?.orderId }
        // A failed job is cancelled only if some ready job has the same order id, for example a
        // failed and a ready job that both carry order "X".
        val toCancel = failed.filter {
            val orderId = it.consumableId?.decodeConsumableItem(gson)?.orderId ?: return@filter false
            readyOrderIds.contains(orderId)
        }
        if (toCancel.isEmpty()) return Result.success(models)

        var cachedError: Throwable? = null
        // Every cancel is attempted even after one fails; only the last error is kept and
        // returned.
        toCancel.forEach { model ->
            val cancelResponse = networkService.apiCall(
                {
                    analytics.reportRequestId("ai_avatars", avatarAnalytics.flowId.toString()) { requestKey ->
                        bundlesAvatarApi.cancelGenerationJob(requestKey, model.jobId)
                    }
                },
                "cancelJob"
            )
            if (cancelResponse is NetworkResponse.Error) {
                cachedError = cancelResponse.error
            }
        }
        cachedError?.let { return Result.failure(it) }

        // After cancelling, the job list is fetched again with a null cache key, so the returned
        // list reflects the cancellations.
        val newJobs = networkService.apiCall(
            { fetchGeneratedBundleJobsResponse(this, null) },
            "getGeneratedJobs"
        )
        return when (newJobs) {
            is NetworkResponse.Error -> Result.failure(newJobs.error)
            is NetworkResponse.Success -> Result.success(newJobs.value.jobs)
        }
    }

    // Builds the bundle job models, with the pack results of each ready job.
    private suspend fun toJobModel(
        models: List<GetGenerationJobResponse>
    ): Result<List<JobModel.BundleJobModel>> = coroutineScope {
        // The order of each model is its position in the server's job list.
        val jobModels = models.mapIndexed { index, model ->
            val packModels = if (model.status == StatusResponse.Ready) {
                // One failed result lookup aborts the whole list, returning that failure from
                // coroutineScope.
                getResult(model.jobId).getOrElse { return@coroutineScope Result.failure(it) }
            } else {
                emptyList()
            }
            val isInProgress = model.status == StatusResponse.InProgress || model.status == StatusResponse.Pending
            val isFailed = model.status == StatusResponse.Failed
            // Each job is expected to have at least one concept id, since first() throws
            // otherwise.
            JobModel.BundleJobModel(model.jobId, model.conceptIds.first(), index, packModels, isInProgress, isFailed)
        }
        Result.success(jobModels)
    }

    /**
     * Returns the pack models of the completed job with the given id.
     */
    private suspend fun getResult(
        jobId: String
    ): Result<List<JobModel.BundleJobModel.PackModel>> {
        // Reuses the loaded packs and results unless either is still empty.
        val request = ensureResults(forceReload = false)
        if (request is NetworkResponse.Error) return Result.failure(request.error)
        return try {
            val localResults =
                results[jobId]?.packs ?: throw NullPointerException("Result list null")
            val packModels = localResults.map { completed ->
                val pack = completed.packId.let { packs[it] }
                // The title falls back to an empty string when the pack id is not in packs or has
                // no English title.
                val name = pack?.localizedTitle?.en ?: ""
                val images = completed.results.map { it.imageUrl }
                // An empty category list makes first() throw, which the catch below turns into a
                // failure.
                val category = pack?.categories?.first()
                // Lowercased enum names are compared with the category as it stands; a null or
                // unmatched category falls back to Standard.
                val packType = AvatarPack.PackType.values()
                    .firstOrNull { it.name.lowercase() == category } ?: AvatarPack.PackType.Standard

                JobModel.BundleJobModel.PackModel(name, images, packType)
            }
            Result.success(packModels)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    companion object {
        /**
         * Tag used for every Timber log line in this class.
         */
        private const val TAG = "YouniverseResultUseCase"
    }
}
