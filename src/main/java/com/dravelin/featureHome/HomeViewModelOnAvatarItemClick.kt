/*
 * Logged-in users get an ItemRailClick with the deeplink and the AvatarRail origin. Everyone else
 * gets StartAvatar from "homescreen", and the deeplink is dropped.
 */
package com.dravelin.featureHome

import com.dravelin.navigation.NavigationOrigin

internal class HomeViewModelOnAvatarItemClick(
    private val model: HomeViewModel,
    private val deeplink: String,
) {
    suspend operator fun invoke() {
        if (model.credentialsManager.isLoggedIn()) {
            model.eventChannel.send(
                HomeEvent.ItemRailClick(deeplink, NavigationOrigin.AvatarRail)
            )
        } else {
            model.eventChannel.send(HomeEvent.FeatureEvent.StartAvatar("homescreen"))
        }
    }
}
