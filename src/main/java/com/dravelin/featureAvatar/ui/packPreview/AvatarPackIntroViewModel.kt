/*
 * Drives the intro screen for one avatar pack. setup finds the pack named by the saved "packId"
 * argument among the remote categories, fills the preview state, starts loading concept profiles
 * and sends a view-presented analytics event. User actions go through a consent check and, for a
 * new profile, a rate-limit check. Results reach the screen as one-shot Events on eventChannel, or
 * as a limit value in errorState. avatarPackGroup and analyticsInfo depend on setup having found a
 * pack, so setup has to run before onProClicked.
 */
package com.dravelin.featureAvatar.ui.packPreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureAvatar.data.AvatarAnalytics
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.featureAvatar.packsSelection.RemotePacksFactory
import com.dravelin.featureAvatar.ui.packPreview.analytics.AvatarIntroAnalytics
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfilesUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.IntroPreviewUiModel
import com.dravelin.featureConsent.Consent
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AvatarPackIntroViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: AvatarPackIntroUseCase,
    val conceptUseCase: AvatarPackIntroConceptUseCase,
    private val authInfo: AuthInfo,
    private val remotePacksFactory: RemotePacksFactory,
    @Named private val rateLimit: RateLimit,
    private val billing: PhotoleapBilling,
    private val consentPrefs: ConsentPrefs,
    val analytics: AvatarIntroAnalytics
) : ViewModel() {

    /**
     * Both arguments are read from saved state on first use. A missing packId matches no group, so
     * setup sends GoBack.
     */
    private val source by lazy { savedStateHandle.get<String>("source") }
    private val packId by lazy { savedStateHandle.get<String>("packId") }

    /**
     * Set only in setup after a pack is found. Reading it earlier throws
     * UninitializedPropertyAccessException, and so does the first read of analyticsInfo.
     */
    lateinit var avatarPackGroup: AvatarPackGroup

    val previewState: StateFlow<IntroPreviewUiModel> = useCase.previewState

    val conceptProfilesState: StateFlow<ConceptProfilesUiModel> = conceptUseCase.profilesState

    /**
     * Holds the current rate limit to show as an error. Null means no error is shown.
     */
    val errorState = MutableStateFlow<Int?>(null)

    /**
     * Built once, on first access, from the pack's analyticsName. For example, "retro" gives
     * screenName "retro_ai_avatar". If setup later assigns another group, these values still come
     * from the first one.
     */
    val analyticsInfo: AvatarAnalytics by lazy {
        with(avatarPackGroup) {
            AvatarAnalytics(
                screenName = "${analyticsName}_ai_avatar",
                reason = analyticsName,
                source = "ai_avatar_welcome",
                loginViewName = "${analyticsName}_ai_avatar_login",
                loginSource = "${analyticsName}_ai_avatar",
                avatarPickerDestination = "${analyticsName}_ai_avatar_preview",
                uploadScreenViewName = "${analyticsName}_ai_avatar_photo_import",
                uploadScreenSource = "${analyticsName}_ai_avatar",
                introViewName = "${analyticsName}_ai_avatar_preview",
                introDestination = "${analyticsName}_ai_avatar_photo_selection_start",
                avatarRailItemName = analyticsName
            )
        }
    }

    /**
     * This is a default rendezvous channel, so each send suspends until the screen receives it.
     * Every send is therefore launched in viewModelScope instead of run on the caller.
     */
    val eventChannel = Channel<Event>()

    fun setup() {
        if (!authInfo.isLoggedIn()) {
            viewModelScope.launch { eventChannel.send(Event.Login) }
            return
        }
        // Packs from all categories are flattened in order. If two packs share an id, firstOrNull
        // picks the earliest.
        val remoteCategories = remotePacksFactory.uiCategories
        val packGroups = mutableListOf<AvatarPackGroup>()
        remoteCategories.forEach { avatarCategoryUi ->
            packGroups.addAll(avatarCategoryUi.packs)
        }
        val packGroup = packGroups.firstOrNull { it.id == packId }
        if (packGroup == null) {
            viewModelScope.launch { eventChannel.send(Event.GoBack) }
            return
        }
        avatarPackGroup = packGroup
        // listOfNotNull gives an empty image list when the pack has no intro image.
        useCase.previewState.value = IntroPreviewUiModel.Model(
            avatarPackGroup.localizedName,
            avatarPackGroup.localizedIntro,
            listOfNotNull(avatarPackGroup.introImageUrl)
        )
        viewModelScope.launch { conceptUseCase.loadConceptProfiles() }
        val viewName = analyticsInfo.introViewName
        val reason = analyticsInfo.reason
        // Each presentation of the intro screen starts a new analytics flow
        val avatarAnalytics = analytics.avatarAnalytics
        // A new flow id is stored before the event is built, so the event below carries it.
        avatarAnalytics.flowId = avatarAnalytics.createFlow()
        analytics.analytics.sendDeltaEvent(
            GeneralViewPresentedEvent(
                context = "ai_avatars",
                flowId = analytics.avatarAnalytics.flowId?.toString(),
                presentationId = analytics.uuidProvider.provideUuid().toString(),
                reason = reason,
                source = source,
                viewName = viewName
            )
        )
    }

    fun onUserContinue() {
        // Continuing needs version 1 of the BIPA consent. Otherwise consent is requested with the
        // flow id as text, which is "null" if setup never created a flow.
        if (!consentPrefs.isConsentVersionAccepted(Consent.BIPA, 1)) {
            viewModelScope.launch {
                eventChannel.send(
                    Event.RequestConsent(analytics.avatarAnalytics.flowId.toString())
                )
            }
            return
        }
        // The selected profile is captured at tap time, before the coroutine runs.
        val profile = conceptUseCase.selectedProfile
        viewModelScope.launch {
            if (profile == ConceptProfile.NewProfile) {
                // Premium users get unlimitedOverride set to true. A failed premium-status lookup
                // becomes null through getOrNull, so the user is treated as not premium.
                val isRateLimited = rateLimit.isRateLimited(
                    unlimitedOverride = billing.premiumStatus2().getOrNull() is PremiumStatus.Premium
                )
                if (isRateLimited) {
                    // Nothing here clears the stored limit, so the error value stays until
                    // dismissRateLimit resets it.
                    errorState.value = rateLimit.limit
                    return@launch
                }
            }
            eventChannel.send(Event.ApplySelectionAndCreateGeneration)
        }
    }

    fun dismissRateLimit() {
        errorState.value = null
    }

    fun onProClicked() {
        // With reason "retro" the Pro event carries "retro.rate_limiting".
        viewModelScope.launch { eventChannel.send(Event.GoPro("${analyticsInfo.reason}.rate_limiting")) }
    }

    /**
     * Navigation and action requests the screen consumes from eventChannel. Only GoPro and
     * RequestConsent carry data.
     */
    sealed class Event {
        object GoBack : Event()
        object Login : Event()
        data class GoPro(val reason: String) : Event()
        data class RequestConsent(val flowId: String) : Event()
        object ApplySelectionAndCreateGeneration : Event()
    }
}
