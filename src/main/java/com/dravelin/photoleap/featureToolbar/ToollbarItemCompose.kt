/*
 * Renders each toolbar entry as a Compose cell, choosing a layout by the item's runtime type.
 * MakeToolbarItem derives first and last flags from the item's index in the group's toolbarItems
 * list and passes them to per-type helpers. Those helpers add leading and trailing spacers, so the
 * ends of a row get wider margins than the gaps between items. Image entries all end up in
 * ToolbarBottomBar, either directly or wrapped in a rounded clip by the grouped variant. Preview
 * cells stack a bitmap, a URI image, an icon, a spinner and a checked overlay in one box.
 */
package com.dravelin.photoleap.featureToolbar

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.photoleap.featureToolbar.button.ToolbarButton
import com.dravelin.photoleap.featureToolbar.button.ToolbarPatch
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ColorItem
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.PatchItem
import com.dravelin.photoleap.featureToolbar.data.PillToolbarItem
import com.dravelin.photoleap.featureToolbar.data.PreviewItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem

/**
 * Spacing matches the other button helpers: 16dp before the first item, 8dp before every other
 * item, and 16dp after the last. A one-item group therefore gets 16dp on both sides.
 */
@Composable
private fun ColorWithSpace(
    isFirst: Boolean,
    item: ColorItem,
    isLast: Boolean,
) {
    Spacer(Modifier.size(if (isFirst) 16.dp else 8.dp))
    // A missing labelRes gives an empty string label rather than skipping the button.
    val label = item.labelRes?.let { stringResource(it) } ?: ""
    // The click lambda is remembered per item, so recomposing with the same item reuses it and a
    // new item gets a new lambda.
    ToolbarButton(
        name = label,
        icon = R.drawable.circular_border_item,
        onClick = remember(item) {
            {
                // If the item has no onClick, tapping does nothing.
                item.onClick?.invoke(item)
            }
        },
        backgroundColor = item.color,
        roundedBackground = true
    )
    Spacer(Modifier.size(if (isLast) 16.dp else 0.dp))
}

/**
 * The outer margins add up. The first item of the first group gets 4dp from each check, 8dp in
 * all, while the first item of any later group gets only 4dp. The same holds at the trailing end.
 */
@Composable
private fun GroupedImageItem(
    isGroupFirst: Boolean,
    isGroupLast: Boolean,
    isFirst: Boolean,
    item: GroupedImageItem,
    isLast: Boolean,
) {
    if (isGroupFirst && isFirst) {
        Spacer(Modifier.size(4.dp))
    }
    if (isFirst) {
        Spacer(Modifier.size(4.dp))
    }
    // Corner rounding follows the item's own isFirst and isLast flags, not the index-based
    // parameters. An item with both flags set has 12dp on all four corners, and an item with
    // neither has 2dp corners.
    Box(
        Modifier.clip(
            shape = RoundedCornerShape(
                topStart = if (item.isFirst) 12.dp else 2.dp,
                topEnd = if (item.isLast) 12.dp else 2.dp,
                bottomEnd = if (item.isLast) 12.dp else 2.dp,
                bottomStart = if (item.isFirst) 12.dp else 2.dp
            )
        )
    ) {
        // The cell content is the plain image cell, so clicks and selection come from the wrapped
        // imageItem.
        ToolbarBottomBar(item = item.imageItem)
    }
    if (isLast) {
        Spacer(Modifier.size(4.dp))
    }
    if (isGroupLast && isLast) {
        Spacer(Modifier.size(4.dp))
    }
}

/**
 * Dispatches one toolbar entry to the composable for its type. isGroupFirst and isGroupLast are
 * used only by grouped image items.
 */
@Composable
fun MakeToolbarItem(
    index: Int,
    group: ToolGroup,
    isGroupFirst: Boolean,
    isGroupLast: Boolean,
    item: ToolbarItem,
) {
    val isFirst = index == 0
    // In a one-item list, index 0 is both first and last.
    val isLast = index == group.toolbarItems.lastIndex
    // The when is used as an expression, because its result goes to exhaustive. The compiler
    // therefore requires a branch for every case of item's type. AnonToolbarItem renders nothing
    // and adds no spacing.
    when (item) {
        is GroupedImageItem -> GroupedImageItem(
            isGroupFirst = isGroupFirst,
            isGroupLast = isGroupLast,
            isFirst = isFirst,
            item = item,
            isLast = isLast
        )
        is ImageItem -> {
            ToolbarBottomBar(item = item)
        }
        is PillToolbarItem -> {
            // Pills get 8dp before the first, 6dp between neighbours, and an extra 4dp after the
            // last.
            Spacer(Modifier.size(if (isFirst) 8.dp else 6.dp))
            PillToolbarItemContent(item = item)
            Spacer(Modifier.size(if (isLast) 4.dp else 0.dp))
        }
        is ToolItem -> ToolWithSpace(
            isFirst = isFirst,
            item = item,
            isLast = isLast
        )
        is ColorItem -> ColorWithSpace(
            isFirst = isFirst,
            item = item,
            isLast = isLast
        )
        is PatchItem -> PatchWithSpace(
            isFirst = isFirst,
            item = item,
            isLast = isLast
        )
        is PreviewItem -> PreviewItem(
            isFirst = isFirst,
            item = item,
            isLast = isLast
        )
        is AnonToolbarItem -> {}
    }.exhaustive
}

/**
 * Patch cells use the same 16/8/16dp spacing as colors and tools.
 */
@Composable
private fun PatchWithSpace(
    isFirst: Boolean,
    item: PatchItem,
    isLast: Boolean,
) {
    Spacer(Modifier.size(if (isFirst) 16.dp else 8.dp))
    ToolbarPatch(item)
    Spacer(Modifier.size(if (isLast) 16.dp else 0.dp))
}

/**
 * Draws a fixed 72dp rounded thumbnail. The layers are drawn in declaration order, so later ones
 * sit on top.
 */
@Composable
fun PreviewItem(
    isFirst: Boolean,
    item: PreviewItem,
    isLast: Boolean,
) {
    Spacer(Modifier.size(if (isFirst) 16.dp else 4.dp))
    // Clicks are disabled entirely when onClick is null, so no ripple appears.
    Box(
        Modifier
            .size(72.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF1E1E20))
            .clickable(enabled = item.onClick != null) {
                item.onClick?.invoke()
            }
    ) {
        // A locked preview's bitmap is cropped to fill the box; otherwise it is fitted inside it.
        item.bitmap?.let {
            Image(
                painter = BitmapPainter(it.asImageBitmap()),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (item.isLocked) ContentScale.Crop else ContentScale.Fit
            )
        }
        // If both bitmap and uri are set, the URI image is drawn over the bitmap.
        item.uri?.let {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = it,
                contentDescription = null,
            )
        }
        // The icon is drawn at a fixed 20dp in the center, tinted with the on-brand color.
        item.resId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(AppColor.getOnBrandColor())
            )
        }
        // The spinner shares the icon's 20dp center slot, so it overlaps any icon.
        if (item.isProcessing) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                strokeWidth = 2.dp,
            )
        }
        // The checked overlay fills the box and adds a 2dp border with the same 16dp corners as
        // the clip.
        if (item.isChecked) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(AppColor.getFocusOverlayColor())
                    .border(2.dp, AppColor.getDisabledColor(), RoundedCornerShape(16.dp))
            )
        }
    }
    // With 4dp after a non-last item and 4dp before a non-first item, adjacent previews end up 8dp
    // apart.
    Spacer(Modifier.size(if (isLast) 16.dp else 4.dp))
}

@Composable
private fun ToolWithSpace(
    isFirst: Boolean,
    item: ToolItem,
    isLast: Boolean
) {
    Spacer(Modifier.size(if (isFirst) 16.dp else 8.dp))
    // The selected state starts as false until the flow emits a value.
    val selected = item.selected.collectAsState(false)
    // A null textRes gives an empty label.
    val label = item.textRes?.let { stringResource(it) } ?: ""
    ToolbarButton(
        name = label,
        icon = item.drawableRes,
        onClick = {
            item.onItemClick?.invoke(item)
        },
        selected = selected.value,
    )
    Spacer(Modifier.size(if (isLast) 16.dp else 0.dp))
}

/**
 * Builds an image cell 69dp wide: the image area, then a 24x1dp indicator line, then a single-line
 * label. Tapping anywhere in the column calls item.onClick with the item.
 */
@Composable
fun ToolbarBottomBar(item: ImageItem) {
    Column(
        modifier = Modifier
            .width(69.dp)
            .background(AppColor.getDividerColor())
            .clickable(
                onClick = {
                    item.onClick(item)
                }
            )
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            // Every source type, including none, fills the same 66dp slot, so cells keep the same
            // height.
            val imageModifier = Modifier
                .size(66.dp)
                .wrapContentSize()
            when (val source = item.source) {
                is ImageItem.ImageSource.Res -> {
                    Image(
                        painter = painterResource(source.resource),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = imageModifier
                    )
                }
                is ImageItem.ImageSource.Loader -> {
                    // The state is keyed on item, so a different item starts again from null
                    // instead of showing the previous bitmap.
                    val bitmap: MutableState<Bitmap?> = remember(item) {
                        mutableStateOf(null)
                    }
                    // Loads the bitmap in the background and shows the placeholder until it arrives
                    LaunchedEffect(item) {
                        // The effect restarts when item changes, which cancels a load still in
                        // progress. A null loader leaves the value null, so the placeholder stays.
                        bitmap.value = source.loader?.invoke()
                    }
                    // While bitmap.value is null, the request has no data and shows the
                    // placeholder. The request asks for a 150px size.
                    AsyncImage(
                        modifier = imageModifier,
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(bitmap.value)
                            .size(150)
                            .placeholder(source.placeholder)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
                is ImageItem.ImageSource.Bitmap -> {
                    Image(
                        bitmap = source.bitmap.asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = imageModifier
                    )
                }
                // With no source, an empty spacer holds the image slot.
                null -> {
                    Spacer(modifier = imageModifier)
                }
            }
            // The check mark sits in the top-end corner, inset 4dp.
            if (item.isSelected) {
                Image(
                    painter = painterResource(id = R.drawable.circle_check_14),
                    contentDescription = stringResource(R.string.content_toolbar_image_item_selected),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                )
            }
            if (item.isEnabled) {
                Box(
                    Modifier
                        .matchParentSize()
                        .background(currentLighthouseColors().backOverlay.copy(0.3f))
                )
                // A badge is drawn only when isEnabled is true and badgeResId is set.
                item.badgeResId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
        // The branches are checked in order, so isEnabled takes priority over labelRes. With
        // neither, the outline variant color is used.
        val indicatorColor = when {
            item.isEnabled -> currentLighthouseColors().activeColor
            item.labelRes != null -> Color(item.labelRes)
            else -> currentLighthouseColors().outlineVariant
        }
        val textColor = currentLighthouseColors().contentPrimary

        Box(modifier = Modifier
            .size(24.dp, 1.dp)
            .background(indicatorColor)
        )
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // The label uses contentDescription first, then the textRes string, then an empty
            // string.
            val text = item.contentDescription
                ?: item.textRes?.let { stringResource(it) }
                ?: ""
            // Text is kept to one unwrapped line, centered in the cell.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                color = textColor,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
                style = AppTypography.labelSmall
            )
        }
    }
}
