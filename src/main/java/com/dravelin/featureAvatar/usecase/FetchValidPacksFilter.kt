package com.dravelin.featureAvatar.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse

/**
 * Returns ids of packs whose concept types overlap validPacks, or every pack id when validPacks is
 * null. A network error becomes a failed Result.
 */
private suspend fun AvatarResultUseCase.fetchValidPacksFilter(
    validPacks: Set<String>?,
): Result<List<String>> =
    when (val response = networkService.apiCall({
        // All packs are requested, and filtering happens locally.
        analytics.reportRequestId(
            "ai_avatars",
            avatarAnalytics.flowId.toString()
        ) { requestId: String ->
            bundlesAvatarApi.getPacks(requestId = requestId, filterByIds = null)
        }
    }, "getPacks")) {
        is NetworkResponse.Success -> {
            // Without a filter every pack is valid; otherwise a pack must share at least one entry with it
            val validResponses = response.value.packs.filter { pack ->
                validPacks?.let { vp -> pack.conceptTypes.intersect(vp).isNotEmpty() } ?: true
            }
            Result.success(validResponses.map { it.packId })
        }

        is NetworkResponse.Error -> Result.failure(response.error)
    }
