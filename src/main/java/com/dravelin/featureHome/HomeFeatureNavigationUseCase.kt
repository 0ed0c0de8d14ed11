package com.dravelin.featureHome

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ProjectActionEvent
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.analytics.home.HomeAnalytics
import com.dravelin.photoleap.analytics.home.WhatsNewAnalytics
import com.dravelin.photoleap.analytics.motionleap.MotionleapAnalytics
import javax.inject.Inject

/**
 * Use case for creating a [HomeEvent.FeatureEvent] as a result of a user's action.
 */
class HomeFeatureNavigationUseCase @Inject constructor(
    val projectState: ProjectState,
    val homeAnalytics: HomeAnalytics,
    val motionleapAnalytics: MotionleapAnalytics,
    val whatsNewAnalytics: WhatsNewAnalytics,
) {
    /**
     * Maps a pressed button to the event the home screen should handle, logging analytics on the
     * way.
     */
    fun createFeatureEvent(
        buttonEntry: ButtonEntry,
        source: StartFlowSource
    ): HomeEvent.FeatureEvent {
        // Used as a return expression, so the when must be exhaustive. Every new ButtonEntry needs
        // a branch here or the code won't compile.
        return when (buttonEntry) {
            ButtonEntry.FromScratch -> openStartFlow(
                StartFlowFor.FromScratch
            )
            // FromDescription and TextToImage both start the same TextToImage flow.
            ButtonEntry.FromDescription -> openStartFlow(
                StartFlowFor.TextToImage(source)
            )
            ButtonEntry.Aipets -> openStartFlow(
                StartFlowFor.AiPets(
                    source
                )
            )
            // Bypasses openStartFlow, so no project id is generated and no ProjectActionEvent is
            // logged; only the item interaction is recorded.
            ButtonEntry.Aiavatars -> {
                homeAnalytics.logItemInteracted("avatars", "top_rail")
                HomeEvent.FeatureEvent.StartAvatar(origin = "home")
            }
            ButtonEntry.AiCartoons -> openStartFlow(
                StartFlowFor.AiCartoons(source)
            )
            ButtonEntry.AiComics -> openStartFlow(
                StartFlowFor.AiComics(source)
            )
            ButtonEntry.AiGaming -> openStartFlow(
                StartFlowFor.AiGaming(source)
            )
            ButtonEntry.AiFaceMix -> openStartFlow(
                StartFlowFor.AiFaceMix(source)
            )
            ButtonEntry.AiScene -> openStartFlow(
                StartFlowFor.AiScene(source)
            )
            ButtonEntry.AiAnime -> openStartFlow(
                StartFlowFor.AiAnime(source)
            )
            ButtonEntry.AiVanish -> openStartFlow(
                StartFlowFor.AiVanish(source)
            )
            ButtonEntry.AiRoom -> openStartFlow(
                StartFlowFor.AiRoom(source)
            )
            ButtonEntry.AiSelfie -> openStartFlow(
                StartFlowFor.AiSelfie(source)
            )
            ButtonEntry.AiCostume -> openStartFlow(
                StartFlowFor.AiCostume(source)
            )
            ButtonEntry.Uncrop -> openStartFlow(StartFlowFor.Uncrop(source))
            // Like avatars, skips openStartFlow and logs its own ButtonPressedEvent through the
            // Motionleap analytics.
            ButtonEntry.Motionleap -> {
                motionleapAnalytics.analytics.logEvent(
                    ButtonPressedEvent("motion", "top", "motionleap_home", null, null, null, "home_screen")
                )
                HomeEvent.FeatureEvent.OpenMotionleap
            }
            ButtonEntry.SuperResolution -> openStartFlow(
                StartFlowFor.SuperRes(source)
            )
            ButtonEntry.Colorize -> openStartFlow(
                StartFlowFor.Colorize(source)
            )
            ButtonEntry.ChangeBackground -> openStartFlow(
                StartFlowFor.ChangeBackground(source)
            )
            ButtonEntry.AiBackground -> openStartFlow(
                StartFlowFor.AiBackground(source)
            )
            ButtonEntry.AiHeadShots -> openStartFlow(
                StartFlowFor.AiHeadshots(source)
            )
            ButtonEntry.Filter -> openStartFlow(
                StartFlowFor.Filter
            )
            ButtonEntry.AiTransfrom -> openStartFlow(
                StartFlowFor.AiTransform(source)
            )
            ButtonEntry.DoubleExposure -> openStartFlow(
                StartFlowFor.DoubleExposure
            )
            // Banners log nothing and generate no project id. Both banners open the same link.
            ButtonEntry.HomeBanner1 -> HomeEvent.FeatureEvent.BannerItemClick("photoleap://aiavatars/result")
            ButtonEntry.HomeBanner2 -> HomeEvent.FeatureEvent.BannerItemClick("photoleap://aiavatars/result")
            ButtonEntry.AiHiddenFace -> openStartFlow(
                StartFlowFor.AiHiddenFace(source)
            )
            ButtonEntry.AiValentines -> openStartFlow(
                StartFlowFor.AiValentines(source)
            )
            ButtonEntry.FaceSwitch -> openStartFlow(
                StartFlowFor.FaceSwitch(source)
            )
            ButtonEntry.TextToImage -> openStartFlow(
                StartFlowFor.TextToImage(source)
            )
            ButtonEntry.AiBackdrops -> openStartFlow(
                StartFlowFor.RemoteFeature(source)
            )
            ButtonEntry.AiAvatarsV2 -> openStartFlow(
                StartFlowFor.AiAvatars(
                    startFlowSource = source
                )
            )
        }
    }

    fun openStartFlow(startFlowFor: StartFlowFor): HomeEvent.FeatureEvent {
        // Runs before selectedProjectIdState is read below, so every flow started here generates a
        // project id before the ProjectActionEvent is logged.
        projectState.generateProjectId()

        // The WhatsNew check comes first, so a WhatsNew source always logs the "whats_new"
        // ButtonPressedEvent. Only SuperRes from HomeGrid logs "bottom"; every other flow,
        // including those built without a source, logs "top".
        if (startFlowFor.source == StartFlowSource.WhatsNew) {
            whatsNewAnalytics.analytics.logEvent(
                ButtonPressedEvent(
                    "discover",
                    "bottom",
                    startFlowFor.analyticsName,
                    whatsNewAnalytics.flowId.toString(),
                    "whats_new",
                    null,
                    "whats_new"
                )
            )
        } else if (startFlowFor.source == StartFlowSource.HomeGrid && startFlowFor is StartFlowFor.SuperRes) {
            homeAnalytics.logButtonPressed(startFlowFor.analyticsName, "bottom")
        } else {
            homeAnalytics.logButtonPressed(startFlowFor.analyticsName, "top")
        }
        val projectId = projectState.selectedProjectIdState.value
        val eventName = startFlowFor.eventKey
        val originParticipant = startFlowFor.targetScreen
        homeAnalytics.analytics.logEvent(
            ProjectActionEvent(projectId, eventName, projectId ?: "", originParticipant)
        )
        return startFlowFor.featureEvent
    }
}
