/*
 * Wraps screen content in a modal bottom sheet whose panel shows an image, a title, a count-based
 * description and three actions. The clickable text and the lozenge button both call onPro, and
 * the secondary button calls onCancel. A coroutine watches the sheet's state and also calls
 * onCancel when the sheet hides after being fully expanded. The count comes from an optional
 * State, so a null count shows as 0.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun QosQueueBottomSheet(
    count: State<Int>?,
    sheetState: ModalBottomSheetState,
    onPro: () -> Unit,
    onCancel: () -> Unit,
    block: @Composable () -> Unit
) {
    // Keyed on sheetState, so passing a different state object cancels this collector and starts a
    // fresh one.
    LaunchedEffect(sheetState) {
        // Only a hide that follows a fully expanded sheet counts as a cancel
        var expanded = sheetState.currentValue == ModalBottomSheetValue.Expanded
        // snapshotFlow re-reads currentValue on each snapshot change, and distinctUntilChanged
        // passes each transition once, so Expanded then Hidden calls onCancel exactly once for
        // that change, while HalfExpanded then Hidden calls nothing.
        snapshotFlow { sheetState.currentValue }
            .distinctUntilChanged()
            .collect {
                if (expanded && it == ModalBottomSheetValue.Hidden) {
                    onCancel()
                }
                // Updated after the check, so the next emission is judged against the value seen
                // before it.
                expanded = sheetState.currentValue == ModalBottomSheetValue.Expanded
            }
    }

    // The panel's secondary action is wired to the same onCancel that the dismiss watcher calls.
    ModalBottomSheetLayout(
        sheetContent = { SheetContent(count, onPro, onCancel) },
        sheetState = sheetState,
        content = block,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        sheetBackgroundColor = Color(0xFF222325),
        scrimColor = AppColor.placeholderTextColor
    )
}

@Composable
private fun SheetContent(
    countStringRes: State<Int>?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The template is filled with the count, for example 8 from the preview, or 0 when the State
    // is null. Reading value here makes this composable recompose when the count changes.
    val allSuggestionsText =
        String.format(
            stringResource(R.string.comprehensive_template_list_allTemplates_templates),
            countStringRes?.value ?: 0
        )
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(6.dp))

        // The weights 1f here and 4f below split any leftover column height 1:4, so the image sits
        // higher and the free space gathers above the bottom button.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painterResource(id = R.drawable.qos_queue_bottom_sheet_top),
            contentDescription = null,
            modifier = Modifier
                .size(220.dp)
                .align(CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Title
        Text(
            text = stringResource(id = R.string.catalog_backend_tooMany_editor_badge_pro),
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColor.onBrandColor,
            style = AppTypography.displaySmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Description
        Text(
            text = allSuggestionsText,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color(0XFFA3A6AC),
            textAlign = TextAlign.Center,
            style = AppTypography.displaySmall
        )

        Spacer(modifier = Modifier.height(24.dp))

        // This tappable text is a second route to onPrimaryClick, alongside the lozenge button.
        Text(
            text = stringResource(id = R.string.editor_my_design_action_go_pro_banner),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPrimaryClick() },
            color = Color(0XFFA3A6AC),
            textAlign = TextAlign.Center,
            style = AppTypography.titleMedium
        )

        Spacer(modifier = Modifier.height(32.dp))

        LargeLozengeButton(
            text = stringResource(id = R.string.editor_myDesigns_publishProDesign),
            onClick = onPrimaryClick,
            modifier = Modifier.align(CenterHorizontally),
            style = LargeLozengeButtonStyle.PrimaryWhite
        )

        Spacer(modifier = Modifier.weight(4f))

        // Arguments are positional, so their order must match Button's parameter list.
        Button(
            Size.Medium,
            Prominence.Secondary,
            Type.Action,
            stringResource(id = R.string.comprehensive_common_button_ni),
            onSecondaryClick,
            Modifier.align(CenterHorizontally),
            R.drawable.ic_qos_go_pro
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun QosQueueBottomSheetPreview() {
    // Previews only the panel with a fixed count of 8, without the modal layout or the dismiss
    // watcher.
    SheetContent(mutableStateOf(8), {}, {})
}
