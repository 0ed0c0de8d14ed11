/*
 * Binds the query so getPacks can run later with only an access token.
 */
package com.dravelin.featureYouniverse.usecase

internal class FetchPacksResponse(
    private val useCase: YouniverseResultUseCase,
    private val query: String
) {
    suspend operator fun invoke(accessToken: String) =
        useCase.api.getPacks(accessToken = accessToken, q = query)
}
