/*
 * Calls useCase.api.getGenerationJobs with the given jobId and a fixed "true" second argument,
 * returning the raw Retrofit response.
 */
package com.dravelin.featureYouniverse.usecase

import retrofit2.Response

internal class GetGenerationJobsCall(
    private val useCase: YouniverseResultUseCase,
) {
    suspend operator fun invoke(jobId: String): Response<*> {
        return useCase.api.getGenerationJobs(
            jobId,
            "true",
        )
    }
}
