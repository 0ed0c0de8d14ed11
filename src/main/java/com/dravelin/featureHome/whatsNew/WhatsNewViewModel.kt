/*
 * Backs the What's New screen. At construction it reads the navigation source from saved state,
 * builds the carousel items from the home item factory using the AI feature flags, and then acts
 * on the source: on launch it adds every item to the stored viewed set and logs analytics, and
 * from settings it only logs. Button clicks become feature events that are sent through a channel,
 * which the screen must collect.
 */
package com.dravelin.featureHome.whatsNew

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featureHome.ButtonEntry
import com.dravelin.featureHome.DefaultHomeItemFactory
import com.dravelin.featureHome.HomeEvent
import com.dravelin.featureHome.HomeFeatureNavigationUseCase
import com.dravelin.featureHome.HomeItemFactory
import com.dravelin.featureHome.StartFlowSource
import com.dravelin.featureHome.WhatsNewCarouselItem
import com.dravelin.featurePresetsAiCommon.AiFeatureFlag
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.navigation.WhatsNewNavigationSource
import com.dravelin.photoleap.analytics.home.WhatsNewAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val featureNavigationUseCase: HomeFeatureNavigationUseCase,
    homeItemFactory: HomeItemFactory,
    whatsNewAnalytics: WhatsNewAnalytics,
    savedStateHandle: SavedStateHandle,
    whatsNewHandler: WhatsNewHandler,
    featureFlags: FeatureFlags
) :
    ViewModel() {

    /**
     * With no capacity given this is a rendezvous channel, so each send suspends until a collector
     * receives the event.
     */
    val eventChannel = Channel<HomeEvent.FeatureEvent>()
    /**
     * The source is required: the !! throws if the caller did not store a value under KEY_SOURCE.
     */
    val navigationSource: WhatsNewNavigationSource = savedStateHandle.get<WhatsNewNavigationSource>(KEY_SOURCE)!!
    val requestKey by lazy { savedStateHandle.get<String>(KEY_REQUEST) }
    /**
     * The cast throws if the injected factory is any other HomeItemFactory implementation.
     */
    val carouselItems: List<WhatsNewCarouselItem> = (homeItemFactory as DefaultHomeItemFactory).getWhatsNewCarouselItems(
        AiFeatureFlag.fromFeatureFlags(featureFlags)
    )

    init {
        val itemIds = carouselItems.map { it.buttonEntry.name }
        when (navigationSource) {
            // The stored set is copied into a new mutable set before merging. For example, stored
            // {A} plus items [A, B] gives {A, B}, and duplicates collapse.
            WhatsNewNavigationSource.Launch -> {
                // mark all as viewed
                val viewedIds = (whatsNewHandler.prefs.prefs.getStringSet(
                    WhatsNewHandler.VIEWED_ITEMS_IDS_KEY,
                    emptySet()
                ) ?: emptySet()).toMutableSet()
                viewedIds.addAll(carouselItems.map { it.buttonEntry.name })
                val editor = whatsNewHandler.prefs.prefs.edit()
                editor.putStringSet(WhatsNewHandler.VIEWED_ITEMS_IDS_KEY, viewedIds)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
                whatsNewAnalytics.logScreenPresented("launch", itemIds)
            }
            WhatsNewNavigationSource.Settings -> {
                whatsNewAnalytics.logScreenPresented("settings", itemIds)
            }
            else -> {}
        }
    }

    fun onButtonClick(buttonEntry: ButtonEntry) {
        val event = featureNavigationUseCase.createFeatureEvent(buttonEntry, StartFlowSource.WhatsNew)
        // The send runs in a coroutine so the caller isn't blocked while it waits for a collector.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    companion object {
        const val KEY_SOURCE = "key_source"
        const val KEY_REQUEST = "key_request"
    }
}
