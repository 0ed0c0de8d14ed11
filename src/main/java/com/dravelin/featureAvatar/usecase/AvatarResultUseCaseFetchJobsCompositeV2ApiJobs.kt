/*
 * Gets jobs by forwarding remainingLifePeriod unchanged to the use case's fetchInferences.
 */
package com.dravelin.featureAvatar.usecase

private suspend fun fetchJobsCompositeV2ApiJobs(
    useCase: AvatarResultUseCase,
    remainingLifePeriod: Boolean
) = useCase.fetchInferences(remainingLifePeriod)
