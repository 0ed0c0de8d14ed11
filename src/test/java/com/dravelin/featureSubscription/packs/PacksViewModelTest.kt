/*
 * Builds PacksViewModel by hand from its use cases, mappers and analytics, with NoAnalytics and
 * default flags, then drives one pack purchase end to end. The saved state selects the Sitcom
 * avatar mode, so the loaded model must carry that mode's title and three pack sizes, with the
 * medium pack preselected. Events are gathered on a background coroutine into a thread-safe list.
 * The purchase goes to PlayStore until its pending SKU matches the default pack, and the
 * OwnBillingKeys instance then completes it.
 */
package com.dravelin.featureSubscription.packs

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.featureSubscription.data.OfferToPackYouniverseItemMapper
import com.dravelin.featureSubscription.data.PriceInfoMapper
import com.dravelin.libBilling.DefaultOfferConfigurationProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarPacksAnalytics
import com.dravelin.standins.PlayStore
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.OwnBillingKeys
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Buying an avatar pack on the packs screen's view model, built as the app's component builds it. */
@RunWith(RobolectricTestRunner::class)
class PacksViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePacksOfTheModeAreOfferedAndABoughtPackIsOwned() {
        // One keys object both builds the billing context and later completes the purchase, tying
        // the billing client to the purchase it must see.
        val keys = OwnBillingKeys()
        val billing = photoleapBilling(keys.context(app))
        val uuids = UUIDProviderImpl()
        val store = StoreAnalytics(NoAnalytics, FlowIdState(uuids))
        val packs = PacksUseCase(
            billing,
            OfferUIModelProvider(
                app, DefaultOfferConfigurationProvider(DefaultFlags),
                OfferToPackYouniverseItemMapper(app, PriceInfoMapper(app)), PriceInfoMapper(app),
            ),
        )
        val viewModel = PacksViewModel(
            packs, AvatarPacksAnalytics(NoAnalytics, AvatarAnalytics(NoAnalytics, uuids), uuids), store,
            SavedStateHandle(mapOf("source" to "ai_avatar", "avatar_mode" to "Sitcom")),
            LoadedPacksUseCase(packs, store),
        )
        val events = CopyOnWriteArrayList<PacksEvent>()
        // The collector is launched before any action, so no event is missed. It runs on
        // Dispatchers.Default and appends while the test thread reads, which is why the list is
        // copy-on-write.
        CoroutineScope(Dispatchers.Default).launch { viewModel.events.collect { events += it } }

        // uiState turns Loaded asynchronously, so the test polls first. Casting before that could
        // throw ClassCastException on the next line.
        waitUntil { viewModel.loadedPacksUseCase.uiState.value is PacksUiModel.Loaded }
        val loaded = viewModel.loadedPacksUseCase.uiState.value as PacksUiModel.Loaded
        assertEquals(app.getString(com.dravelin.featureSubscription.R.string.pack_screen_title_sitcom), app.getString(loaded.title))
        val offered = loaded.avatarPack.avatarPackItems
        assertEquals(listOf("50 avatars", "100 avatars", "200 avatars"), offered.packs.map { it.titleText })
        assertEquals(GmsOfferRepository.mediumPack.offerId, offered.defaultPack.offerId)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        viewModel.startPurchase(activity, offered.defaultPack.offerId)
        // startPurchase reaches the store asynchronously. Waiting for the pending SKU gives
        // completePurchase a pending purchase to act on.
        waitUntil { PlayStore.pendingSku == offered.defaultPack.offerId }
        keys.completePurchase()

        waitUntil { events.isNotEmpty() }
        // Exactly one event, Close(true), is expected after the purchase. The next line checks
        // ownership directly through billing.
        assertEquals(listOf<PacksEvent>(PacksEvent.Close(true)), events)
        assertTrue(runBlocking { billing.isUserOwnPack() }.getOrThrow())
    }
}
