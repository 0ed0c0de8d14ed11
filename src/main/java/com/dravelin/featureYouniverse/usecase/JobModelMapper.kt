/*
 * Converts one generation job response into a JobModel tagged with the caller's index, or into
 * null for any other status. The value of e() is matched against StatusResponse values. Ready,
 * Pending and InProgress all look up the job's result through useCase.getResult and differ only in
 * isInProgress, while Failed sets didFailed and skips the lookup. The id comes from c() and
 * sceneSwapToken from the first element of a().
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.featureYouniverse.model.JobModel
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse
import com.dravelin.libAiNetwork.model.StatusResponse

internal class JobModelMapper(
    private val response: GetGenerationJobResponse,
    private val useCase: YouniverseResultUseCase,
    private val index: Int
) {

    @Suppress("ComplexMethod")
    suspend operator fun invoke(): JobModel? {
        return when (response.e()) {
            StatusResponse.Ready -> {
                val jobId = response.c()
                // getOrNull turns a failed lookup into a null result, so the model is still built.
                val result = useCase.getResult(jobId).getOrNull()

                JobModel(
                    id = jobId,
                    sceneSwapToken = response.a().first(),
                    index = index,
                    result = result,
                    isInProgress = false,
                    didFailed = false
                )
            }
            StatusResponse.Pending, StatusResponse.InProgress -> {
                val jobId = response.c()
                val result = useCase.getResult(jobId).getOrNull()

                JobModel(
                    id = jobId,
                    sceneSwapToken = response.a().first(),
                    index = index,
                    result = result,
                    isInProgress = true,
                    didFailed = false
                )
            }
            StatusResponse.Failed -> {
                JobModel(
                    id = response.c(),
                    sceneSwapToken = response.a().first(),
                    index = index,
                    result = null,
                    isInProgress = false,
                    didFailed = true
                )
            }
            else -> null
        }
    }
}
