/*
 * Renders the export area of a column as a translucent, padded box whose content follows the
 * current ImageUiModel. Loaded media go to ExportGallery with the share and save callbacks. While
 * loading, a centred spinner tagged for tests is shown. A loading error shows a one-button alert
 * dialog built from the error message's string resources. Because the State's value is read inside
 * the box, Compose recomposes this content whenever the model changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dravelin.export.compose.ExportGallery
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUtil.files.FileHandler

@Composable
internal fun ColumnScope.ExportImage(
    uIImageUiModelState: State<ImageUiModel>,
    mediaType: FileHandler.MediaType,
    onUpdateShareableMedia: (SharableMedia) -> Unit,
    onSave: () -> Unit,
) {
    // aspectRatio 0.9 makes the width 0.9 of the height, so a full width of 360dp gives a height
    // of 400dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.9f)
            .background(AppColor.background.copy(alpha = 0.7f))
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
    ) {
        val value = uIImageUiModelState.value
        when (value) {
            is ImageUiModel.MediaLoaded ->
                ExportGallery(
                    images = value.media,
                    mediaType = mediaType,
                    onUpdateShareableMedia = onUpdateShareableMedia,
                    onSaveClick = onSave,
                )

            // Loading is matched by equality, not by type check like the other branches.
            ImageUiModel.Loading ->
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag(TAG_LOADING),
                )

            is ImageUiModel.MediaLoadingError -> {
                // Keyed on the error message, so a different message recreates the state and
                // reopens the dialog, while the same message keeps its current open state across
                // recompositions.
                val isOpen = remember(key1 = value.errorMessage) {
                    mutableStateOf(true)
                }

                PLAlertDialog(
                    title = stringResource(id = value.errorMessage.title),
                    text = stringResource(id = value.errorMessage.message),
                    buttons = listOf(
                        PLAlertButton(
                            text = stringResource(id = value.errorMessage.positiveLabel),
                            style = PLAlertButtonStyle.CONFIRM,
                            closeOnPress = true,
                            onClick = value.errorMessage.onPositiveClick
                        )
                    ),
                    showIsOpen = isOpen,
                )
            }
        }
    }
}

/**
 * Test tag on the loading spinner, so UI tests can find it.
 */
internal const val TAG_LOADING = "loading"
