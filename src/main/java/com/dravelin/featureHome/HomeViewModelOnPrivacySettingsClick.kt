/*
 * Sends OpenPrivacySettings, suspending the caller until the channel delivers it.
 */
package com.dravelin.featureHome

internal class HomeViewModelOnPrivacySettingsClick(
    private val model: HomeViewModel
) {
    suspend operator fun invoke() {
        model.eventChannel.send(HomeEvent.OpenPrivacySettings)
    }
}
