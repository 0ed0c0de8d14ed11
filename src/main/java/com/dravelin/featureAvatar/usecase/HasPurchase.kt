/*
 * Reports whether the user owns a pack, treating failure as false.
 */
package com.dravelin.featureAvatar.usecase

internal suspend fun AvatarResultUseCase.hasPurchase(): Boolean =
    photoleapBilling.isUserOwnPack()
        .getOrDefault(false)
