package com.dravelin.photoleap.usecase

import kotlinx.coroutines.channels.Channel

/**
 * Hands deep links that arrive outside an activity (AppsFlyer's app-open attribution) to
 * MainActivity, which navigates to each one. A link sent before MainActivity collects waits in the
 * channel, and each link is delivered once.
 */
class DeeplinkUseCase {
    val deeplinks = Channel<String>(Channel.BUFFERED)

    fun dispatchDeeplink(deeplink: String) {
        deeplinks.trySend(deeplink)
    }
}
