package com.dravelin.photoleap.featureToolbar.launch

import kotlinx.coroutines.channels.Channel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ToolbarLaunchBus @Inject constructor() {
    /**
     * Rendezvous channel: trySend delivers only while a receiver is suspended in receive;
     * otherwise the event is dropped and the result ignored.
     */
    val channel: Channel<ToolbarLaunchEvent> = Channel()

    fun send(event: ToolbarLaunchEvent) {
        channel.trySend(event)
    }
}
