/*
 * Converts generation-job responses into bundle job models, fetching each job's result in its own
 * async child of one coroutineScope and awaiting them together. An error from ensureResults yields
 * an empty list, and the output is ordered by index.
 */
package com.dravelin.featureAvatar.usecase

import com.dravelin.featureAvatar.model.JobModel
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.StatusResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun AvatarResultUseCase.toJobModel(list: List<GetGenerationJobResponse>) =
    coroutineScope {
        val avatarRequest = ensureResults(includeIntermediateResults = false)
        // Checked before any jobs start, so an error launches no result requests.
        if(avatarRequest is NetworkResponse.Error){
            return@coroutineScope emptyList()
        }
        val deferredJobs = list.mapIndexed { index, response ->
            // Positions are one-based
            val position = index + 1
            async {
                val jobId = response.jobId
                when (response.status) {
                    StatusResponse.Ready -> {
                        // getOrNull turns a failed fetch into null results rather than failing the
                        // whole list.
                        val results = getResult(jobId).getOrNull()
                        JobModel.BundleJobModel(jobId, response.conceptIds.first(), position, results, false, false)
                    }
                    // Unfinished jobs still fetch results and are marked generating.
                    StatusResponse.InProgress, StatusResponse.Pending -> {
                        val results = getResult(jobId).getOrNull()
                        JobModel.BundleJobModel(
                            jobId, response.conceptIds.first(), position, results, generating = true, failed = false
                        )
                    }
                    // Failed jobs skip the fetch and carry no results.
                    StatusResponse.Failed -> {
                        JobModel.BundleJobModel(jobId, response.conceptIds.first(), position, null, false, true)
                    }
                    else -> {
                        // Other statuses give null, which filterNotNull drops below.
                        null
                    }
                }
            }
        }
        deferredJobs.awaitAll().filterNotNull().sortedBy { it.index }
    }
