/*
 * Renders a social-links section: a heading followed by one tappable rounded card per SocialItem,
 * in list order. SocialComponent lays out the column and turns each item into a SocialLinkItem
 * card, passing the whole item back to onSocialItemClick when a card is tapped. Colors come from
 * currentLighthouseColors, the heading style from AppTypography and the card text styles from
 * currentLighthouseTypography. An empty list still shows the heading and its 12dp gap.
 */
package com.dravelin.featureHome.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureHome.R
import com.dravelin.featureHome.SocialItem
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.link.LinkItem
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/**
 * The caller's modifier goes only on the outer Column, and the padding is chained after it.
 */
@Composable
internal fun SocialComponent(
    socialItems: List<SocialItem>,
    onSocialItemClick: (socialItem: SocialItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's extra 8dp start padding adds to the column's 16dp, so it starts 24dp in
        // while the cards start at 16dp.
        Text(
            text = stringResource(R.string.follow_us),
            style = AppTypography.headlineSmall,
            color = currentLighthouseColors().contentPrimary,
            modifier = Modifier.padding(start = 8.dp, end = 6.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // remember is keyed on both the callback and the item, so each card keeps the same click
        // lambda across recompositions until either changes. Because remember is positional inside
        // forEach, the item key keeps a reordered list from reusing a lambda bound to another
        // item.
        socialItems.forEach { socialItem ->
            SocialLinkItem(
                icon = socialItem.icon,
                title = socialItem.title,
                description = socialItem.description,
                onClick = remember(onSocialItemClick, socialItem) { { onSocialItemClick.invoke(socialItem) } }
            )
            // The spacer follows every card, including the last, so the list always ends with a
            // 10dp gap.
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}

/**
 * Takes resource IDs rather than resolved values and looks the string and drawable resources up
 * during composition.
 */
@Composable
private fun SocialLinkItem(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The modifier order matters. Clip comes before background so the fill is rounded, and
    // clickable comes last so the whole 70dp full-width rounded box is the touch area. Both images
    // have a null contentDescription, so screen readers announce only the two texts. The trailing
    // icon's SrcIn tint recolors the drawable to contentSecondary while keeping its alpha shape.
    LinkItem(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = currentLighthouseColors().backgroundSecondary)
            .height(70.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        leftIcon = {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .align(Alignment.CenterVertically)
            )
        },
        title = {
            Text(
                text = stringResource(id = title),
                modifier = Modifier.fillMaxWidth(),
                style = currentLighthouseTypography().ltxTitle2,
                color = currentLighthouseColors().contentPrimary
            )
        },
        subTitle = {
            Text(
                text = stringResource(id = description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                style = currentLighthouseTypography().ltxBody2,
                color = currentLighthouseColors().contentSecondary
            )
        },
        rightIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_knob),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(10.dp)
                    .height(20.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(
                    color = currentLighthouseColors().contentSecondary,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    )
}
