/*
 * Renders the avatar export screen from state passed in by the caller, while every user action
 * goes back out through the callback parameters. A non-null progress means export is still
 * running: the action bar drops its back and close icons and a centered percent view is shown. A
 * video Uri other than Uri.EMPTY adds a player with share and save buttons, which hand that same
 * Uri to their callbacks. An Active dialog model is drawn on top, and each of its buttons reports
 * its action through onDialogButton.
 */
package com.dravelin.featureAvatar.ui.export

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.AlertDialogUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.LoadingProgressWithLabel
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.VideoPlayer

@Composable
fun AvatarExportVideoCompose(
    progress: Int?,
    video: Uri,
    dialog: AvatarVideoExportViewModel.AlertDialogUiModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onShare: (Uri) -> Unit,
    onSave: (Uri) -> Unit,
    onDialogButton: (AlertDialogUiModel.Active.AlertAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.getIconColor()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // While progress is non-null the left items list is empty, so back cannot be pressed
        // during export; the title text is always blank.
        DarkActionBar(
            items = if (progress != null) emptyList()
            else listOf(
                ActionBarItem(
                    icon = R.drawable.ic_back,
                    onIconClick = onBack
                )
            ),
            rightItem = when (progress) {
                // Close follows the same rule as back: it is present only once progress becomes
                // null.
                null -> ActionBarItem(
                    icon = R.drawable.ic_close,
                    onIconClick = onClose
                )
                else -> null
            },
            text = ""
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The percent view appears exactly when progress is non-null, for example at 42 it
            // shows 42 through PreparingVideo.
            progress?.let { PreparingVideo(it) }
            // Uri.EMPTY is the value that means no video yet, so the player and buttons appear
            // only once a real Uri is passed.
            if (video != Uri.EMPTY) LoadVideo(video, onSave, onShare)
        }
    }

    if (dialog is AlertDialogUiModel.Active) {
        // Keyed on dialog, so a new or unequal dialog model gets a fresh visible state of true,
        // while an auto-dismissed dialog stays hidden across recompositions as long as the same
        // model is passed.
        val shown = remember(dialog) { mutableStateOf(true) }
        // Each button has autoDismiss set, so a tap both hides the dialog through visibleState and
        // forwards that button's action.
        PLAlertDialog(
            title = stringResource(id = dialog.title),
            content = stringResource(id = dialog.message),
            buttons = dialog.buttons.map { button ->
                PLAlertButton(
                    label = stringResource(id = button.label),
                    style = button.style,
                    autoDismiss = true,
                    onClick = { onDialogButton(button.action) }
                )
            },
            visibleState = shown
        )
    }
}

/**
 * Lays out the player above two full-width buttons, centered in the parent Box.
 */
@Composable
fun BoxScope.LoadVideo(
    video: Uri,
    onSave: (Uri) -> Unit,
    onShare: (Uri) -> Unit
) = Column(
    modifier = Modifier.align(Alignment.Center)
) {
    Spacer(modifier = Modifier.height(16.dp))
    // With weight(1f) the player takes the column height left after the spacer and the two 48dp
    // buttons, and it is clipped to rounded corners with controls hidden and no looping.
    VideoPlayer(
        videoUri = video,
        isLooping = false,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .align(Alignment.CenterHorizontally),
        showControls = false
    )
    // The share button passes the displayed Uri to onShare, and the save button below passes it to
    // onSave.
    LargeLozengeButton(
        text = stringResource(id = R.string.avatar_export_button_share),
        onClick = { onShare(video) },
        modifier = Modifier
            .padding(top = 12.dp, bottom = 8.dp)
            .height(48.dp)
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        style = LargeLozengeButtonStyle.SecondaryDay,
        startIconRes = R.drawable.ic_music_share
    )
    LargeLozengeButton(
        text = stringResource(id = R.string.avatar_export_button_save),
        onClick = { onSave(video) },
        modifier = Modifier
            .padding(bottom = 8.dp)
            .height(48.dp)
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        style = LargeLozengeButtonStyle.PrimaryWhite
    )
}

/**
 * Shows the export title, subtitle and a 100dp progress indicator labelled with the given percent.
 */
@Composable
fun BoxScope.PreparingVideo(progress: Int) {
    Column(
        modifier = Modifier.align(Alignment.Center)
    ) {
        Text(
            text = stringResource(id = R.string.avatar_export_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = AppColor.getSurfaceColor(),
            textAlign = TextAlign.Center,
            style = AppTypography.displayMedium
        )
        // The Divider is given a 16dp height, which sets the gap it occupies between the title and
        // the subtitle.
        Divider(
            modifier = Modifier.height(16.dp)
        )
        Text(
            text = stringResource(id = R.string.avatar_export_subtitle),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = AppColor.getSurfaceColor(),
            textAlign = TextAlign.Center,
            style = AppTypography.titleLarge
        )
        Spacer(modifier = Modifier.height(36.dp))
        LoadingProgressWithLabel(
            percent = progress,
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
