package com.dravelin.featureAvatar.usecase

/**
 * Inferences are fetched with the key handed out by reportRequestId.
 */
internal suspend fun fetchInferencesResponse(
    useCase: AvatarResultUseCase,
    doTrainAvatar: String?
) = useCase.analytics.reportRequestId(
    "ai_avatars",
    useCase.avatarAnalytics.flowId.toString()
) { requestKey ->
    // No generation id is passed; doTrainAvatar goes out as the force-cache-update header.
    useCase.avatarApi.getInferences(requestKey, null, doTrainAvatar)
}
