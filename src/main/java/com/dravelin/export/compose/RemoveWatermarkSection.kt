/*
 * Renders the watermark-removal row on the export screen: an optional title, then a rounded card
 * with a description, a premium badge and a switch. The switch is fully controlled by the caller.
 * It shows removeWatermark and only moves when the caller passes back a new value after the
 * callbacks fire. Turning it on is gated by premium status: premium users trigger both the toggle
 * and update callbacks, while other users only trigger a premium request. Turning it off always
 * fires both callbacks.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.export.R
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * isPremiumState is passed as State rather than a plain Boolean so the click handler reads the
 * latest value at tap time; removeWatermark alone decides what the switch shows.
 */
@Composable
fun RemoveWatermarkSection(
    isPremiumState: State<Boolean>,
    showTitle: Boolean,
    modifier: Modifier = Modifier,
    onPremiumRequested: (PremiumRequestReason) -> Unit,
    onRemoveWatermarkToggled: (Boolean) -> Unit,
    onUpdateRemoveWatermark: (Boolean) -> Unit,
    removeWatermark: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("RemoveWatermarkSection"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When false, the column starts directly with the card, so the card's 8dp top padding is
        // the only gap above it.
        if (showTitle) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, bottom = 8.dp)
                    .align(Alignment.Start),
                text = stringResource(R.string.export_watermark_title),
                textAlign = TextAlign.Start,
                color = AppColor.onBrandColor,
                style = AppTypography.titleMedium
            )
        }

        // Padding comes before clip and background, so the 16dp outer margin stays uncoloured and
        // only the inner area gets the rounded secondary background; the height is fixed at 60dp
        // whatever the text length.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .height(60.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(currentLighthouseColors().backgroundSecondary),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.export_watermark_description),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically),
                color = currentLighthouseColors().contentPrimary,
                style = AppTypography.bodyLarge,
                textAlign = TextAlign.Start
            )

            Image(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_premium),
                contentDescription = "Remove watermark"
            )

            // Takes all leftover width, pushing the switch to the right edge after the text and
            // badge.
            Spacer(Modifier.weight(1f))

            // checked comes only from removeWatermark, so a tap changes nothing on screen until
            // the caller supplies a new value.
            Switch(
                checked = removeWatermark,
                onCheckedChange = { isChecked ->
                    if (isChecked) {
                        // Premium status is read when the tap happens, not when the row was
                        // composed.
                        when (isPremiumState.value) {
                            true -> {
                                onRemoveWatermarkToggled(true)
                                onUpdateRemoveWatermark(true)
                            }
                            // A non-premium user gets a premium request marked as watermark
                            // removal, not PNG saving; no toggle or update callback runs, so the
                            // switch stays off unless the caller changes removeWatermark.
                            false -> onPremiumRequested(
                                PremiumRequestReason(
                                    isWatermarkRemoval = true,
                                    isPngSave = false
                                ),
                            )
                        }
                    } else {
                        // Switching off needs no premium check; here the update callback runs
                        // before the toggle callback, the reverse of the on path.
                        onUpdateRemoveWatermark(false)
                        onRemoveWatermarkToggled(false)
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        // Copies the checked value into the selected semantics property so tests
                        // and accessibility services can read the switch state.
                        selected = removeWatermark
                    }
                    .testTag("removeWatermarkSwitch")
                    .padding(end = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppColor.disabledColor,
                    checkedTrackColor = AppColor.disabledColor,
                    checkedTrackAlpha = 0.38f,
                    uncheckedThumbColor = AppColor.surfaceColor,
                    uncheckedTrackColor = AppColor.surfaceColor,
                ),
            )
        }
    }
}

/**
 * Shows the premium, titled, watermark-removed state; all callbacks are no-ops, so tapping the
 * switch in an interactive preview leaves it on.
 */
@Preview
@Composable
private fun PreviewRemoveWatermark() {
    AppTheme {
        RemoveWatermarkSection(
            isPremiumState = mutableStateOf(true),
            showTitle = true,
            onPremiumRequested = {},
            onRemoveWatermarkToggled = {},
            onUpdateRemoveWatermark = {},
            removeWatermark = true
        )
    }
}
