/*
 * Draws one home grid tile: a cropped background image sized by the given aspect ratio, a dark
 * gradient strip along the bottom, an icon and title row over that strip, and optional "new" and
 * "pro" badges in the top corners. Children of the outer Box are stacked in declaration order, so
 * each later child paints over the earlier ones. Only the background image handles clicks. It
 * reports the item's button entry with the HomeGrid source.
 */
package com.dravelin.featureHome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
internal fun GridItemContent(
  aspectRatio: Float,
  item: HomeGridItem,
  onClick: (ButtonEntry, StartFlowSource) -> Unit
) {
  // Height is derived from the available width, e.g. ratio 2f at 160dp wide gives an 80dp tall
  // tile.
  Box(
      modifier = Modifier
          .aspectRatio(aspectRatio)
  ) {
    // The clip comes before clickable, so the click indication is drawn inside the rounded 16dp
    // corners.
    Image(
        painter = painterResource(id = item.backgroundImage),
        contentDescription = stringResource(id = item.title),
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxSize()
            .clickable { onClick(item.buttonEntry, StartFlowSource.HomeGrid) },
        contentScale = ContentScale.Crop
    )

    // This 40dp strip fades from transparent to 56% black toward the bottom, so the white icon and
    // title laid over it stay readable on any image.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(40.dp)
            .align(Alignment.BottomCenter)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0f),
                        Color.Black.copy(alpha = 0.56f)
                    )
                )
            )
    )

    // The row matches the strip's 40dp height and bottom alignment, so vertical centering places
    // its content in the middle of the strip.
    Row(
        modifier = Modifier
            .height(40.dp)
            .align(Alignment.BottomStart)
    ) {
      // A 20dp height with aspect ratio 1f gives a 20dp square, and the tint replaces the
      // drawable's own colors with white.
      Image(
          painter = painterResource(id = item.icon),
          modifier = Modifier
              .padding(start = 10.dp)
              .height(20.dp)
              .aspectRatio(1f)
              .align(Alignment.CenterVertically),
          contentScale = ContentScale.Fit,
          colorFilter = ColorFilter.tint(Color.White),
          contentDescription = null
      )
      Text(
          text = stringResource(id = item.title),
          color = AppColor.getOnBrandColor(),
          modifier = Modifier
              .align(Alignment.CenterVertically)
              .padding(start = 6.dp, top = 2.dp),
          style = AppTypography.bodyMedium
      )
    }

    // The badges come after the row, so they draw on top, and both can show at once in opposite
    // corners.
    if (item.isNew) {
      Image(
          modifier = Modifier
              .align(Alignment.TopStart)
              .padding(start = 8.dp, top = 8.dp)
              .size(width = 40.dp, height = 20.dp),
          painter = painterResource(id = R.drawable.ic_new),
          contentDescription = "new item"
      )
    }

    // Padding is applied before size and only on start and top, so at TopEnd this badge sits flush
    // with the right edge, 8dp down.
    if (item.isPro) {
      Image(
          modifier = Modifier
              .align(Alignment.TopEnd)
              .padding(start = 8.dp, top = 8.dp)
              .size(width = 40.dp, height = 20.dp),
          painter = painterResource(id = R.drawable.ic_pro),
          contentDescription = "pro item"
      )
    }

  }
}
