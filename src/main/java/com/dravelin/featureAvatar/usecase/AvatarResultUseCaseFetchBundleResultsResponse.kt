/*
 * Fetches bundle results for bundleKey by passing the request key that reportRequestId hands its
 * lambda to getBundleResults.
 */
package com.dravelin.featureAvatar.usecase

internal suspend fun fetchBundleResultsResponse(
    useCase: AvatarResultUseCase,
    bundleKey: String?
) = useCase.analytics.reportRequestId(
    "ai_avatars",
    useCase.avatarAnalytics.flowId.toString()
) { requestKey ->
    useCase.bundlesAvatarApi.getBundleResults(requestKey, bundleKey)
}
