/*
 * Defines the events the home screen emits for starting tools, following deeplinks, and opening
 * subscription, plan, login, consent, privacy or what's-new screens. FeatureEvent groups the
 * events that launch a feature. Data classes carry arguments, while objects stand for actions that
 * need none.
 */
package com.dravelin.featureHome

import android.net.Uri
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.navigation.WhatsNewNavigationSource

sealed interface HomeEvent {

    sealed interface FeatureEvent : HomeEvent {
        /**
         * A plain class with no equals override, so two instances are never equal to each other.
         */
        class StartTextToImage : FeatureEvent

        object StartFaceSwitch : FeatureEvent

        object StartSuperRes : FeatureEvent

        object StartColorize : FeatureEvent

        object OpenMotionleap : FeatureEvent

        data class BannerItemClick(val deeplink: String) : FeatureEvent

        data class StartAvatar(val source: String) : FeatureEvent

        data class StartNewProject(val openTool: String? = null) : FeatureEvent

        class AiPresetClick : FeatureEvent {
            override fun equals(other: Any?): Boolean = other is AiPresetClick
            // Always throws: the event carries no feature to hash.
            override fun hashCode(): Int =
                throw NullPointerException()
            override fun toString(): String = "AiPresetClick(aiFeature=null)"
        }

        data class StartNewProjectDeeplink(
            val openDeeplink: Uri,
            val source: NavigationOrigin = NavigationOrigin.HomeScreen
        ) : FeatureEvent {
            /**
             * A call passing only a Uri resolves here rather than to the primary constructor's
             * default, so such events carry TopRailTextToImage. The HomeScreen origin has to be
             * passed explicitly.
             */
            constructor(openDeeplink: Uri) : this(openDeeplink, NavigationOrigin.TopRailTextToImage)
        }
    }

    data class ItemRailClick(val deeplink: String, val origin: NavigationOrigin) : HomeEvent

    data class OpenSubscription(val analyticsReason: String) : HomeEvent

    data class OpenManagePlan(val url: String) : HomeEvent

    /**
     * Declared outside FeatureEvent but implements it, so a when over FeatureEvent must handle it
     * as well.
     */
    data class AvatarSeeAll(val category: String = "all") : FeatureEvent

    /**
     * The defaults describe an onboarding login whose result is keyed by
     * HomeFragment.requestLogin, and titleId may stay null.
     */
    data class ShowLogin(
        val reason: String = "onboarding",
        val requestKey: String = HomeFragment.requestLogin,
        val titleId: Int? = null
    ) : HomeEvent

    object OpenBipaConsent : HomeEvent

    data class OpenWhatsNew(val source: WhatsNewNavigationSource) : HomeEvent

    object OpenPrivacySettings : HomeEvent
}
