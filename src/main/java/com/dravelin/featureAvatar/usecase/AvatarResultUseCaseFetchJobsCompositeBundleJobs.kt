/*
 * Gets bundle jobs by forwarding remainingLifePeriod unchanged to fetchGeneratedBundleJobs.
 */
package com.dravelin.featureAvatar.usecase

private suspend fun fetchJobsCompositeBundleJobs(
    useCase: AvatarResultUseCase,
    remainingLifePeriod: Boolean
) = useCase.fetchGeneratedBundleJobs(remainingLifePeriod)
