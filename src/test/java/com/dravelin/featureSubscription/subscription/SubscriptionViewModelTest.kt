/*
 * Builds SubscriptionViewModel by hand with NoAnalytics, default flags and real mappers, then
 * checks the plan it shows and the Close events it sends. paywall() wires the view model and
 * starts a background coroutine that drains its event channel into the shared events list. plans()
 * waits for the first non-null plans model. One test backs out unpaid. The other buys the weekly
 * plan through OwnBillingKeys and expects Close(true), both on purchase and on a later back.
 */
package com.dravelin.featureSubscription.subscription

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureSubscription.data.OfferToPackYouniverseItemMapper
import com.dravelin.featureSubscription.data.PriceInfoMapper
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.libBilling.DefaultOfferConfigurationProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import com.dravelin.photoleap.analytics.subscription.SubscriptionAnalytics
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The paywall (its view model and use case, built as the app's component builds them). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Copy-on-write because the draining coroutine appends while the test thread reads size and
     * elements. JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val events = CopyOnWriteArrayList<SubscriptionEvent>()

    /**
     * billingContext decides which billing the use case gets: the plain app context in the unpaid
     * test, or an OwnBillingKeys context where a purchase must be completed.
     */
    private fun paywall(billingContext: Context): SubscriptionViewModel {
        val uuids = UUIDProviderImpl()
        val flowIds = FlowIdState(uuids)
        val offerUiModels = OfferUIModelProvider(
            app, DefaultOfferConfigurationProvider(DefaultFlags),
            OfferToPackYouniverseItemMapper(app, PriceInfoMapper(app)), PriceInfoMapper(app),
        )
        return SubscriptionViewModel(
            DefaultDispatchers.INSTANCE,
            SubscriptionUseCase(photoleapBilling(billingContext), offerUiModels),
            SubscriptionFlagsUseCase(FirebaseRemoteConfigAnalyticsV2(NoAnalytics, uuids), FirebaseRemoteConfigAnalytics(NoAnalytics), DefaultFlags),
            SubscriptionAnalytics(NoAnalytics, uuids), StoreAnalytics(NoAnalytics, flowIds), app,
            SavedStateHandle(mapOf("reason" to "pro_button.home")),
            FreeTrialNotificationUseCase(app, DefaultFlags), PermissionAnalytics(NoAnalytics, flowIds),
            DefaultBitmapInterchange(DefaultDispatchers.INSTANCE, uuids),
        ).also { viewModel ->
            CoroutineScope(Dispatchers.Default).launch { for (event in viewModel.eventChannel) events += event }
        }
    }

    private fun plans(viewModel: SubscriptionViewModel): SubscriptionPlansUiModel {
        var plans: SubscriptionPlansUiModel? = null
        // uiModel may emit null or a model without plans first. The assignment keeps the latest
        // plans value, and waitUntil returns at the first non-null one. The collector keeps
        // running after that.
        CoroutineScope(Dispatchers.Default).launch { viewModel.uiModel.collect { plans = it?.subscriptionPlansUiModel } }
        waitUntil { plans != null }
        return plans!!
    }

    @Test
    fun thePaywallAnswersUnpaidAndOffersItsPlan() {
        val viewModel = paywall(app)

        assertEquals(SubscriptionPlansUiModel.Weekly("$3.99 / week"), plans(viewModel))
        viewModel.onBack()
        waitUntil { events.isNotEmpty() }
        assertEquals(listOf<SubscriptionEvent>(SubscriptionEvent.Close(false)), events)
    }

    @Test
    fun aPurchaseMadeByTheTestTurnsPremiumOnAndClosesThePaywall() {
        val keys = OwnBillingKeys()
        val viewModel = paywall(keys.context(app))
        plans(viewModel)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        viewModel.startPurchase(OfferType.Weekly, activity)
        // The purchase reaches the store asynchronously. Completing only once the weekly offer's
        // SKU is pending gives completePurchase a purchase to finish.
        waitUntil { PlayStore.pendingSku == GmsOfferRepository.weeklySubscription.offerId }
        keys.completePurchase()

        waitUntil { events.isNotEmpty() }
        assertEquals(listOf<SubscriptionEvent>(SubscriptionEvent.Close(true)), events)
        // A second back after buying must close again with isPremium true, which shows the premium
        // state stayed on.
        viewModel.onBack()
        waitUntil { events.size == 2 }
        assertTrue((events[1] as SubscriptionEvent.Close).isPremium)
    }
}
