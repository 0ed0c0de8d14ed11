/*
 * Shows a dimmed overlay with a centred label and a rounded progress bar while a save-all is
 * running, and composes nothing otherwise. While shown, the overlay swallows taps so the content
 * beneath cannot be used. The extension at the end reads savingAllProgress and isSavingAll from a
 * ListResult, so callers can pass that state straight in.
 */
package com.dravelin.featureAvatar.ui.bundle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.libStyle.AppColor

@Composable
fun SavingAllOverlay(
    progress: Float,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // When visible is false nothing is composed, so the overlay takes no space and catches no
    // input.
    if (visible) {
        // The caller's modifier comes first, so the overlay covers only the size and position the
        // caller gives it.
        var overModifier = modifier
        overModifier = overModifier.background(AppColor.getDividerColor().copy(alpha = 0.8f))
        // A clickable with no indication and an empty handler takes every tap without a ripple,
        // which stops touches from reaching the grid below.
        overModifier = overModifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = { /* absorb any taps */ }
        )

        Column(
            overModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The Column aligns children to the start, so the label is centred on its own through
            // align.
            val progressModifier = Modifier
                .align(Alignment.CenterHorizontally)
            Text(
                text = stringResource(R.string.avatar_bundle_all_bundle_saving),
                progressModifier,
                color = AppColor.getOnBrandColor(),
            )
            val bundleProgressModifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clip(RoundedCornerShape(16.dp))
            LinearProgressIndicator(
                progress = progress,
                modifier = bundleProgressModifier,
                color = AppColor.getNeutralVariantColor(),
                backgroundColor = AppColor.getSelectedOverlayColor()
            )
        }
    }

}

@Composable
fun AvatarBundleViewModel.ListResult.toSavingAllOverlay(
    modifier: Modifier = Modifier
) {
    SavingAllOverlay(
        progress = savingAllProgress,
        visible = isSavingAll,
        modifier)
}
