/*
 * Requests the given pack ids for a user, with false and null as the remaining arguments.
 */
package com.dravelin.featureYouniverse.usecase

import retrofit2.Response

internal suspend fun YouniverseCreateUseCase.requestPacks(userId: String, packIds: List<String>): Response<*> {
    val packs = youniverseApi.getPacks(
        userId,
        packIds,
        false,
        null
    )
    return packs
}
