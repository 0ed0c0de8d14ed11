package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.R
import com.dravelin.libFaceDetection.usecase.Face
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import javax.inject.Inject
import javax.inject.Provider

class FaceSwitchToolbarActiveToolFactory @Inject constructor(
    val useCaseProvider: Provider<FaceSwitchFeatureViewModel>,
    private val toolbarItemFactory: FaceSwitchToolbarItemFactory
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Assigned from outside; while it is null, createActiveToolbar returns null and stores no
     * params.
     */
    var viewModel: FaceSwitchFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Unchecked cast: any other ActiveToolbarParams type throws ClassCastException here.
        val p = params as FaceSwitchToolbarParams
        viewModel?.toolbarParams = p

        return viewModel?.let { vm ->

            with(toolbarItemFactory) {
                // State is read once so every item in this toolbar is built from the same
                // snapshot.
                val uiSnapshot = vm.state

                val onAddFaceClick: () -> Unit = vm::onAddFaceClick
                val onFaceItemClick: (Face) -> Unit = vm::onSelectSourceFace
                val onOriginalFaceClick: () -> Unit = vm::onOriginalFaceClick

                // With no source faces the add item stands alone and is marked last in its
                // subsection. Otherwise it comes first with no closing mark, faces are labelled
                // from 1 (index 0 is "Face 1"), and only the final face closes the subsection.
                val sourceFacesSection = if (uiSnapshot.sourceFaces.isEmpty()) {
                    listOf(
                        GroupedImageItem(
                            true,
                            true,
                            addFaceItem(onAddFaceClick)
                        )
                    )

                } else {
                    //first item is always the image picker item
                    listOf(
                        GroupedImageItem(
                            true,
                            false,
                            addFaceItem(onAddFaceClick)
                        )
                    ) + uiSnapshot.sourceFaces.mapIndexed { index, face ->
                        ImageItem(
                            labelString = context.getString(
                                R.string.face_number,
                                index + 1
                            ),
                            asset = ImageItem.ImageSource.Bitmap(face.cropBitmap),
                            isSelected = face == uiSnapshot.selectedSourceFace,
                            onClick = {
                                onFaceItemClick(face)
                            }
                        )
                    }.mapIndexed { facesIndex, imageItem ->
                        GroupedImageItem(
                            shouldRenderImageBlock = false,
                            isLastInSubSection = facesIndex == uiSnapshot.sourceFaces.size - 1,
                            data = imageItem
                        )
                    }
                }
                // Copied to a local so the null check below smart-casts it.
                val selectedTargetFace = uiSnapshot.selectedTargetFace
                // The original item exists only once a target face is selected. It shows as
                // selected while no source face is chosen.
                val originalJointItem = if(selectedTargetFace != null) {
                    GroupedImageItem(
                        shouldRenderImageBlock = true,
                        isLastInSubSection = true,
                        data = ImageItem(
                                labelResourceId = R.string.face_switch_target_toolbar_original_item,
                                asset = ImageItem.ImageSource.Bitmap(selectedTargetFace.cropBitmap),
                                isSelected = uiSnapshot.selectedSourceFace == null,
                                onClick = {
                                    onOriginalFaceClick()
                                }
                            )
                    )
                }else{ null}

                // The original group, when present, comes before the source faces group.
                val toolGroups = listOf(
                    originalJointItem?.let{ ToolGroup(listOf(it))},
                    ToolGroup(sourceFacesSection)
                )
                val toolRows = listOf(
                    ToolRow.Grouped(
                        toolGroups = toolGroups,
                        separatorType = ToolRow.Grouped.SeparatorType.NONE
                    )
                )
                ActiveToolToolbar(toolRows = toolRows)
            }

        }
    }
}
