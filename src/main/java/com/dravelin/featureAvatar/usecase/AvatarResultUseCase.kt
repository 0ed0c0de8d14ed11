package com.dravelin.featureAvatar.usecase

import com.dravelin.libAiNetwork.avatar.BundlesAvatarApi
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class AvatarResultUseCase(
  private val bundlesAvatarApi: BundlesAvatarApi,
  private val serverAnalytics: ServerAnalytics,
  private val avatarSession: AvatarSession
) {

  private var bundlePacks: List<BundlePack> = emptyList()
  private var bundleResults: List<BundleResult> = emptyList()

  // Loads packs and results in parallel unless already cached; returns the error response, if any.
  suspend fun ensureResults(forceRefresh: Boolean = false): NetworkResponse<*>? = coroutineScope {
    // Only one error is kept. When both fetches fail, whichever assigns last is returned.
    var error: NetworkResponse<*>? = null

    val packs = async {
      // An empty list counts as not cached, so a successful but empty response is fetched again on
      // every call.
      if (bundlePacks.isNotEmpty() && !forceRefresh) return@async null
      fetchBundlePacks(forceRefresh).also { if (it is NetworkResponse.Error) error = it }
    }
    val results = async {
      if (bundleResults.isNotEmpty() && !forceRefresh) return@async null
      fetchBundleResults(forceRefresh).also { if (it is NetworkResponse.Error) error = it }
    }

    // Both are awaited before reading error, so it reflects both fetches.
    packs.await()
    results.await()
    error
  }

  suspend fun cancelJobIfNeeded(): NetworkResponse<*>? {
    val response = safeApiCall {
      serverAnalytics.trackRequest("ai_avatars", avatarSession.userId.toString()) { token ->
        bundlesAvatarApi.getGenerationJob(token, "true")
      }
    }
    // A failed lookup or empty body returns null without attempting a cancel.
    val job = (response as? NetworkResponse.Success)?.body ?: return null

    return coroutineScope {
      val state = safeApiCall {
        serverAnalytics.trackRequest("ai_avatars", avatarSession.userId.toString()) { token ->
          bundlesAvatarApi.cancelGenerationJob(token, job.jobId)
        }
      }
      state
    }
  }

  private suspend fun fetchBundlePacks(forceRefresh: Boolean): NetworkResponse<List<BundlePack>> {
    // Only a forced refresh sends a no-cache header; otherwise the header is null.
    val cacheControl = if (forceRefresh) "no-cache" else null

    val response = safeApiCall {
      serverAnalytics.trackRequest("ai_avatars", avatarSession.userId.toString()) { token ->
        bundlesAvatarApi.getBundlePacks(token, null, false, cacheControl)
      }
    }
    // On failure the previously cached packs stay in place.
    if (response is NetworkResponse.Success) {
      bundlePacks = response.body
    }
    return response
  }

  private suspend fun fetchBundleResults(forceRefresh: Boolean): NetworkResponse<List<BundleResult>> {
    val response = safeApiCall {
      serverAnalytics.trackRequest("ai_avatars", avatarSession.userId.toString()) { token ->
        bundlesAvatarApi.getBundleResults(token)
      }
    }
    if (response is NetworkResponse.Success) {
      bundleResults = response.body
    }
    return response
  }
}
