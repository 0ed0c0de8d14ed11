/*
 * Draws a short text label in an orange pill with rounded corners, pinned to the top-end corner of
 * the Box that encloses it. As a BoxScope extension it can only be called inside a Box content
 * lambda, and as a private function it is reachable only from this file.
 */
package com.dravelin.featureYouniverse.ui.choose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
private fun BoxScope.TextBadge(@StringRes stringRes: Int) {
    // The outer Box carries the corner alignment and the 14 dp top and 32 dp end inset, kept apart
    // from the pill's own spacing.
    Box(modifier = Modifier
        .padding(top = 14.dp, end = 32.dp)
        .align(Alignment.TopEnd)
    ){
        // The background comes before the padding, so the orange fill also covers the 6 by 3 dp
        // spacing around the text.
        Text(
            modifier = Modifier
                .background(Color(0xFFFFA070), RoundedCornerShape(8.dp))
                .padding(horizontal = 6.dp, vertical = 3.dp)
                .align(Alignment.Center),
            text = stringResource(id = stringRes),
            color = AppColor.badgeText,
            style = AppTypography.badge,
            textAlign = TextAlign.Center,
        )
    }
}
