package com.dravelin.photoleap.analytics

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravelin.analytics.delta_events.StoreFlowEndedEvent
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import com.dravelin.analytics.delta_manager.InternalEventsNotifier
import com.dravelin.analytics.delta_manager.StoreCountryCodeProvider
import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.UserCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.global.analytics.asset_strip_open_asset_picker_tapped
import com.dravelin.global.analytics.store_flow_ended
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.standins.StandIns
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.ByteBuffer
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An event the app records through its Analytics goes through the Delta store and the
 * scheduler's flush, Avro-encoded in a batch, to the analytics gateway (its stand-in here).
 */
@RunWith(RobolectricTestRunner::class)
class DeltaPipelineTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun eventReachesTheGatewayWithItsBaseFields() {
        val installationIds = DefaultInstallationIdProvider(app)
        val openProject = OpenProjectIdProvider().apply { openProjectId = "project-1" }
        // Built as the app's component builds it; the account, store and subscription come from
        // signed-out, free-user answers.
        val analytics = DefaultAnalytics(
            FirebaseAnalytics.getInstance(app), SignedOut, openProject, UsStore, installationIds, app, FreeUser
        )
        // The send waits until something collects the notifier's flow: takeIf maps a count of 0 to
        // null, which keeps awaitValue polling, and any positive count ends the wait.
        awaitValue { InternalEventsNotifier.mutableEvents.subscriptionCount.value.takeIf { it > 0 } }

        val flowId = UUID.randomUUID().toString()
        analytics.sendDeltaEvent(StoreFlowEndedEvent(flowId))

        // Each attempt flushes again and then reads the gateway; the first record whose decoded
        // flow_id matches ends the wait, so a flush that has not delivered yet is simply retried.
        val record = awaitValue {
            DeltaAnalyticsManager.flush()
            gatewayRecords().firstOrNull { decode(it).flow_id.toString() == flowId }
        }
        val event = decode(record)
        // The JSON envelope and the payload must agree: the event id is read once from the
        // envelope's field and once from the decoded event.
        assertEquals(105048L, record.get("schema_id").asLong)
        assertEquals(event.event_id.toString(), record.get("event_id").asString)
        assertEquals("android", event.platform.toString())
        // Installation id and open project id come from the providers handed to DefaultAnalytics,
        // and is_subscriber comes from FreeUser's answer.
        assertEquals(installationIds.getInstallationId(), event.installation_id.toString())
        assertEquals("project-1", event.open_project_id.toString())
        assertEquals(false, event.is_subscriber)
    }

    /** An asset strip tap while no feature is active is encoded with no feature usage id, and one with an id keeps it. */
    @Test
    fun assetStripTapEncodesWithAndWithoutAFeatureUsage() {
        // Every base field is set so the record can be serialized; feature_usage_id stays unset at
        // first.
        val event = asset_strip_open_asset_picker_tapped().apply {
            setAppBundleId("app"); setAppName("photoleap"); setAppVersionCode("1"); setDeviceInfoId(UUID.randomUUID())
            setDeviceTimestamp(Instant.now()); setEventId(UUID.randomUUID()); setInstallationId("install")
            setPlatformAndroid(); setRunId("run"); setSessionId("session")
        }
        // With no feature usage the decoded field is null; once it is set, a second encoding of
        // the same event must decode to that exact UUID.
        assertNull(asset_strip_open_asset_picker_tapped.fromByteBuffer(event.toByteBuffer()).feature_usage_id)
        val usage = UUID.randomUUID()
        event.feature_usage_id = usage
        assertEquals(usage, asset_strip_open_asset_picker_tapped.fromByteBuffer(event.toByteBuffer()).feature_usage_id)
    }

    /**
     * The payload field holds the event as Base64 text; decoded to bytes, it is read with the
     * store_flow_ended schema's own decoder.
     */
    private fun decode(record: JsonObject) =
        store_flow_ended.fromByteBuffer(ByteBuffer.wrap(Base64.getDecoder().decode(record.get("payload").asString)))

    private fun gatewayRecords(): List<JsonObject> {
        val request = Request.Builder().url(StandIns.url("analytics") + "records").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
            .filter { it.get("schema_id").asLong == 105048L }
    }

    /**
     * Polls for up to 20 seconds: each round idles the main looper, returns the first non-null
     * value and otherwise sleeps 100 ms; on timeout error throws an IllegalStateException.
     */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        error("timed out")
    }

    /**
     * Signed-out answers: no metadata, no credentials, and a flow that emits only null; login and
     * data deletion throw if they are called.
     */
    private object SignedOut : UserCredentialsManagerCoroutines {
        override fun getUserMetaData(provider: AuthenticationService.Provider) = null
        override suspend fun login(provider: AuthenticationService.Provider, cachedUserEmail: String?) = throw UnsupportedOperationException()
        override fun isLoggedIn() = false
        override suspend fun logout() {}
        override fun getCurrentCredentials(): UserCredentials? = null
        override fun observeCredentials() = flowOf<UserCredentials?>(null)
        override suspend fun deleteUserData(cachedUserEmail: String) = throw UnsupportedOperationException()
    }

    /**
     * Fixed store country and subscription answers, served through the providers' suspend
     * functions.
     */
    private object UsStore : StoreCountryCodeProvider {
        override suspend fun resolveCountryCode() = "US"
    }

    private object FreeUser : SubscriptionInformationProvider {
        override suspend fun isSubscriber() = false
        override suspend fun getSubscriptionId(): String? = null
        override suspend fun getWebSubscriptionId(): String? = null
    }
}
