package com.dravelin.featureHome

internal class HomeViewModelLogin(private val model: HomeViewModel) {
    /**
     * Sends login with the default reason, request key and title, as the first-launch path in init does.
     */
    suspend operator fun invoke() =
        model.eventChannel.send(HomeEvent.ShowLogin())
}
