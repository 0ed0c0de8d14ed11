/*
 * Maps each home-screen feature to the fixed data needed to launch it: the HomeEvent.FeatureEvent
 * to dispatch, plus the target screen, event key, analytics name and source card used for
 * analytics. Three features are singleton objects tied to the top rail. Every other feature is a
 * class built with the card it was tapped from, and its event key is sourcePrefix(source) joined
 * to a fixed suffix. Features open either through StartNewProject with a string or null argument,
 * or through StartNewProjectDeeplink with a Uri built by AiFilterDeepLinkBuilder from a category
 * name or parsed directly.
 */
package com.dravelin.featureHome

import android.net.Uri
import com.dravelin.navigation.AiFilterDeepLinkBuilder

/**
 * Describes for a feature the [HomeEvent.FeatureEvent] to send to start the flow,
 * the target screen where the feature will be used, the analytics event to send
 * and the source of the flow (the button that was clicked).
 */
sealed class StartFlowFor(
    /**
     * Event used to start a flow
     */
    val featureEvent: HomeEvent.FeatureEvent,

    /**
     * Editor/screen type for analytics that user will use this feature on
     */
    val targetScreen: String,

    /**
     * Key of this feature used for analytics
     */
    val eventKey: String,

    /**
     * Local name for analytics
     */
    val analyticsName: String,

    /**
     * The card where the flow began
     */
    val source: StartFlowSource
) {
    /**
     * Objects are created once, on first access, so their event instance is shared by every use;
     * the source is always TopRail, and the event key is written out in full rather than derived
     * through sourcePrefix.
     */
    object FromScratch :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject(null),
            "main_editor",
            "homescreen_toprail_EditPhoto",
            "new_project",
            StartFlowSource.TopRail
        )

    /**
     * Shares its event key with FromScratch and DoubleExposure; only analyticsName and the
     * StartNewProject argument tell the three apart.
     */
    object Filter :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("filters"),
            "main_editor",
            "homescreen_toprail_EditPhoto",
            "filter",
            StartFlowSource.TopRail
        )

    object DoubleExposure :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("double_exposure"),
            "main_editor",
            "homescreen_toprail_EditPhoto",
            "double_exposure",
            StartFlowSource.TopRail
        )

    /**
     * The event key depends on the caller's source: ChangeBackground(StartFlowSource.Carousel)
     * gives homescreen_carousel_ChangeBG, while analyticsName stays ChangeBG.
     */
    class ChangeBackground(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("background_replace"),
            "main_editor",
            "${sourcePrefix(source)}ChangeBG",
            "ChangeBG", source
        )

    /**
     * Dispatches a dedicated StartSuperRes event instead of StartNewProject, and reports enhance
     * as the target screen.
     */
    class SuperRes(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartSuperRes,
            "enhance",
            "${sourcePrefix(source)}Enhance",
            "super_res", source
        )

    class Colorize(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartColorize,
            "colorize",
            "${sourcePrefix(source)}Colorize",
            "colorize",
            source
        )

    /**
     * StartTextToImage is constructed with its default arguments; the key suffix AI is also used
     * by AiAvatars and RemoteFeature, so the event key alone does not separate these three.
     */
    class TextToImage(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartTextToImage(),
            "text_to_image",
            "${sourcePrefix(source)}AI",
            "text_to_image", source
        )

    /**
     * The key suffix (remove_object) and analyticsName (object_remove) are separate strings and
     * need not match.
     */
    class AiVanish(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("ai_vanish"),
            "main_editor",
            "${sourcePrefix(source)}remove_object",
            "object_remove", source
        )

    class AiTransform(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("ai_transform"),
            "ai_transform",
            "${sourcePrefix(source)}AiTransform",
            "ai_transform", source
        )

    class AiBackground(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("ai_background_replace"),
            "main_editor",
            "${sourcePrefix(source)}AiBackgrounds",
            "AiBackgrounds", source
        )

    /**
     * Each new instance calls AiFilterDeepLinkBuilder.buildAiFilterUri with the scenes category
     * and a null second argument, so the Uri is rebuilt every time this descriptor is created.
     */
    class AiScene(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("scenes", null)),
            "ai_scenes",
            "${sourcePrefix(source)}AiScenes",
            "ai_scenes", source
        )

    /**
     * The target screen ai_uncrop differs from the StartNewProject argument uncrop.
     */
    class Uncrop(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProject("uncrop"),
            "ai_uncrop",
            "${sourcePrefix(source)}AiUncrop",
            "ai_uncrop", source
        )

    class AiSelfie(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("selfies", null)),
            "ai_selfie",
            "${sourcePrefix(source)}ai_anime",
            "ai_selfie", source
        )

    /**
     * Parses a fixed URI string directly rather than going through AiFilterDeepLinkBuilder.
     */
    class AiAvatars(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(Uri.parse("photoleap://aiavatars")),
            "ai_avatars",
            "${sourcePrefix(source)}AI", "avatars", source
        )

    class AiCostume(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("costumes", null)),
            " ai_costume",
            "${sourcePrefix(source)} ai_costume",
            " ai_costume", source
        )

    class AiFaceMix(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("faceMix", null)),
            " ai_face_mix",
            "${sourcePrefix(source)} ai_face_mix",
            " ai_face_mix", source
        )

    class AiCartoons(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("cartoons", null)),
            "ai_3d_cartoon",
            "${sourcePrefix(source)}ai_3d_cartoon",
            "ai_3d_cartoon", source
        )

    class AiPets(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("pets", null)),
            " ai_pets",
            "${sourcePrefix(source)} ai_pets",
            " ai_pets", source
        )

    class AiComics(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("comics", null)),
            "ai_comics",
            "${sourcePrefix(source)}ai_comics",
            "ai_comics", source
        )

    class AiAnime(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("anime", null)),
            "ai_anime",
            "${sourcePrefix(source)}ai_anime",
            "ai_anime", source
        )

    class AiGaming(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("gaming", null)),
            "ai_gaming",
            "${sourcePrefix(source)}ai_gaming",
            "ai_gaming", source
        )

    class AiHeadshots(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("headshots", null)),
            " ai_headshots",
            "${sourcePrefix(source)} ai_headshots",
            " ai_headshots", source
        )

    class AiValentines(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("valentines", null)),
            "ai_valentines",
            "${sourcePrefix(source)}ai_valentines",
            "ai_valentines", source
        )

    class AiRoom(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("rooms", null)),
            "ai_rooms",
            "${sourcePrefix(source)}ai_rooms",
            "ai_rooms", source
        )

    /**
     * The category passed to the builder, patterns, differs from the analytics names, which use
     * ai_hidden_face.
     */
    class AiHiddenFace(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(AiFilterDeepLinkBuilder.buildAiFilterUri("patterns", null)),
            "ai_hidden_face",
            "${sourcePrefix(source)}ai_hidden_face",
            "ai_hidden_face", source
        )

    class FaceSwitch(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(Uri.parse("photoleap://faceswitch")),
            "face_switch",
            "${sourcePrefix(source)}FaceSwitch",
            "face_switch", source
        )

    /**
     * Builds the Uri by appending feature_name=ai-stickers as a query parameter to the
     * remote_feature URI, giving remote_feature?feature_name=ai-stickers; its target screen, key
     * suffix and analyticsName are the same as TextToImage.
     */
    class RemoteFeature(source: StartFlowSource) :
        StartFlowFor(
            HomeEvent.FeatureEvent.StartNewProjectDeeplink(
                Uri.parse("photoleap://remote_feature")
                    .buildUpon()
                    .appendQueryParameter("feature_name", "ai-stickers")
                    .build()
            ), "text_to_image",
            "${sourcePrefix(source)}AI",
            "text_to_image", source
        )

    companion object {
        /**
         * Analytics key prefix for the card where the flow began.
         */
        fun sourcePrefix(source: StartFlowSource): String = when (source) {
            // The when is used as an expression with no else branch, so any new StartFlowSource
            // value must be handled here or compilation fails; every prefix ends in an underscore
            // so a suffix can be joined directly.
            StartFlowSource.TopRail -> "homescreen_toprail_"
            StartFlowSource.Carousel -> "homescreen_carousel_"
            // Only this prefix omits homescreen_, so AiComics(StartFlowSource.WhatsNew) yields
            // whats_new_ai_comics.
            StartFlowSource.WhatsNew -> "whats_new_"
            StartFlowSource.Banner -> "homescreen_banner_"
            // Colorize(StartFlowSource.HomeGrid) gives homescreen_ai_edits_grid_Colorize.
            StartFlowSource.HomeGrid -> "homescreen_ai_edits_grid_"
        }
    }
}
