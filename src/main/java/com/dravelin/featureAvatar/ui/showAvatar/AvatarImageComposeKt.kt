/*
 * Draws an avatar result screen in Compose: a top bar with back and save actions, a spinner until
 * a bitmap arrives, then a fading-in square image over a row of blob buttons, and a share button
 * at the bottom. AvatarImage draws ShowImageDetails and adds an alert dialog chosen from the error
 * state. ShowImageDetails keeps no state of its own; the caller passes the bitmap, the items and
 * every callback. The preview draws the details with a 1x1 bitmap and no items.
 */
package com.dravelin.featureAvatar.ui.showAvatar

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.BlobButton
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.data.BlobItem
import com.dravelin.libUtil.extensions.exhaustive

/**
 * The screen stays composed under any error dialog, so the dialog appears over the current image
 * or spinner rather than replacing it.
 */
@Composable
fun AvatarImage(
    bitmap: Bitmap?,
    blobItems: List<BlobItem>,
    errorDialogState: State<AvatarImageViewModel.ErrorDialog>,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
) {
    ShowImageDetails(
        bitmap = bitmap,
        blobItems = blobItems,
        onBack = onBack,
        onSave = onSave,
        onShare = onShare
    )

    // Reading value during composition means any change to errorDialogState recomposes this
    // function and shows or removes the dialog.
    val error = errorDialogState.value
    // Every ErrorDialog case is listed in the when, and the trailing exhaustive call is applied to
    // its result; None draws nothing.
    when (error) {
        AvatarImageViewModel.ErrorDialog.GeneralError -> {
            // Both onDismiss and the OK button call onBack, so closing the error in either way
            // goes to the same callback instead of returning to the image.
            PLAlertDialog(
                title = stringResource(R.string.avatar_edit_error_title_general_error),
                content = stringResource(R.string.generic_error),
                onDismiss = onBack,
                buttons = listOf(
                    PLAlertButton(
                        label = stringResource(R.string.generic_ok_case),
                        style = PLAlertButtonStyle.CONFIRM,
                        autoDismiss = true,
                        onClick = onBack
                    )
                ),
            )
        }
        AvatarImageViewModel.ErrorDialog.None -> Unit // do nothing
    }.exhaustive
}

@Composable
fun ShowImageDetails(
    bitmap: Bitmap?,
    blobItems: List<BlobItem>,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
) {
    // SpaceBetween places the action bar at the top and the share button at the bottom, with the
    // weighted Box between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTag("ShowImageDetails")
            .background(AppColor.surfaceColor),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The back icon is passed in the leading list, and save is a separate labelled item drawn
        // in the brand colours.
        DarkActionBar(
            listOf(ActionBarItem(R.drawable.ic_back, onIconClick = onBack)),
            ActionBarItem(
                R.drawable.ic_save,
                R.string.save,
                textColor = AppColor.onBrandColor,
                backgroundColor = AppColor.brandColor,
                onIconClick = onSave
            ),
            textRes = R.string.avatar_image_title
        )
        // weight(1f) gives this Box the height left over by the action bar and the share button.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Spinner while the image is still loading
            if (bitmap == null) {
                // The spinner and the AnimatedVisibility share the Box. When a bitmap arrives the
                // spinner leaves at once while the content fades in.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColor.brandColor
                )
            }
            // While fading out after bitmap returns to null, the content is still composed, so
            // everything inside must cope with a null bitmap.
            androidx.compose.animation.AnimatedVisibility(
                visible = bitmap != null,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(modifier = Modifier.padding(top = 34.dp)) {
                    // This check lets the Image be skipped during a fade-out with no bitmap, and
                    // it gives the smart cast needed for asImageBitmap.
                    if (bitmap != null) {
                        // fillMaxWidth and 16dp side padding come before aspectRatio(1f), so the
                        // image is a square as wide as the screen minus 32dp. ContentScale.Fit
                        // shows a non-square bitmap whole inside that square.
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clip(RoundedCornerShape(20.dp))
                                .aspectRatio(1f),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // The gaps are 18dp before the first item, 14dp after each item, and 4dp more
                    // at the end, so both edges get 18dp. With three items the spacing adds up to
                    // 18 + 3×14 + 4 = 64dp.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 34.dp)
                    ) {
                        Spacer(Modifier.width(18.dp))
                        for (item in blobItems) {
                            // isNew drives the selected look and isPro drives the badge; the click
                            // handler and test tag come straight from the item.
                            BlobButton(
                                iconRes = item.icon,
                                textRes = item.title,
                                isSelected = item.isNew,
                                isBadged = item.isPro,
                                onclick = item.onClick,
                                testTag = item.testTag
                            )
                            Spacer(Modifier.width(14.dp))
                        }
                        Spacer(Modifier.width(4.dp))
                    }
                }
            }
        }
        // The 8dp bottom padding is applied before height(48.dp), so the button takes 56dp of
        // height in total. The 12dp side padding is applied inside that height.
        LargeLozengeButton(
            stringResource(R.string.share),
            onShare,
            Modifier
                .padding(bottom = 8.dp)
                .height(48.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .testTag("share"),
            R.drawable.ic_share,
            style = LargeLozengeButtonStyle.SecondaryDay
        )
    }
}

/**
 * Because the preview passes a non-null 1x1 bitmap, it shows the loaded layout instead of the
 * spinner.
 */
@Preview
@Composable
private fun PreviewImage() {
    ShowImageDetails(
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
        blobItems = emptyList(),
        onBack = {},
        onSave = {},
        onShare = {}
    )
}
