/*
 * Fetches generation jobs for bundleKey through reportRequestId, tagged "ai_avatars" with the flow
 * id, using the key it supplies.
 */
package com.dravelin.featureAvatar.usecase

internal suspend fun fetchGeneratedBundleJobsResponse(
    useCase: AvatarResultUseCase,
    bundleKey: String?
) = useCase.analytics.reportRequestId(
    "ai_avatars",
    useCase.avatarAnalytics.flowId.toString()
) { requestKey ->
    useCase.bundlesAvatarApi.getGenerationJobs(requestKey, bundleKey)
}
