/*
 * Draws one filter grid tile by stacking layers in a Box, where later children paint over earlier
 * ones. The layers are, in order: the card at top center, a badge row at top end, a dimmed play
 * overlay for video items, and a title strip at the bottom. The CreateCustom item gets its own
 * card, and every other item goes to GridItem. The badges, overlay and strip colour are all driven
 * by the item's isPro, isNew, isTrending and isVideo flags.
 */
package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.R
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun GridItemContent(item: AiFilterGridItem) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both card branches share this modifier, so either card sits at top center with the same
        // 16dp rounded clip.
        val cardModifier = Modifier
            .align(Alignment.TopCenter)
            .clip(RoundedCornerShape(16.dp))


        // Only an item equal to AiFilterGridItem.CreateCustom takes this branch. Every other item
        // goes to GridItem.
        if (item == AiFilterGridItem.CreateCustom) {
            CreateCustomGridItem(
                modifier = cardModifier
            )
        } else
            GridItem(
                item = item,
                modifier = cardModifier
            )


        // The badge row is drawn after the card, so the badges sit on top of it. The badges that
        // apply show left to right as pro, new, trending, with 3dp between each.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            if (item.isPro) {
                // The pro badge is an emoji centred in a 14dp activeColor circle at 8sp.
                Text(
                    text = "🔥",
                    modifier = Modifier
                        .background(currentLighthouseColors().activeColor, CircleShape)
                        .size(14.dp),
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center
                )
            }
            if (item.isNew) {
                Image(
                    painter = painterResource(id = R.drawable.ic_wizard_preset_new_icon),
                    contentDescription = stringResource(id = R.string.wizard_ai_filter_preset_new_tag),
                    modifier = Modifier
                )
            }
            if (item.isTrending) {
                Image(
                    painter = painterResource(id = R.drawable.ic_wizard_ai_preset_trending_icon),
                    contentDescription = stringResource(id = R.string.ai_presets_categories_trending),
                    modifier = Modifier.testTag("newPreset")
                )
            }
        }

        // textColor is used as the bottom strip's background, not as the text colour. Video items
        // get backgroundTertiary and the rest get backgroundSecondary.
        val textColor = if (item.isVideo) {
            currentLighthouseColors().backgroundTertiary
        } else {
            currentLighthouseColors().backgroundSecondary
        }

        // Dimmed overlay with a play icon
        if (item.isVideo) {
            // The overlay fills the whole Box at 40% alpha. It is drawn after the badge row, so it
            // dims the badges as well as the card.
            Box(
                modifier = Modifier
                    .background(AppColor.disabled.copy(alpha = 0.4f))
                    .fillMaxSize()
            )
            // The 20dp bottom padding lifts the play icon above the exact centre of the tile.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_wizard_ai_preset_play_circle
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 20.dp)
            )
        }


        // The strip is the last child, so it draws above the video overlay. Only its bottom
        // corners are rounded by 16dp, matching the card's corner radius.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                .background(textColor)
        ) {
            // A non-null title wins over titleResId. The text is cut to one line within 20dp.
            Text(
                text = item.title ?: stringResource(id = item.titleResId),
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(20.dp)
                    .fillMaxWidth(),
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = currentLighthouseTypography().ltxCaption1
            )
        }
    }
}
