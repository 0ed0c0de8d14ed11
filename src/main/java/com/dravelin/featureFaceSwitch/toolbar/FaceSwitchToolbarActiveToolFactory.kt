/*
 * Builds the face-switch active toolbar from the view model's current state. create casts its
 * params, stores them on the view model, and then reads vm.state to build up to two groups: an
 * optional "original" group for the selected target face, followed by a group that starts with the
 * add-face item and lists the source faces. Click handlers call back into the view model to open
 * the image picker, select a source face or run onOriginalFaceClick. The viewModel field must be
 * set before create is called, or create returns null.
 */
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
import kotlinx.coroutines.launch

class FaceSwitchToolbarActiveToolFactory @Inject constructor(
    val useCaseProvider: Provider<FaceSwitchFeatureViewModel>,
    private val toolbarItemFactory: FaceSwitchToolbarItemFactory
) : ActiveToolFactory<ActiveToolbarParams> {

    /**
     * Assigned from outside; while it is null, create returns null and stores no params.
     */
    var viewModel: FaceSwitchFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Any other ActiveToolbarParams type makes this cast throw ClassCastException, even when
        // viewModel is null.
        val p = params as FaceSwitchToolbarParams
        // The params are stored before the state is read, and only when a view model is present.
        viewModel?.params = p

        return viewModel?.let { vm ->

            with(toolbarItemFactory) {
                val uiSnapshot = vm.state

                val onAddFaceClick: () -> Unit = { vm.launchImagePicker(FaceSwitchFeatureViewModel.ADD_FACE_IMAGE_PICKER_REQUEST) }
                val onFaceItemClick: (Face) -> Unit = vm::onSelectSourceFace
                // onOriginalFaceClick runs in a coroutine launched on the view model's scope, so
                // the click handler returns without waiting for it.
                val onOriginalFaceClick: () -> Unit = { vm.scope.launch { vm.onOriginalFaceClick() } }

                // With no source faces, the add item forms a group of its own, marked both first
                // and last. Otherwise, with three faces, the add item is first but not last, faces
                // are labelled 1, 2 and 3, and only face 3 is marked last. A face is shown
                // selected when it equals selectedSourceFace.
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
                            contentDescription = context.getString(
                                R.string.face_number,
                                index + 1
                            ),
                            source = ImageItem.ImageSource.Bitmap(face.cropBitmap),
                            isSelected = face == uiSnapshot.selectedSourceFace,
                            isEnabled = true,
                            onClick = {
                                onFaceItemClick(face)
                            }
                        )
                    }.mapIndexed { facesIndex, imageItem ->
                        GroupedImageItem(
                            isFirst = false,
                            isLast = facesIndex == uiSnapshot.sourceFaces.size - 1,
                            imageItem = imageItem
                        )
                    }
                }
                val selectedTargetFace = uiSnapshot.selectedTargetFace
                // Shows the target face's crop and is selected while no source face is chosen. It
                // is null when no target face is selected.
                val originalJointItem = if(selectedTargetFace != null) {
                    GroupedImageItem(
                        isFirst = true,
                        isLast = true,
                        imageItem = ImageItem(
                                textRes = R.string.face_switch_target_toolbar_original_item,
                                source = ImageItem.ImageSource.Bitmap(selectedTargetFace.cropBitmap),
                                isSelected = uiSnapshot.selectedSourceFace == null,
                                isEnabled = true,
                                onClick = {
                                    onOriginalFaceClick()
                                }
                            )
                    )
                }else{ null}

                // listOfNotNull drops the missing original group, so the row holds one or two
                // groups, with the original group first.
                val toolGroups = listOfNotNull(
                    originalJointItem?.let{ ToolGroup(listOf(it))},
                    ToolGroup(sourceFacesSection)
                )
                // All groups share a single row with no separators between them.
                val toolRows = listOf(
                    ToolRow.Grouped(
                        groups = toolGroups,
                        separatorType = ToolRow.Grouped.SeparatorType.NONE
                    )
                )
                // This toolbar is the result of the with and let blocks, and so the value create
                // returns.
                ActiveToolToolbar(rows = toolRows)
            }

        }
    }
}
