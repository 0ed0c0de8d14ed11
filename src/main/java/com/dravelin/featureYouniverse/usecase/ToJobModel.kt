package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Converts GetGenerationJobResponses to ImageModels, sorted by label. If ensureResults fails
 * in the process, an empty list is returned
 *
 * @param useCase The YouniverseResultUseCase that is being used
 * @param generationJobs The GetGenerationJobResponses to convert. Labels start counting at 1
 */
private suspend fun CoroutineScope.toJobModel(
    useCase: YouniverseResultUseCase,
    generationJobs: List<GetGenerationJobResponse>,
): List<YouniverseResultUseCase.ImageModel> =
    if (useCase.ensureResults(false) is NetworkResponse.Error) {
        // If ensureResults(false) returns an error, no job is converted and the caller gets an
        // empty list.
        emptyList()
    } else {
        // Job i gets label i + 1, so the first job is 1. Conversions run concurrently in this
        // scope, and null results are dropped before sorting.
        generationJobs.mapIndexed { i: Int, response: GetGenerationJobResponse ->
            async { toJobModel(response, useCase, i + 1) }
        }.awaitAll().filterNotNull().sortedBy { it.label }
    }
