/*
 * UI states for the packs screen: loading, or an Int title with its AvatarPack.
 */
package com.dravelin.featureSubscription.packs

sealed interface PacksUiModel {
    object Loading : PacksUiModel
    data class Loaded(val title: Int, val avatarPack: AvatarPack) : PacksUiModel
}
