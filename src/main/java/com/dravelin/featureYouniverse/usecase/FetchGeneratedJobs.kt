/*
 * Requests the user's generation jobs, with null as the second argument.
 */
package com.dravelin.featureYouniverse.usecase

import retrofit2.Response

internal suspend fun YouniverseCreateUseCase.fetchGeneratedJobs(userId: String) : Response<*> {
    return youniverseApi.getGenerationJobs(
        userId,
        null
    )
}
