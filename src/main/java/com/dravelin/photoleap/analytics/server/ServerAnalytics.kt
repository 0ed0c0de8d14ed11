package com.dravelin.photoleap.analytics.server

import com.dravelin.analytics.delta_events.FeatureProcessStartedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServerAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val uuidProvider: UUIDProvider,
) {

    /**
     * This function should wrap any server request call.
     * @param source pass null if source is unknown
     * @return the result of [serverCall]
     */
    suspend fun <T> reportRequestId(
        relatedFeature: String,
        source: String?,
        serverCall: suspend (requestId: String) -> T
    ): T {
        // The same ID goes to the server call and to the event, linking the two.
        val requestId = uuidProvider.randomUUID().toString()
        // The event is sent only after serverCall returns. If it throws, no event is sent.
        val response = serverCall(requestId)

        val event = FeatureProcessStartedEvent(
            interactionId = requestId,
            processId = requestId,
            processName = relatedFeature,
            source = source
        )
        analytics.sendDeltaEvent(event)
        return response
    }
}
