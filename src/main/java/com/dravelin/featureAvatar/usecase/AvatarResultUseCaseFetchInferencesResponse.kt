package com.dravelin.featureAvatar.usecase

/**
 * doTrainAvatar is passed by name, so any parameters left out keep their defaults.
 */
private suspend fun fetchInferencesResponse(
    useCase: AvatarResultUseCase,
    doTrainAvatar: String
) = useCase.analytics.reportRequestId(
    "ai_avatars",
    useCase.avatarAnalytics.flowId.toString()
) { requestKey ->
    // The second parameter keeps its default value
    useCase.avatarApi.getInferences(requestKey, doTrainAvatar = doTrainAvatar)
}
