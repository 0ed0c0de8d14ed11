/*
 * Calls useCase.api.cancelGenerationJob with the jobId it is handed plus the id of the held
 * GetGenerationJobResponse, returning the raw Retrofit response.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import retrofit2.Response

internal class CancelGenerationJobCall(
    private val useCase: YouniverseResultUseCase,
    private val response: GetGenerationJobResponse,
) {
    suspend operator fun invoke(jobId: String): Response<*> {
        return useCase.api.cancelGenerationJob(
            jobId,
            response.id,
        )
    }
}
