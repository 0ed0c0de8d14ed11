/*
 * Draws the remote feature's toolbar as one horizontally scrolling row on a clipped surface, built
 * from a flat run of lazy items. Each group adds its items in order, and each group after the
 * first gets an extra spacer item before it. Each item is a fixed-width column holding a 64 dp
 * tile and a caption, and the item's thumbnail type decides what fills the tile. Selection, PRO
 * status and the loading flag come only from the arguments, so the row keeps no state and reports
 * taps through onItemClick.
 */
package com.dravelin.featureRemote.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dravelin.featureRemote.data.ThumbnailType
import com.dravelin.featureRemote.data.ToolbarGroup
import com.dravelin.featureRemote.data.ToolbarItem
import com.dravelin.libStyle.AppColor

/**
 * The remote feature's row: its groups side by side with a gap between them; each item shows its
 * thumbnail (a local drawable, a web image, the result made for it, or a plain tile) over its name,
 * framed when selected and marked PRO when it is. Taps are ignored while a result is being made.
 */
@Composable
fun remoteToolbarCompose(
    toolbarGroups: List<ToolbarGroup>,
    modifier: Modifier,
    shape: Shape,
    onItemClick: (ToolbarItem) -> Unit,
    isLoading: Boolean,
) {
    // Clip comes before background, so the surface colour takes the given shape, and the 12 dp
    // vertical padding is applied inside it.
    LazyRow(
        modifier = modifier.clip(shape).background(AppColor.getSurfaceColor()).padding(vertical = 12.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The spacer is a lazy item of its own, so spacedBy(8.dp) also applies on both sides of
        // it. A gap between groups is therefore 8 + 8 + 8 = 24 dp, against 8 dp between items of
        // one group.
        toolbarGroups.forEachIndexed { index, group ->
            if (index > 0) item { Spacer(Modifier.width(8.dp)) }
            items(group.items) { item ->
                Column(
                    modifier = Modifier.width(72.dp).clickable(enabled = !isLoading) { onItemClick(item) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val tile = RoundedCornerShape(8.dp)
                    // The border comes after clip in the chain, so it is drawn over the thumbnail,
                    // inside the rounded tile.
                    val frame = if (item.isSelected) Modifier.border(2.dp, AppColor.getBrandColor(), tile) else Modifier
                    Box(Modifier.size(64.dp).clip(tile).then(frame)) {
                        val fill = Modifier.fillMaxSize()
                        when (val thumbnail = item.thumbnail) {
                            is ThumbnailType.Local -> Image(painterResource(thumbnail.id), null, fill, contentScale = ContentScale.Crop)
                            is ThumbnailType.Web -> AsyncImage(thumbnail.url, null, fill, contentScale = ContentScale.Crop)
                            is ThumbnailType.BitmapImage ->
                                Image(thumbnail.bitmap.asImageBitmap(), null, fill, contentScale = ContentScale.Crop)
                            // None is matched as an object, not by a type check, and it gets a
                            // plain neutral-coloured tile.
                            ThumbnailType.None -> Box(fill.background(AppColor.getNeutralColor()))
                        }
                        if (item.isPro) {
                            // The badge is aligned to the tile's top-end corner and clipped with
                            // the tile, so its corner follows the tile's rounding.
                            Text(
                                "PRO", Modifier.align(Alignment.TopEnd).background(AppColor.getBrandColor()).padding(horizontal = 4.dp),
                                color = AppColor.getOnBrandColor(), fontSize = 10.sp,
                            )
                        }
                    }
                    // maxLines = 1 keeps a long name on a single line within the 72 dp column.
                    Text(item.name, color = AppColor.getTextPrimaryColor(), fontSize = 12.sp, maxLines = 1)
                }
            }
        }
    }
}
