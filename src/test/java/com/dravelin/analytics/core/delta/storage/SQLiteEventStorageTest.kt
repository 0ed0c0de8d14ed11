package com.dravelin.analytics.core.delta.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager.AnalyticsEnvironment
import com.dravelin.analytics.delta_manager.getEventIdForEnvironment
import com.dravelin.global.analytics.store_flow_ended
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Delta store keeps an event under the schema id of its environment and must decode it again
 * from that id; a row it cannot decode is dropped instead of blocking the queue.
 */
@RunWith(RobolectricTestRunner::class)
class SQLiteEventStorageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedEventsAreReadBackPerEnvironmentAndUndecodableOnesDropped() = runBlocking {
        val storage = SQLiteEventStorage(context, 2097152, 20)
        for (env in listOf(AnalyticsEnvironment.PRODUCTION, AnalyticsEnvironment.TESTING)) {
            val event = event()
            storage.insertEvent(EventAndMetaData(event, event.getEventIdForEnvironment(env), 0, env))
            assertEquals(event.eventId, storage.fetchPendingEvent()?.event?.eventId)
        }

        // The storage's start puts FETCHED rows back to PENDING on another thread, at a time the
        // test can't know: the rows read above are cleared so that only the undecodable one is left.
        storage.clearStorage()
        val unknown = event()
        storage.insertEvent(EventAndMetaData(unknown, 1L, 0, AnalyticsEnvironment.PRODUCTION))
        assertNull(storage.fetchPendingEvent())
    }

    private fun event() = store_flow_ended().apply {
        flow_id = "flow"
        setAppBundleId("com.dravelin.photoleap")
        setAppName("editor_android")
        setAppVersionCode("157000077")
        setDeviceInfoId(UUID.randomUUID())
        setDeviceTimestamp(Instant.now())
        setEventId(UUID.randomUUID())
        setInstallationId("installation")
        setPlatformAndroid()
        setRunId("run")
        setSessionId("session")
    }
}
