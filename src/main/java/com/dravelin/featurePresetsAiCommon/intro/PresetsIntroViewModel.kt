/*
 * Lazily reads the intro screen's arguments from the SavedStateHandle, so a missing required key
 * fails only on first access. Continue clicks become one-off actions that the screen collects
 * through actions.
 */
package com.dravelin.featurePresetsAiCommon.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.AiFeatureFromType
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.libUtil.prefs.AiTAndCPrefs
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

@HiltViewModel
internal class PresetsIntroViewModel @Inject constructor(
    val prefs: AiTAndCPrefs,
    private val analytics: PresetsAiAnalytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is a rendezvous channel, so send suspends until the fragment receives. That is why
     * onContinueClick sends from a launched coroutine. The pending send ends when viewModelScope
     * is cancelled.
     */
    private val _actions: Channel<Action> = Channel()
    val actions: ReceiveChannel<Action> get() = _actions

    /**
     * The !! throws a NullPointerException on first access if no navigation_origin value is
     * stored.
     */
    val navigationSource: NavigationOrigin by lazy {
        // A link without one gets the nav graph's default, "homescreen", as in fromBundle.
        NavigationOrigin.fromAnalyticsName(savedStateHandle.get<String>("navigation_origin")!!)
    }

    val aiFeature: AiFeatureFromType by lazy {
        // Throws IllegalStateException when type is absent. The same string fills both
        // AiFeatureFromType arguments.
        val type = savedStateHandle.get<String>("type") ?: error("AiFeature missing")
        AiFeatureFromType(type, type)
    }

    val deeplinkPrompt: String? by lazy { savedStateHandle["prompt"] }
    val deeplinkPresetId: String? by lazy { savedStateHandle["preset"] }
    val deeplinkIntensity: String? by lazy { savedStateHandle["intensity"] }

    val requestKey: String? by lazy { savedStateHandle.get<String>("request_key") }

    /**
     * This is null when the key is absent, unlike the false default in PresetsIntroFragmentArgs.
     */
    val skipSubscriptionScreen: Boolean? by lazy { savedStateHandle.get<Boolean>("skip_subscription_screen") }

    val tAndCAcceptDialog: Boolean? by lazy { savedStateHandle.get<Boolean>("t_and_c_accept_dialog") }

    fun onContinueClick() {
        viewModelScope.launch {
            _actions.send(Action.OpenPresetFragment)
        }
    }

    sealed interface Action {
        object OpenPresetFragment : Action
    }
}
