/*
 * Renders a rounded card with a title, a secondary blurb and a row of equally wide square photos,
 * each carrying the same overlay drawable at its bottom centre. The overlay's height is taken as
 * half of its intrinsic pixel width, converted to dp. Each photo reserves that much space beneath
 * it so the overlay can hang below the photo. The last spacer subtracts the same amount back from
 * the card's bottom gap.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun TipExampleBox(
    title: String,
    blurb: String,
    photos: List<Int>,
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier
) {
    // The background shape's 16.dp corners match the photos' corner radius, and every child
    // applies its own 16.dp side padding instead of the column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(currentLighthouseColors().backgroundSecondary, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp),
            color = currentLighthouseColors().contentPrimary,
            style = currentLighthouseTypography().ltxTitle2,
            textAlign = TextAlign.Left
        )
        Text(
            text = blurb,
            modifier = Modifier.padding(16.dp, 4.dp, 16.dp, 0.dp),
            color = currentLighthouseColors().contentSecondary,
            style = currentLighthouseTypography().ltxBody1,
            textAlign = TextAlign.Left
        )
        // This painter is only used to read the drawable's size. Its intrinsicSize is in pixels,
        // so density converts it: a 96 px wide drawable at density 2 gives 48 px, which is 24.dp.
        val painter = painterResource(imageRes)
        // The overlay image hangs below each photo by half its width
        val imgHeight = with(LocalDensity.current) {
            (painter.intrinsicSize.width / 2).toDp()
        }
        Row(
            modifier = Modifier
                .padding(16.dp, 16.dp, 16.dp, 0.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives every photo column an equal share of the row width left after the
            // 18.dp gaps. With three photos there are two gaps.
            photos.forEachIndexed { index, photo ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The bottom padding makes the outer Box extend imgHeight below the photo. The
                    // overlay, aligned to that Box's bottom centre, therefore ends imgHeight below
                    // the photo's edge.
                    Box(
                        modifier = Modifier.padding(bottom = imgHeight),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // aspectRatio(1f) makes each photo square at its weighted width, and the
                        // index keeps each description distinct.
                        Image(
                            painter = painterResource(photo),
                            contentDescription = "example$index",
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(16.dp)),
                        )
                    }
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
                // Gaps go only between photos, so there is no trailing spacer, and an empty list
                // draws nothing.
                if (index < photos.lastIndex) {
                    Spacer(modifier = Modifier.width(18.dp))
                }
            }
        }
        // The reserved imgHeight plus this spacer add up to 16.dp below the photos. For example,
        // with imgHeight 6.dp this spacer is 10.dp.
        Spacer(modifier = Modifier.height(16.dp - imgHeight))
    }
}
