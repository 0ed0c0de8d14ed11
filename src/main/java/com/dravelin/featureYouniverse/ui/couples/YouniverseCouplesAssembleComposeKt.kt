/*
 * Shows the screen where the user picks two photos for a couple and then submits them. The caller
 * owns the two picked thumbnail URIs and passes them in as State objects. Reading their values
 * during composition makes the title, the thumbnails and the submit button update whenever either
 * one changes. Taps on the close button, the photo slots, the submit button and the links in the
 * tips are only passed on to callbacks. Each photo slot stacks a loaded thumbnail over a dashed
 * placeholder.
 */
package com.dravelin.featureYouniverse.ui.couples

import android.graphics.DashPathEffect
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.ui.intro.IntroPhotoTips
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LozengeButton
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.libUtil.extensions.dpToPx

/**
 * Fills its parent, so the caller sets its size. The dashed rounded border is drawn behind the
 * content, then a frame drawable is drawn, then a centred icon with a text label on top.
 */
@Composable
fun ImagePlaceholderWithLabel(@StringRes labelId: Int) {
    // Used both as the dash stroke width and as the inset of the rectangle below, so the two
    // always match.
    val strokeWidth = 2f.dpToPx()
    // The dash pattern is 10 on and 5 off, with phase 0. The platform DashPathEffect is wrapped so
    // Compose drawing can use it. It is built once per composition, not on every draw.
    val dashedStroke = Stroke(
        width = strokeWidth,
        pathEffect = DashPathEffect(floatArrayOf(10f.dpToPx(), 5f.dpToPx()), 0f).asComposePathEffect()
    )
    // Read here, outside the draw lambda, and captured by it.
    val borderColor = AppColor.placeholderBorder()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                // Matches the 20.dp clip that CouplesAssemble puts on each slot. Example: for a
                // 100×100 px box with a 4 px stroke, the rectangle starts at (4,4) and is 92×92
                // px.
                val cornerRadius = 20f.dpToPx()
                // Inset by the stroke width so the dashed border is drawn fully inside the bounds
                drawRoundRect(
                    color = borderColor,
                    topLeft = Offset(strokeWidth, strokeWidth),
                    size = Size(size.width - strokeWidth * 2, size.height - strokeWidth * 2),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                    style = dashedStroke
                )
            }
    ) {
        // The uneven padding shifts the frame up and to the right inside the box. Fit keeps the
        // drawable's aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_photo_placeholder_frame),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 35.dp, top = 6.dp, end = 10.dp, bottom = 38.dp),
            contentScale = ContentScale.Fit
        )
        // Declared after the frame, so the icon and label are drawn over it, centred in the box.
        Column(modifier = Modifier.align(Alignment.Center)) {
            Image(
                painter = painterResource(R.drawable.ic_photo_placeholder),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = labelId),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColor.placeholderText(),
                textAlign = TextAlign.Center,
                style = AppTypography.caption
            )
        }
    }
}

/**
 * The children of the outer Box are drawn in order, so later ones sit on top: a static background
 * image, a looping-area video, the close button, then the bottom sheet. The screen keeps no state
 * of its own beyond what it reads from imageThumbA and imageThumbB.
 */
@Composable
fun CouplesAssemble(
    imageThumbA: State<Uri?>,
    imageThumbB: State<Uri?>,
    isProcessing: Boolean,
    onClickA: () -> Unit,
    onClickB: () -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(AppColor.screenBackground())
    ) {
        // Cropped to the full width and anchored at the top. The video below is placed at the same
        // spot and drawn over it.
        Image(
            painter = painterResource(R.drawable.ic_couples_avatars_screen_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // Builds an android.resource URI from the app's package name and the numeric raw resource
        // id, so the player can open the bundled clip.
        val videoUri = Uri.parse("android.resource://${LocalContext.current.packageName}/" + R.raw.bg_squares)
        VideoPlayer(
            videoUri, false, modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter))
        // The first 10.dp of padding moves the icon away from the corner. The 10.dp after
        // clickable enlarges the touch target around the icon.
        Image(
            painter = painterResource(R.drawable.button_close), contentDescription = stringResource(
                id = R.string.image_explanation_close_button
            ),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(10.dp)
                .clickable(onClick = onClose)
                .padding(10.dp)
        )
        // A sheet with rounded top corners, anchored to the bottom of the screen. It holds the
        // title, the two slots, the tips and the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(AppColor.sheetBackground(), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        ) {
            // Picks one of three titles: both slots empty, both filled, or exactly one filled.
            // Example: A is set and B is null, so the "add one more" string is shown.
            Text(
                text = stringResource(
                    id = if (imageThumbA.value == null && imageThumbB.value == null) {
                        R.string.create_your_own_ai_soulmates_choose_two
                    } else if (imageThumbA.value != null && imageThumbB.value != null) {
                        R.string.create_your_own_ai_soulmates_good_to_go
                    } else {
                        R.string.create_your_own_ai_soulmates_add_one_more
                    }
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 49.dp, end = 20.dp, bottom = 34.dp),
                color = AppColor.titleText(),
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            // Two slots of equal weight with a 16.dp gap between them. Because aspectRatio(1f)
            // comes after weight, each slot's height equals its weighted width.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
            ) {
                // Clipping before clickable keeps the touch ripple inside the rounded shape. The
                // placeholder is declared first, so a loaded thumbnail covers it.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(onClick = onClickA)
                ) {
                    ImagePlaceholderWithLabel(R.string.create_ai_couple_first_photo_title_choose_your_own_photo)
                    // The request is rebuilt from imageThumbA.value on each recomposition.
                    // size(150) asks Coil to decode at 150 px rather than at full resolution.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageThumbA.value)
                            .size(150)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(onClick = onClickB)
                ) {
                    // The same layout as slot A, but with its own label, URI and click callback.
                    ImagePlaceholderWithLabel(R.string.create_ai_couple_first_photo_title_secondary)
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageThumbB.value)
                            .size(150)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The minimum height keeps the area reserved while the tips are hidden during
            // processing.
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = 90.dp)
                    .wrapContentHeight()
                    .padding(bottom = 8.dp)
            ) {
                if (!isProcessing) {
                    IntroPhotoTips(AvatarMode.Couple, onOpenTou, onOpenTtiTou, onOpenPrivacyPolicy, modifier = Modifier.align(Alignment.BottomCenter))
                }
            }
            // The button label switches to the uploaded text while isProcessing is true.
            var text = if (!isProcessing) {
                R.string.youniverse_upload_button
            } else {
                R.string.youniverse_uploaded_text
            }
            // Whether the button is enabled depends only on both URIs being non-null.
            LozengeButton(
                stringResource(id = text), onClick = { onSubmit() }, modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 16.dp)
                .height(48.dp), enabled = if (imageThumbA.value != null && imageThumbB.value != null) {
                true
            }
                else {
                false
                }

                )
        }
    }
}
