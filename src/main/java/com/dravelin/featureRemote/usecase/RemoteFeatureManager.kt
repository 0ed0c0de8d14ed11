/*
 * Resolves remote features by name, fetching each one through FetchRemoteFeatureUseCase and
 * answering later lookups from an in-memory map. The three other public methods each call
 * getFeature first. fetchImage builds a network request from the feature's endpoint and passes it,
 * with the callbacks, to RemoteFeatureNetworkUseCase. getIntro returns fixed intro resources.
 * getRemoteFeatureUIModel turns the feature's preset groups and picker settings into the editor's
 * starting UI model.
 */
package com.dravelin.featureRemote.usecase

import android.graphics.Bitmap
import com.dravelin.featureRemote.R
import com.dravelin.featureRemote.data.ActionBarItemType
import com.dravelin.featureRemote.data.EditorComponent
import com.dravelin.featureRemote.data.RemoteFeature
import com.dravelin.featureRemote.data.RemoteFeatureError
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.data.ThumbnailType
import com.dravelin.featureRemote.data.ToolbarGroup
import com.dravelin.featureRemote.data.ToolbarItem
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.featureRemote.network.FetchRemoteFeatureUseCase
import com.dravelin.featureRemote.network.InputKey
import com.dravelin.featureRemote.network.ParamKey
import com.dravelin.featureRemote.network.RemoteFeatureNetworkModel
import com.dravelin.featureRemote.network.RemoteFeatureNetworkUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteFeatureManager @Inject constructor(
    private val fetchRemoteFeatureUseCase: FetchRemoteFeatureUseCase,
    networkUseCase: RemoteFeatureNetworkUseCase
) : FeatureManager {

    /**
     * Keyed by feature name. Entries are added on the first fetch and never removed, so a feature
     * keeps its first fetched data for the lifetime of this instance.
     */
    private val featureCache = LinkedHashMap<RemoteFeatureName, RemoteFeature>()

    override suspend fun getFeature(name: RemoteFeatureName) : RemoteFeature {
        // On a cache hit this returns without fetching. On a miss it fetches, stores and returns
        // the feature, so a later call with the same name reuses that result.
        featureCache[name]?.let { return it }
        val feature = fetchRemoteFeatureUseCase.getRemoteFeature(name)
        featureCache[name] = feature
        return feature
    }
    private val networkUseCase: RemoteFeatureNetworkUseCase = networkUseCase
    suspend fun fetchImage(
        remoteFeatureName: RemoteFeatureName,
        inputImage: Bitmap,
        prompt: String?,
        presetId: String,
        onSuccess: (Bitmap) -> Unit,
        onError: (RemoteFeatureError) -> Unit,
    ) {
        // Results come back through the onSuccess and onError callbacks handed to requestResults;
        // this function itself returns Unit.
        val remoteFeature = getFeature(remoteFeatureName)
        val networkRequest = RemoteFeatureNetworkModel(
            endpoint = remoteFeature.endpoint,
            paramKeys = listOf(
                ParamKey.SEED,
                ParamKey.ENCRYPTED_PRESET,
                ParamKey.PROMPT
            ),
            inputKeys = listOf(InputKey.FACE_INPUT)
        )

        // A null prompt is sent as an empty string, so requestResults never receives a null
        // prompt.
        networkUseCase.requestResults(
            networkRequest,
            onSuccess,
            onError,
            prompt ?: "",
            inputImage,
            presetId
        )
    }


    suspend fun getIntro(remoteFeatureName: RemoteFeatureName): UiModel.Intro {
        val remoteFeature = getFeature(remoteFeatureName)
        // The drawable and video are the same fixed resources for every feature name. Callers must
        // check hasIntro first, because a feature without an intro makes this throw.
        if (remoteFeature.hasIntro) {
            return UiModel.Intro(
                R.drawable.ai_stickers_intro_image,
                R.raw.ai_stickers_intro_video
            )
        } else {
            throw IllegalStateException("RemoteFeature doesn't have intro and this method shouldn't be called")
        }
    }

    suspend fun getRemoteFeatureUIModel(remoteFeatureName: RemoteFeatureName, originalBitmap: Bitmap): UiModel.RemoteFeatureUIModel {
        val remoteFeature = getFeature(remoteFeatureName)
        // Each preset group becomes one toolbar. For example, a group with a root custom preset
        // and three presets gives two toolbar groups of one and three items; without the custom
        // preset it gives one group of three.
        val toolbars: List<EditorComponent.RemoteToolbar> = remoteFeature.presetGroups.map { group ->

            val toolbarGroups = mutableListOf<ToolbarGroup>()

            // The custom item always uses the fixed id "custom" and a local thumbnail, and it is
            // never marked pro.
            group.rootCustomPreset?.let {
                toolbarGroups.add(
                    ToolbarGroup(
                        items = listOf(
                            ToolbarItem(
                                id = "custom",
                                name = it.name,
                                thumbnail = ThumbnailType.Local(it.thumbnail),
                                isPro = false,
                                preset = it,
                                isSelected = false
                            )
                        )
                    )
                )
            }

            toolbarGroups.add(
                ToolbarGroup(
                    items = group.preset.map {
                        // Every item starts unselected. The toolbar receives the group's
                        // defaultPresetId only as defaultItemId.
                        ToolbarItem(
                            id = it.id,
                            name = it.name,
                            thumbnail = ThumbnailType.Web(it.thumbnailUrl),
                            isPro = it.isPro,
                            preset = it,
                            isSelected = false
                        )
                    }
                )
            )

            EditorComponent.RemoteToolbar(
                toolbarFeatures = listOf(),
                groups = toolbarGroups,
                defaultItemId = group.defaultPresetId,
            )
        }

        // For example, a maxFaceCount of 0 gives Home and Save, while 2 gives Home, ReplaceFace
        // and Save, in that order.
        val imagePascking = remoteFeature.imagePickerStrategy.pickerInfo.maxFaceCount
        // The replace-face action is only offered when the feature picks at least one image
        val actionBarItems = listOfNotNull(
            ActionBarItemType.Home,
            if (imagePascking > 0) ActionBarItemType.ReplaceFace else null,
            ActionBarItemType.Save
        )
        val legalConsents = listOf(remoteFeature.legalConsent)
        // The result bitmap starts out equal to the original, and the single legal consent is
        // wrapped in a list.
        return UiModel.RemoteFeatureUIModel(
            id = remoteFeature.analyticsName,
            name = remoteFeature.title,
            originalBitmap = originalBitmap,
            resultBitmap = originalBitmap,
            consent = legalConsents,
            components = toolbars,
            loading = false,
            actionbarItems = actionBarItems
        )
    }
}
