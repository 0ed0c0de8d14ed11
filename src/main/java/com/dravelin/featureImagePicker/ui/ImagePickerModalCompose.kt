/*
 * Builds the image picker modal screen: an action bar, a fixed single-tab header, a
 * permission-gated image grid, and an error dialog driven by state. All data arrives as Compose
 * `State` holders and all user input leaves through callbacks on `ImagePickerModalComposeActions`.
 * The selection state decides which action bar is shown, and the permission state decides whether
 * the grid is composed. The error dialog is shown only while the dialog state reports active.
 */
package com.dravelin.featureImagePicker.ui

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.dravelin.featureImagePicker.R
import com.dravelin.featureImagePicker.data.ImageBucket
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionbarAction
import com.dravelin.libUiComponents.ModalActionbar
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.resetSystemGestureExclusion

/**
 * Chooses between two action bars from the selection state. A null list shows the plain title with
 * an optional Google Photos action and a camera action. A non-null list, even an empty one, shows
 * a count title and a done action.
 */
@Composable
fun Actionbar(
    actions: ImagePickerModalComposeActions,
    imageSelectedUris: State<List<Uri>?>,
    showGooglePhotos: Boolean,
    maxSelectedImages: Int,
) {
    // Null means no selection list exists, which is not the same as an empty list: `emptyList()`
    // takes the else branch and shows the count title with zero.
    if (imageSelectedUris.value == null) {
        // The camera action is always added, and Google Photos comes before it only when
        // `showGooglePhotos` is true.
        val actionList = buildList {
            if (showGooglePhotos) {
                add(
                    ActionbarAction(
                        iconRes = R.drawable.google_photos_icon,
                        descriptionRes = R.string.tap_new_to_create,
                        onClick = actions.onGooglePhotosClicked
                    )
                )
            }
            add(
                ActionbarAction(
                    iconRes = R.drawable.icon_camera,
                    descriptionRes = R.string.tap_new_to_create,
                    onClick = actions.onCamera
                )
            )
        }
        ModalActionbar(
            onClose = remember(actions) { { actions.onClose() } },
            title = stringResource(id = R.string.import_media_modal_title),
            actions = actionList
        )
    } else {
        // Reached only when the value was non-null at the check above.
        val selectedCount = imageSelectedUris.value!!.size
        val actionList = buildList {
            // Google Photos import is only offered while nothing is selected yet
            if (showGooglePhotos && selectedCount == 0) {
                add(
                    ActionbarAction(
                        iconRes = R.drawable.google_photos_icon,
                        descriptionRes = R.string.import_media_modal_title,
                        onClick = actions.onGooglePhotosClicked
                    )
                )
            }
            // Done is added for every non-null selection, including zero selected.
            add(
                ActionbarAction(
                    iconRes = R.drawable.ic_done_button,
                    descriptionRes = R.string.tap_new_to_create,
                    onClick = actions.onDone
                )
            )
        }
        ModalActionbar(
            onClose = remember(actions) { { actions.onClose() } },
            title = stringResource(id = R.string.multiple_selected_title)
                .format(selectedCount, maxSelectedImages),
            actions = actionList
        )
    }
}

/**
 * Lays out the action bar, tab header and grid area in a column inside a full-size box. The error
 * dialog is emitted after that box, and only while the dialog state is active.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ImagePickerModalCompose(
    imageBuckets: State<Map<String, ImageBucket>?>,
    actions: ImagePickerModalComposeActions,
    imageSelectedUris: State<List<Uri>?>,
    uiErrorDialogState: State<UiErrorDialogState>,
    showLoading: State<Boolean>,
    maxSelectedImages: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .resetSystemGestureExclusion(),
    ) {
        Column {
            // Read on each recomposition of this column; the result only controls whether the
            // Google Photos action appears.
            val isGooglePhotosAvailable = GoogleImagePicker.isGooglePhotosInstalled(LocalContext.current)
            Actionbar(
                actions = actions,
                imageSelectedUris = imageSelectedUris,
                showGooglePhotos = isGooglePhotosAvailable,
                maxSelectedImages = maxSelectedImages,
            )

            FakeTabBar()

            Box {
                // `listOfNotNull` drops whichever of the two permissions is null, so only non-null
                // permissions are requested and tracked.
                val permissionsState = rememberMultiplePermissionsState(
                    permissions = listOfNotNull(
                        readPermission, legacyWritePermission
                    )
                )

                // The grid is not composed at all until every tracked permission is granted, so no
                // buckets are shown before that.
                if (permissionsState.allPermissionsGranted) {
                    ImagePickerGridCompose(
                        imageBucketsState = imageBuckets,
                        imageSelectedUris = imageSelectedUris,
                        onSelect = actions.onSelect,
                    )
                }

                // Composed after the grid in the same box, so it is placed above the grid. It
                // receives `fetchBuckets` as its granted callback, which ties loading the buckets
                // to the permission grant.
                PermissionGranterCompose(
                    permissionState = permissionsState,
                    onShownPermissionRequester = actions.onShownPermissionRequester,
                    onGranted = actions.fetchBuckets,
                    onSettings = actions.onAppOsSettings,
                )
            }
        }

        AnimatedVisibility(
            visible = showLoading.value,
            enter = fadeIn(animationSpec = tween(
                durationMillis = 250,
                delayMillis = 100
            )),
            exit = fadeOut(animationSpec = tween(
                durationMillis = 150,
            ))
        ) {
        }
    }

    if (uiErrorDialogState.value.active) {
        // The cast is valid only if `active` is true solely for `UiErrorDialogState.Active`. Any
        // other state reporting active would throw here.
        val active = uiErrorDialogState.value as UiErrorDialogState.Active
        // The title, message and button label are resource ids from the active error. The single
        // confirm button dismisses itself and then runs the error's own click handler, and
        // `openDialog` controls visibility.
        PLAlertDialog(
            title = stringResource(id = active.error.title),
            content = stringResource(id = active.error.message),
            buttons = listOf(
                PLAlertButton(
                    label = stringResource(id = active.error.buttonText),
                    style = PLAlertButtonStyle.CONFIRM,
                    autoDismiss = true,
                    onClick = active.error.onClick
                )
            ),
            visibleState = active.openDialog,
        )
    }
}

/**
 * Emits two rows with no container of its own, so the caller's column stacks them: a 41dp label
 * row and a 3dp indicator row, both drawn at z-index 100 above siblings.
 */
@Preview
@Composable
fun FakeTabBar() {
    Row(
        modifier = Modifier
            .height(41.dp)
            .fillMaxWidth()
            .background(color = AppColor.getBorderColor())
            .zIndex(100f), // Tab view always visible
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            stringResource(id = R.string.select_photo).toUpperCase(Locale.current),
            color = AppColor.getDisabledColor(),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.labelSmall,
            letterSpacing = 2.sp
        )
    }

    // Indicator line under the single tab
    Row(
        modifier = Modifier
            .height(3.dp)
            .fillMaxWidth()
            .background(color = AppColor.getDisabledColor())
            .zIndex(100f), // Tab view always visible
    ) {

    }
}

/**
 * Preview with a null selection, so it renders the branch with the Google Photos and camera
 * actions and no-op callbacks.
 */
@Preview
@Composable
private fun PreviewToolbar() {
    Actionbar(
        actions = ImagePickerModalComposeActions(
            onSelect = {},
            fetchBuckets = {},
            onShownPermissionRequester = {},
            onClose = {},
            onGooglePhotosClicked = {},
            onCamera = {},
            onAppOsSettings = {},
            onDone = {},
        ),
        imageSelectedUris = mutableStateOf(null),
        showGooglePhotos = true,
        maxSelectedImages = 20,
    )
}

/**
 * Preview with an empty selection list, so the action bar shows the count title with 0 of 20 and
 * the done action. No error dialog is shown because the dialog state is inactive.
 */
@Preview
@Composable
private fun Preview() {
    ImagePickerModalCompose(
        imageBuckets = mutableStateOf(emptyMap()),
        actions = ImagePickerModalComposeActions(
            onSelect = {},
            fetchBuckets = {},
            onShownPermissionRequester = {},
            onClose = {},
            onGooglePhotosClicked = {},
            onCamera = {},
            onAppOsSettings = {},
            onDone = {},
        ),
        imageSelectedUris = mutableStateOf(emptyList()),
        uiErrorDialogState = mutableStateOf(UiErrorDialogState.InActive),
        showLoading = mutableStateOf(false),
        maxSelectedImages = 20,
    )
}
