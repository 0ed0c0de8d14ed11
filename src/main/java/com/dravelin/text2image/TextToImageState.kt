/*
 * Holds the selections and data of a text-to-image screen and turns them into UI models pushed
 * through state flows. Callers set the public fields directly and then call publishState, which
 * rebuilds the prompt, results and action bar models in one pass from the current field values;
 * nothing is emitted until that call. The prompt model comes from the selected tab, the face list,
 * the style catalogue and the aspect ratio. The results model is built through resultsMapper, and
 * the action bar model from the result under selectedResultId. This class never writes errorState
 * or loadingState, and reset clears selections without publishing.
 */
package com.dravelin.text2image

import com.dravelin.text2image.actionbar.ActionBarUiModel
import com.dravelin.text2image.aspects.AspectRatio
import com.dravelin.text2image.aspects.AspectsUiModel
import com.dravelin.text2image.data.Tab
import com.dravelin.text2image.face.FaceDto
import com.dravelin.text2image.face.FacesUiModel
import com.dravelin.text2image.prompt.PromptUiModel
import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.ResultsUiModel
import com.dravelin.text2image.state.ActionBarUiModelMapper
import com.dravelin.text2image.state.PromptUiModelMapper
import com.dravelin.text2image.state.ResultsUiModelMapper
import com.dravelin.text2image.state.TextToImageError
import com.dravelin.text2image.style.StylesUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores all the state of the screen
 * Retains data on prompt, faces, styles, results and selected options.
 * Also stores the current [Tab] tab
 * Publishes 3 state flows
 *
 * 1 Prompt state - [promptState]
 * 2 Results state - [resultsState]
 * 3 Action bar state - [actionBarState]
 */
@Singleton
class TextToImageState @Inject constructor(
    val promptMapper: PromptUiModelMapper,
    val resultsMapper: ResultsUiModelMapper,
    val actionBarMapper: ActionBarUiModelMapper
) {
    var prompt: String? = null
    var selectedTab: Tab = Tab.NONE
    var selectedFaceId: String? = null
    /**
     * Order matters: each face's label number is derived from its position in this list when the
     * faces tab is built.
     */
    val faces: MutableList<FaceDto> = mutableListOf()
    var aspectRatio: AspectRatio = AspectRatio.AR4_5
    var selectedCategoryId: String? = null
    var selectedStyleId: String? = null
    /**
     * Insertion order is kept, so the first inserted result is the one shown when no valid
     * selection exists.
     */
    val results: LinkedHashMap<String, ResultDto> = linkedMapOf()
    /**
     * May be null or name an id missing from results; publishState handles both cases.
     */
    var selectedResultId: String? = null
    var isGenerating = false
    var isEditing = false

    val promptState = MutableStateFlow(PromptUiModel.defaultState)
    val resultsState: MutableStateFlow<ResultsUiModel> = MutableStateFlow(ResultsUiModel.NoResults)
    val actionBarState = MutableStateFlow(ActionBarUiModel.hiddenModel)
    val errorState = MutableStateFlow<TextToImageError>(TextToImageError.None)
    val loadingState = MutableStateFlow(false)

    /**
     * Clears the selections and data but leaves isGenerating, isEditing and every flow unchanged,
     * so the screen only shows the cleared state after publishState runs.
     */
    fun reset() {
        prompt = null
        selectedTab = Tab.NONE
        selectedFaceId = null
        faces.clear()
        aspectRatio = AspectRatio.AR4_5
        selectedCategoryId = null
        selectedStyleId = null
        results.clear()
        selectedResultId = null
    }

    fun publishState() {
        val isResultsEmpty = results.isEmpty()
        // Only the content of the selected tab is built; NONE produces no tab content at all.
        val currentVisibleTab: PromptUiModel.VisibleTab = when (selectedTab) {
            Tab.NONE -> PromptUiModel.VisibleTab.None
            Tab.FACES -> {
                val facesUiModel = if (faces.isEmpty()) {
                    FacesUiModel.NoFaces
                } else {
                    // Labels count down from the list size: with three faces, index 0 gets 3,
                    // index 1 gets 2 and index 2 gets 1, each formatted into the label string
                    // resource.
                    val faceItems = faces.mapIndexed { index, faceDto ->
                        FacesUiModel.Faces.Face(
                            uuid = faceDto.uuid,
                            bitmap = faceDto.bitmap,
                            label = promptMapper.context.getString(R.string.t2i_faces_label).format(
                                faces.size - index
                            ),
                            isSelected = faceDto.uuid == selectedFaceId
                        )
                    }
                    FacesUiModel.Faces(faceItems)
                }

                PromptUiModel.VisibleTab.Faces(facesUiModel)
            }
            Tab.STYLES -> {
                val stylesFactory = promptMapper.stylesFactory
                // With no explicit category, the first category of the remote catalogue counts as
                // selected; it stays null when the catalogue is absent or empty.
                val selectedCategory =
                    selectedCategoryId ?: stylesFactory.remoteStyles?.categories?.firstOrNull()?.id
                // Titles use the localized string for the name key and fall back to the name's
                // default text when no localization is found.
                val categories = stylesFactory.remoteStyles?.categories?.map {
                    StylesUiModel.CategoryTab(
                        id = it.id,
                        title = stylesFactory.stringProvider.getLocalizedString(it.name.localizationKey)
                            ?: it.name.default,
                        isSelected = it.id == selectedCategory
                    )
                } ?: emptyList()
                // Styles come from the selected category only, and the list is empty if the
                // catalogue is missing or no category matches.
                val styles =
                    stylesFactory.remoteStyles?.categories?.firstOrNull { it.id == selectedCategory }
                        ?.styles?.map {
                        StylesUiModel.StyleCell(
                            id = it.id,
                            title = stylesFactory.stringProvider.getLocalizedString(it.name.localizationKey)
                                ?: it.name.default,
                            isSelected = it.id == selectedStyleId,
                            imageUrl = run {
                                stylesFactory.baseUrlProvider.remoteConfigUrl
                                "https://editor-resources.example/ODR/RemoteAssets/${it.imagePath}"
                            },
                            isPro = it.isPro
                        )
                    } ?: emptyList()
                val stylesUiModel = StylesUiModel(categories, styles)
                PromptUiModel.VisibleTab.Style(stylesUiModel)
            }
            Tab.ASPECTS -> {
                // One entry per AspectRatio value, and only the entry equal to aspectRatio is
                // flagged as selected.
                val aspectUiModels = AspectRatio.values().map {
                    AspectsUiModel.AspectUiModel(
                        it,
                        it == aspectRatio
                    )
                }
                val aspectRatios = AspectsUiModel(ratios = aspectUiModels)
                PromptUiModel.VisibleTab.Aspect(aspectRatios)
            }
        }

        // Looks the selected style up through findStyle; a null result makes the styles icon fall
        // back to the add-style drawable.
        val selectedStyle = selectedStyleId?.let { promptMapper.stylesFactory.findStyle(it) }

        val tabIcons = PromptUiModel.TabIcons(
            faceIcon = if (selectedFaceId == null) {
                PromptUiModel.TabIcon.DrawableIcon(
                    R.drawable.ic_add_face,
                    selectedTab == Tab.FACES
                )
            } else {
                // Requires selectedFaceId to match a face in faces; otherwise first throws
                // NoSuchElementException.
                val face = faces.first { it.uuid == selectedFaceId }
                PromptUiModel.TabIcon.BitmapIcon(face.bitmap)
            },
            stylesIcon = if (selectedStyle == null) {
                PromptUiModel.TabIcon.DrawableIcon(
                    R.drawable.ic_add_style,
                    isSelected = selectedTab == Tab.STYLES
                )
            } else {
                promptMapper.baseUrlProvider.remoteConfigUrl
                val imageUri =
                    "https://editor-resources.example/ODR/RemoteAssets/${selectedStyle.imagePath}"
                PromptUiModel.TabIcon.RemoteImageIcon(imageUri)
            },
            aspectIcon = PromptUiModel.TabIcon.DrawableIcon(
                aspectRatio.iconResId,
                isSelected = selectedTab == Tab.ASPECTS
            )
        )

        // The button shows loading while any result is still Loading, and tab loading simply
        // mirrors isGenerating.
        promptState.value =
            PromptUiModel(
                isResultsEmpty,
                prompt,
                currentVisibleTab,
                tabIcons,
                isButtonLoading = results.values.any { it is ResultDto.Loading },
                isTabLoading = isGenerating
            )

        // produce results UI
        if (results.isEmpty()) {
            resultsState.value = ResultsUiModel.NoResults
        } else {
            require(results.isNotEmpty()) { "Can't get a selected result from an empty map" }
            // An unset or unknown selectedResultId falls back to the first inserted result for the
            // main display.
            val selected = selectedResultId?.let { results[it] } ?: results.values.first()
            val resultUiModel =
                resultsMapper.toUiModel(selected, selectedResultId)
            // Every result is mapped with the same selectedResultId, so the mapper can mark which
            // item in the full list is selected.
            val allResults = results.values.map { resultsMapper.toUiModel(it, selectedResultId) }
            resultsState.value = ResultsUiModel.Results(resultUiModel, allResults)
        }

        // Unlike the results panel, this uses no fallback, so when the selection is unset or
        // unknown the save/edit control is HIDDEN even though a result is on screen.
        val currentResult = selectedResultId?.let { results[it] }
        val saveEditState = when (currentResult) {
            null -> ActionBarUiModel.SaveEditState.HIDDEN
            is ResultDto.Loading -> ActionBarUiModel.SaveEditState.DISABLED
            is ResultDto.Success -> ActionBarUiModel.SaveEditState.ENABLED
        }

        // Reporting is enabled only for a selected Success result, and the more menu follows
        // isEditing.
        actionBarState.value = ActionBarUiModel(
            saveEditState = saveEditState,
            moreMenu = isEditing,
            reportEnabled = currentResult is ResultDto.Success
        )
    }
}
