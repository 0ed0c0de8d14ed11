/*
 * Builds three Compose top bars. ModalActionbar lays out, left to right, a close icon, an optional
 * title placed between two equal flexible spacers, and a trailing row of icon actions. TopBar maps
 * one mode and three callbacks onto either DarkActionBar or AcceptRejectActionBar.
 * TransparentTopBar places a single close icon in the top-start corner of a box whose size comes
 * from the caller. No state is kept; every bar is rebuilt from its parameters on each composition.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
/**
 * A modal action bar to use
 */
fun ModalActionbar(onClose: () -> Unit, title: String?, actions: List<ActionbarAction>) {
    // The bar is a fixed 60dp high, and zIndex 100 draws it above lower-zIndex siblings in the
    // same parent when they overlap.
    Row(modifier = Modifier
        .height(60.dp)
        .fillMaxWidth(1f)
        .background(currentLighthouseColors().backgroundPrimary)
        .zIndex(100f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // Together with the 6dp spacer at the end, this keeps the first and last icons off the
        // screen edges.
        Spacer(Modifier.width(6.dp))

        Image(painter = painterResource(R.drawable.close),
            contentDescription = stringResource(R.string.cd_close),
            Modifier
                .align(Alignment.CenterVertically)
                .width(44.dp)
                .clickable(onClick = onClose),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(AppColor.getSurfaceColor()))

        // This spacer and the one after the title share the free width equally, so the title is
        // centred between the close icon and the action row rather than on the screen. For
        // example, with two actions the left side is 6+44=50dp and the right side is
        // 44+4+44+6=98dp, so the title sits 24dp left of the screen centre.
        Spacer(Modifier.weight(1f))

        // With a null title nothing is emitted here, and the two spacers together push the action
        // row to the end.
        if (title != null) Text(title, modifier = Modifier.align(Alignment.CenterVertically),
            color = currentLighthouseColors().contentPrimary, textAlign = TextAlign.Center,
            style = AppTypography.bodySmallEmphasis,
            )

        Spacer(Modifier.weight(1f))

        /* Add the actions. Depending on index, decide how much spacing should be between actions */
        Row(modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // A 4dp gap goes before every action except the first, so n actions take 44n+4(n−1)
            // dp, and an empty list gives a zero-width row.
            actions.forEachIndexed {index, action ->
                if (index > 0) Spacer(Modifier.width(4.dp))
                // When descriptionRes is null the icon gets a null content description, so
                // accessibility services treat it as unlabelled.
                Image(painter = painterResource(action.iconRes),
                    contentDescription =
                    action.descriptionRes?.let { stringResource(id = it) },
                    Modifier
                        .width(44.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = action.onClick),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(AppColor.getSurfaceColor()))
            }
        }

        Spacer(Modifier.width(6.dp))
    }
}

/**
 * Only CloseSave uses middleButtonAction and showMiddleButton. In AcceptReject, left maps to reject
 * and right to accept.
 */
@Composable
fun TopBar(
    actionBarMode: ActionBarMode,
    leftButtonAction: () -> Unit,
    middleButtonAction: () -> Unit,
    rightButtonAction: () -> Unit,
    title: String,
    isEnabled: Boolean,
    showMiddleButton: Boolean
) {
    when (actionBarMode) {
        ActionBarMode.CloseSave -> {
            // The left group always starts with the clear icon bound to leftButtonAction, so it
            // holds one or two items.
            val items = mutableListOf(
                ActionBarItem(icon = R.drawable.ic_clear, onIconClick = leftButtonAction)
            )
            if (showMiddleButton)
                items += ActionBarItem(icon = R.drawable.ic_flip_camera, onIconClick = middleButtonAction)

            // The right item's text and tint both switch between the error colour and the disabled
            // colour on isEnabled, so the enabled state shows in colour as well as in the
            // isEnabled flag.
            DarkActionBar(items,
                ActionBarItem(icon = R.drawable.ic_apply_transform,
                    text = R.string.import_delete,
                    isEnabled = isEnabled,
                    textColor =
                        if (isEnabled) AppColor.getErrorColor()
                        else AppColor.getDisabledContentColor(),
                    iconTint =
                        if (isEnabled) AppColor.getErrorColor()
                        else AppColor.getDisabledContentColor(),
                    onIconClick = rightButtonAction),
                text = title)
        }
        ActionBarMode.AcceptReject -> {
            // In this mode middleButtonAction and showMiddleButton are ignored, reject is always
            // enabled, and only accept follows isEnabled.
            AcceptRejectActionBar(
                ActionBar(acceptRejectVisible = true,
                    acceptEnabled = isEnabled,
                    rejectEnabled = true,
                    title = title,
                    onReject = leftButtonAction,
                    onAccept = { rightButtonAction() })
            )
        }
    }
}

/**
 * The caller's modifier decides the box size, and the close icon is pinned to its top-start
 * corner.
 */
@Composable
fun TransparentTopBar(modifier: Modifier, onClose: () -> Unit) {
    Box(modifier = modifier
        .background(Color.Transparent, RectangleShape),
        contentAlignment = Alignment.TopStart) {
        // The padding before clickable lies outside the touch area and the padding after it lies
        // inside. The tap target therefore reaches 10dp beyond the image on each side, and the
        // image sits 20dp in from the box corner.
        Image(painter = painterResource(R.drawable.ic_top_bar_close),
            contentDescription = stringResource(R.string.transparent_top_bar_close),
            Modifier
                .align(Alignment.TopStart)
                .padding(10.dp)
                .clickable(onClick = onClose)
                .padding(10.dp))
    }
}
