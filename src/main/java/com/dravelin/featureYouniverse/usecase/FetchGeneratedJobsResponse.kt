/*
 * Binds jobId so getGenerationJobs can run later with only an access token.
 */
package com.dravelin.featureYouniverse.usecase

internal class FetchGeneratedJobsResponse(
    private val useCase: YouniverseResultUseCase,
    private val jobId: String
) {
    suspend operator fun invoke(accessToken: String) =
        useCase.api.getGenerationJobs(accessToken, jobId)
}
