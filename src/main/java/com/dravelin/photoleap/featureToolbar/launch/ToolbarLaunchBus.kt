package com.dravelin.photoleap.featureToolbar.launch

import kotlinx.coroutines.channels.Channel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToolbarLaunchBus @Inject constructor() {
    /**
     * Unlimited buffered channel: trySend always succeeds, and events are held
     * until a receiver collects them.
     */
    val channel: Channel<ToolbarLaunchEvent> = Channel(Channel.UNLIMITED)

    fun send(event: ToolbarLaunchEvent) {
        channel.trySend(event)
    }
}
