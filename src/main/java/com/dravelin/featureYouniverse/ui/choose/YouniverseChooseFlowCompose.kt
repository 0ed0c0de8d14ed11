/*
 * Builds the screen for choosing an avatar mode. YouniverseChooseFlow sets up a bottom-sheet
 * scaffold whose sheet is AvatarModes, a scrolling column that draws one FlowRadio card for each
 * entry of visibleFlows and reports a tap through onSelect. Behind the sheet sit a full-size
 * background image, the action bar wired to onClose and, while loading is true, a spinner. The
 * mode list and the loading flag are read from Compose State, so changing their values recomposes
 * the parts that read them. When enabled, RestorePurchase adds a gradient strip with a button at
 * the bottom.
 */
package com.dravelin.featureYouniverse.ui.choose

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionbarCustom
import com.dravelin.libUiComponents.filters.toolbar.Loading
import com.dravelin.lighthouse.LocalLighthouseColors

/**
 * Draws one selectable card: an outlined button whose content is a banner with a fixed 316:96
 * width-to-height ratio. The banner holds a square icon, the title, an optional small icon after
 * the title and an optional badge in the top-end corner. A titleIconRes of 0 means no title icon,
 * and a null backgroundRes leaves the banner without an image. onClick is given both to the button
 * and to an extra clickable modifier.
 */
@Composable
fun FlowRadio(@DrawableRes iconRes: Int,
              @StringRes titleRes: Int,
              @DrawableRes titleIconRes: Int,
              @DrawableRes backgroundRes: Int? = null,
              onClick: () -> Unit,
              modifier: Modifier,
              isNew: Boolean) {
    val backgroundShape = RoundedCornerShape(16.dp)
    // The title sets its own colour, so these content colours, which equal the background colour,
    // do not affect it.
    val backgroundColor = ButtonDefaults.outlinedButtonColors(
        backgroundColor = AppColor.buttonBackground,
        contentColor = AppColor.buttonBackground,
        disabledContentColor = AppColor.buttonBackground)
    val backgroundBorder = BorderStroke(1.dp, AppColor.buttonBorder)

    // Zero content padding lets the banner reach the button's edges, inside the 16 dp rounded
    // shape.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = backgroundShape,
        border = backgroundBorder,
        colors = backgroundColor,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Width comes from the button, and height follows from the ratio. For example, a card 316
        // dp wide is 96 dp tall, and one 360 dp wide is about 109 dp tall.
        val bannerBaseModifier = Modifier
            .fillMaxWidth()
            .aspectRatio((316f/96f).toFloat())

        // With a background resource, the image is painted behind the content and cropped to fill
        // the banner. Without one, the plain base modifier is used.
        val flowModifier = backgroundRes?.let {
            bannerBaseModifier
                .paint(
                    painter = painterResource(id = it),
                    contentScale = ContentScale.Crop
                )
        } ?: bannerBaseModifier

        Box(modifier = flowModifier) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The icon takes the row's full height, is kept square and is then inset by 12 dp.
                // On a 96 dp tall banner it therefore draws in a 72 dp square.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .aspectRatio(1f)
                        .padding(12.dp)
                )

                // A weight with fill set to false lets the title use at most the width left after
                // the icon, without pushing out the trailing icon. The title string also serves as
                // the test tag.
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier
                        .padding(12.dp)
                        .alignByBaseline()
                        .weight(1f, fill = false)
                        .testTag(stringResource(id = titleRes)),
                    color = AppColor.textPrimary,
                    style = AppTypography.flowTitle)

                // Zero is the no-icon marker, so callers without a title icon pass 0 instead of a
                // resource id.
                if (titleIconRes != 0) {
                    Image(
                        painter = painterResource(id = titleIconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .alignByBaseline()
                            .testTag("titleIcon")
                    )
                }
            }
            // The badge is declared after the row in the same Box, so it is drawn on top of the
            // row at the top-end corner.
            if(isNew) {
                Image(
                    painter = painterResource(id = R.drawable.avatars_new_avatar_badge ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp)
                        .testTag("newAvatarBadge"),
                )
            }
        }

    }

}

/**
 * Fills the available area but places its content at the bottom: an 80 dp strip fading from
 * transparent to black, with a button centred 16 dp above the strip's lower edge. The button is a
 * clickable Box clipped to the same 16 dp shape, so its touch feedback stays inside the rounded
 * corners.
 */
@Composable
fun RestorePurchase(onClick: () -> Unit) {
    val backgroundGradient = listOf(
        Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 1f))

    val buttonShape = RoundedCornerShape(16.dp)

    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Brush.verticalGradient(backgroundGradient)),
            contentAlignment = Alignment.BottomCenter) {
            Box(modifier = Modifier
                .padding(bottom = 16.dp)
                .background(color = AppColor.buttonBackground, shape = buttonShape)
                .clip(buttonShape)
                .clickable(
                    onClick = { onClick() })
                .testTag("restorePurchases")) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(id = R.string.AI_Avatar_Pro_Restore_Purchases_button),
                    style = AppTypography.button,
                    color = LocalLighthouseColors.current.buttonText)
            }
        }
    }
}

/**
 * The sheet peeks at 480 dp and holds the mode list. The body content does not use the scaffold's
 * padding, and the lint suppression silences that warning.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun YouniverseChooseFlow(visibleFlows: State<List<AvatarMode>>,
                         loading: State<Boolean>,
                         onSelect: (AvatarMode) -> Unit,
                         onClose: () -> Unit,
                         showRestorePurchases: Boolean,
                         onRestorePurchases: () -> Unit)
{
    val scaffoldState = rememberBottomSheetScaffoldState()

    BottomSheetScaffold(sheetContent = {
        AvatarModes(visibleFlows, onSelect)
        },
        modifier = Modifier.testTag("bottomSheet"),
        scaffoldState= scaffoldState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = LocalLighthouseColors.current.sheetBackground,
        sheetPeekHeight = 480.dp,
    ) {

        Box(Modifier){
            Image(
                painter = painterResource(id = R.drawable.youniverse_choose_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop)

            ActionbarCustom(modifier = Modifier.align(Alignment.TopStart), onClose)

            // The spinner sits in a 64 dp box placed 32 dp below the top centre, drawn over the
            // background only while loading is true.
            if(loading.value) {
                Box(modifier = Modifier
                    .padding(32.dp)
                    .size(64.dp)
                    .align(Alignment.TopCenter)
                ) {
                    Loading()
                }
            }
        }


    }

    // Emitted after the scaffold as a sibling in the caller's layout. AvatarModes reserves 80 dp
    // of bottom padding, the same as the strip's height.
    if(showRestorePurchases) {
           RestorePurchase(onRestorePurchases)
    }

}

/**
 * Scrolling column with a small header image and the headline, then one card per mode in the order
 * of visibleFlows, each followed by 16 dp of space. Because visibleFlows.value is read here, a new
 * list recomposes the column, and an empty list leaves only the header and headline.
 */
@Composable
fun AvatarModes(visibleFlows:State<List<AvatarMode>>, onSelect: (AvatarMode) -> Unit) {
    Column(Modifier.fillMaxWidth()
        .padding(bottom= 80.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Image(
            painter = painterResource(id = R.drawable.youniverse_choose_title_upload ),
            contentDescription = null,
            modifier = Modifier
                .width(32.dp)
                .padding(top = 20.dp, bottom = 32.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text=stringResource(id = R.string.AI_Avatar_Choose_Upload_Hero_Headline),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("chooseAvatarTitle"),
            textAlign = TextAlign.Center,
            color = AppColor.textPrimary,
            style = AppTypography.headline)

        Spacer(modifier = Modifier.height(32.dp))
        for (it in visibleFlows.value) {
            // A null titleIconRes is mapped to 0, the no-icon marker. A tap passes back the mode
            // whose card was drawn, looked up by its enum name.
            FlowRadio(
                iconRes = it.iconRes,
                titleRes = it.titleRes,
                 titleIconRes = it.titleIconRes ?: 0,
                 backgroundRes =  it.backgroundRes,
                onClick = { onSelect(AvatarMode.valueOf(it.name)) },
                modifier = Modifier.padding(start = 18.dp, end = 18.dp),
                isNew = it.isNew)
            Spacer(modifier = Modifier.height(16.dp))
        }
        Spacer(modifier = Modifier.height(4.dp))
    }
}
