/*
 * Shows a loaded image with an action bar, a row of blob toggle buttons and a share button, and
 * lays an error dialog over it when the view model reports one. YouniverseImageScreen hands layout
 * and all callbacks unchanged to ShowImageDetails, then reads the dialog state to decide whether
 * to add the alert. Inside the details, a null bitmap shows a spinner, and a non-null bitmap fades
 * the image and blob controls in. PreviewImage drives the loaded layout with a 1x1 bitmap and no
 * blob items.
 */
package com.dravelin.featureYouniverse.ui.showAvatar

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureYouniverse.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.BlobButton
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.LozengeButton
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.data.BlobItem

/**
 * Reading errorDialogState.value during composition subscribes this screen to it, so a change in
 * the view model's dialog state recomposes the screen and shows or removes the alert.
 */
@Composable
fun YouniverseImageScreen(
    bitmap: Bitmap?,
    blobItems: List<BlobItem>,
    errorDialogState: State<YouniverseImageViewModel.ErrorDialog>,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit
) {
    ShowImageDetails(
        bitmap = bitmap,
        blobItems = blobItems,
        onBack = onBack,
        onSave = onSave,
        onShare = onShare
    )

    // The details are drawn first in every case; this branch only decides whether an alert is
    // stacked on top, and None returns before anything more is added.
    when (errorDialogState.value) {
        YouniverseImageViewModel.ErrorDialog.None -> return
        YouniverseImageViewModel.ErrorDialog.GeneralError -> {
            // Both the OK button and dismissal call onBack, so the general error can only be
            // cleared by leaving the screen.
            AlertDialog(
                title = stringResource(id = R.string.common_errors_somethingWentWrong),
                message = stringResource(id = R.string.common_errors_pleaseTryAgain),
                buttons = listOf(
                    PLAlertButton(
                        stringResource(R.string.common_cta_ok),
                        PLAlertButtonStyle.CONFIRM,
                        true,
                        onClick = onBack
                    )
                ),
                onDismiss = onBack
            )
        }
    }
}

@Composable
fun ShowImageDetails(
    bitmap: Bitmap?,
    blobItems: List<BlobItem>,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("ShowImageDetails")
            .background(AppColor.uiBackgroundPrimary),
        verticalArrangement = Arrangement.SpaceBetween
    ) {

        // These two tints go to the download item as its normal and emphasized icon colours.
        val fgNormal = AppColor.fgDefault
        val fgEmphasized = AppColor.fgAccentBrandSubtle
        val rightItem = ActionBarItem(
            icon = R.drawable.ic_download_icon,
            contentDescriptionRes = R.string.local_music_download,
            onClick = onSave,
            iconTint = fgNormal,
            iconTintEmphasized = fgEmphasized
        )

        // The left list holds only the back arrow bound to onBack, while rightItem puts the
        // download icon bound to onSave on the right.
        DarkActionBar(
            listOf(
                ActionBarItem(R.drawable.ic_back_arrow, onClick = onBack)
            ),
            rightItem,
            titleRes = R.string.common_appName
        )

        // weight(1f) lets this box take the column's remaining height, which places the share
        // button below the image area.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The spinner is shown only while bitmap is null, which is exactly when the
            // AnimatedVisibility below is hidden, so the two never appear together once the fades
            // finish.
            if (bitmap == null) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColor.globalNeutral100
                )
            }
            // When bitmap returns to null, the content recomposes with the null value, so the let
            // below draws no image and only the blob row fades out.
            AnimatedVisibility(
                visible = bitmap != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier.padding(top = 34.dp)
                ) {
                    bitmap?.let {
                        // aspectRatio(1f) with Crop fills a square whose side is the width minus
                        // 32dp of horizontal padding; for example, a 360dp wide screen gives a
                        // 328dp square with 20dp rounded corners.
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clip(shape = RoundedCornerShape(20.dp))
                                .aspectRatio(1f),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Blob controls
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 34.dp)
                    ) {
                        // The row has 18dp on the left and 18dp on the right, made of 14dp after
                        // the last button plus the 4dp trailing spacer. With three buttons, that
                        // is 18 + 3 button widths + 42 + 4. An empty list leaves a 22dp row of
                        // spacers.
                        Spacer(Modifier.width(18.dp))
                        blobItems.forEach { item ->
                            BlobButton(
                                onClick = item.onClick,
                                icon = item.icon,
                                label = item.label,
                                isActive = item.isActive,
                                contentDescription = item.contentDescription,
                                testTag = item.testTag
                            )
                            // This gap follows every button, including the last, and the trailing
                            // 4dp spacer accounts for that.
                            Spacer(Modifier.width(14.dp))
                        }
                        Spacer(Modifier.width(4.dp))
                    }
                }

            }
        }
        // Modifier order matters here. The 8dp bottom padding sits outside the 48dp height, and
        // the 12dp horizontal padding is applied inside it, so the button is 48dp tall, inset 12dp
        // each side, with an 8dp gap below.
        LozengeButton(
            text = stringResource(R.string.common_action_share),
            onClick = onShare,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .height(48.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .testTag("share"),
            icon = R.drawable.ic_share_back_light,
            style = LargeLozengeButtonStyle.SecondaryDay,
        )
    }
}

@Composable
fun PreviewImage() {
    // A non-null 1x1 bitmap makes the image area visible and hides the spinner, and the empty blob
    // list leaves only the spacers in the control row.
    ShowImageDetails(
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        blobItems = emptyList(),
        onBack = { },
        onSave = { },
        onShare = { }
    )
}
