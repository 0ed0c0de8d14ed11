/*
 * Turns a pressed home-screen button and its source into a HomeEvent.FeatureEvent, and logs
 * analytics as a side effect. Most buttons go through openStartFlow. That method generates a
 * project id and logs a button press whose wording depends on the flow's source. It then reads the
 * new project id, logs a ProjectActionEvent and returns the flow's own featureEvent. A few buttons
 * skip openStartFlow: they log through their own analytics object or not at all, and they return a
 * fixed event.
 */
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
     * Every call logs analytics, and most calls also create a new project id. So calling this
     * twice for one tap logs twice and replaces the project id.
     */
    fun createFeatureEvent(
        buttonEntry: ButtonEntry,
        source: StartFlowSource
    ): HomeEvent.FeatureEvent {
        // This when is used as a return value and has no else branch, so it must cover every
        // ButtonEntry. A new ButtonEntry value will not compile until a branch is added here.
        return when (buttonEntry) {
            // EditPhoto, Filters and DoubleExposure pass no source. Their logging branch in
            // openStartFlow depends on whatever source those StartFlowFor values carry themselves.
            ButtonEntry.EditPhoto -> openStartFlow(
                StartFlowFor.FromScratch
            )
            // T2I and TextToImage both start the same TextToImage flow.
            ButtonEntry.T2I -> openStartFlow(
                StartFlowFor.TextToImage(source)
            )
            ButtonEntry.AIPets -> openStartFlow(
                StartFlowFor.AiPets(
                    source
                )
            )
            // This branch bypasses openStartFlow, so no project id is generated and no
            // ProjectActionEvent is sent. It also ignores the given source and always reports
            // "home". The separate Avatars entry below does go through openStartFlow.
            ButtonEntry.AIAvatars -> {
                homeAnalytics.logItemInteracted("avatars", "top_rail")
                HomeEvent.FeatureEvent.StartAvatar(source = "home")
            }
            ButtonEntry.AICartoon -> openStartFlow(
                StartFlowFor.AiCartoons(source)
            )
            ButtonEntry.AIComic -> openStartFlow(
                StartFlowFor.AiComics(source)
            )
            ButtonEntry.AIGaming -> openStartFlow(
                StartFlowFor.AiGaming(source)
            )
            ButtonEntry.AIFaceMix -> openStartFlow(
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
            // Like AIAvatars, this bypasses openStartFlow. It logs a single button press through
            // motionleapAnalytics and returns OpenMotionleap without creating a project.
            ButtonEntry.Motionleap -> {
                motionleapAnalytics.analytics.sendDeltaEvent(
                    ButtonPressedEvent("motion", "top", "motionleap_home", null, null, null, "home_screen")
                )
                HomeEvent.FeatureEvent.OpenMotionleap
            }
            ButtonEntry.SuperRes -> openStartFlow(
                StartFlowFor.SuperRes(source)
            )
            ButtonEntry.Colorize -> openStartFlow(
                StartFlowFor.Colorize(source)
            )
            ButtonEntry.ChangeBg -> openStartFlow(
                StartFlowFor.ChangeBackground(source)
            )
            ButtonEntry.AiBackground -> openStartFlow(
                StartFlowFor.AiBackground(source)
            )
            ButtonEntry.AiHeadshots -> openStartFlow(
                StartFlowFor.AiHeadshots(source)
            )
            ButtonEntry.Filters -> openStartFlow(
                StartFlowFor.Filter
            )
            ButtonEntry.AiTransform -> openStartFlow(
                StartFlowFor.AiTransform(source)
            )
            ButtonEntry.DoubleExposure -> openStartFlow(
                StartFlowFor.DoubleExposure
            )
            // The Sitcom and School banners log nothing and generate no project id. Both open the same link.
            ButtonEntry.Sitcom -> HomeEvent.FeatureEvent.BannerItemClick("photoleap://aiavatars/result")
            ButtonEntry.School -> HomeEvent.FeatureEvent.BannerItemClick("photoleap://aiavatars/result")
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
            ButtonEntry.RemoteFeature -> openStartFlow(
                StartFlowFor.RemoteFeature(source)
            )
            ButtonEntry.Avatars -> openStartFlow(
                StartFlowFor.AiAvatars(
                    source = source
                )
            )
        }
    }

    /**
     * Takes any StartFlowFor and returns its featureEvent. Along the way it generates a project id
     * and sends one button-press event and one ProjectActionEvent.
     */
    fun openStartFlow(startFlowFor: StartFlowFor): HomeEvent.FeatureEvent {
        // Runs before projectIdFlow is read below, so every flow started here generates a
        // project id before the ProjectActionEvent is logged.
        projectState.generateProjectId()

        // The source decides how the button press is logged. WhatsNew sends a "discover"/"bottom"
        // event tagged with the What's New flowId. SuperRes from HomeGrid logs "bottom".
        // Everything else logs "top". For example, Colorize from HomeGrid logs "top", and SuperRes
        // from WhatsNew takes the first branch.
        if (startFlowFor.source == StartFlowSource.WhatsNew) {
            whatsNewAnalytics.analytics.sendDeltaEvent(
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
        // The project id is nullable. The first ProjectActionEvent argument passes it unchanged,
        // while the third falls back to an empty string when it is null.
        val projectId = projectState.projectIdFlow.value
        val eventName = startFlowFor.eventKey
        val originParticipant = startFlowFor.targetScreen
        homeAnalytics.analytics.sendDeltaEvent(
            ProjectActionEvent(projectId, eventName, projectId ?: "", originParticipant)
        )
        // The event is returned only after all logging has been done, so the analytics are sent
        // even if the caller never acts on this event.
        return startFlowFor.featureEvent
    }
}
