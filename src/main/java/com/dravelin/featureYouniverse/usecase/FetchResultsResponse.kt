/*
 * Binds jobId so getResults can run later with only an access token.
 */
package com.dravelin.featureYouniverse.usecase

internal class FetchResultsResponse(
    private val useCase: YouniverseResultUseCase,
    private val jobId: String
) {

    suspend operator fun invoke(accessToken: String) =
        useCase.api.getResults(accessToken = accessToken, jobId = jobId)
}
