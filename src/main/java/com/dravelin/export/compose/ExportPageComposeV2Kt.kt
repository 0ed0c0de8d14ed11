/*
 * Lays out the export screen as one vertically scrolling column: a dark action bar, the image
 * section, the watermark section, an optional save section and the deeplink and print section,
 * with thin separators between them. All data comes in from the caller as State holders or plain
 * values, and every user action goes straight back out through the callback parameters. The only
 * thing this function remembers itself is the scroll position.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dravelin.export.R
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.export.model.PrintItem
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.screenReaderDebugTraversalRoulette
import com.dravelin.libUtil.files.FileHandler
import unnamed.ExportImageSectionV2

/**
 * Reading a State's value in this body, such as mediaType or deeplinks, makes the whole page
 * recompose when that value changes. uIImageUiModelState and isPremiumState are instead handed
 * down as State objects, so the child sections read them.
 */
@Composable
fun ExportPage(
    leftActionBarItem: ActionBarItem,
    rightActionBarItem: ActionBarItem?,
    isPremiumState: State<Boolean>,
    removeWaterMark: State<Boolean>,
    mediaType: State<FileHandler.MediaType>,
    uIImageUiModelState: State<ImageUiModel>,
    showSaveSection: Boolean,
    onPremiumRequested: (PremiumRequestReason) -> Unit,
    onRemoveWatermarkToggled: (Boolean) -> Unit,
    onSave: () -> Unit,
    onUpdateMedia: (SharableMedia) -> Unit,
    onUpdateRemoveWatermark: (Boolean) -> Unit,
    onUpdateImageType: (FileHandler.MediaType) -> Unit,
    deeplinks: State<List<DeeplinkItem>>,
    printItems: State<List<PrintItem>>,
    onDeeplinkSelected: (DeeplinkItem) -> Unit,
    onPrintItemSelected: (PrintItem) -> Unit,
) {
    // Padding comes before background in the modifier chain, so the bottom 8 dp are left outside
    // the inverse-colour background. The remembered scroll state keeps the scroll position across
    // recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
            .testTag("ExportPage")
            .background(color = AppColor.inverseColor)
            .verticalScroll(rememberScrollState())
            .screenReaderDebugTraversalRoulette(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // ACTION BAR
        DarkActionBar(
            actionBarItemLeft = listOf(leftActionBarItem),
            actionBarItemRight = rightActionBarItem,
            titleResId = R.string.test_template_title,
        )

        // SEPARATOR
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = AppColor.onBrandColor)
        )

        // This section gets the image State itself but only the current media type value. Page
        // picks come back through onUpdateMedia.
        ExportImageSectionV2(
            uiImageState = uIImageUiModelState,
            mediaType = mediaType.value,
            onPageSelected = onUpdateMedia,
            onSave = onSave
        )

        // SEPARATOR
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = AppColor.onBrandColor)
        )

        // The same onPremiumRequested callback serves this section and the save section, so the
        // caller can tell the requests apart only by the PremiumRequestReason it receives.
        RemoveWatermarkSectionV2(
            isPremiumState = isPremiumState,
            showSaveSection = showSaveSection,
            onFreeAttemptRequested = onPremiumRequested,
            onRemoveWatermarkToggled = onRemoveWatermarkToggled,
            onUpdateRemoveWatermark = onUpdateRemoveWatermark,
            removeWatermark = removeWaterMark.value
        )

        // When showSaveSection is false, the save section is left out of the composition entirely.
        // The watermark section above still receives the flag.
        if (showSaveSection) {
            ExpandableSaveSection(
                isPremium = isPremiumState.value,
                initialImageType = mediaType.value,
                onPremiumRequested = onPremiumRequested,
                onUpdateImageType = onUpdateImageType
            )
        }

        // SEPARATOR
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        // Both lists are unwrapped here, so a new deeplink or print list recomposes the page. An
        // empty list is passed on unchanged.
        DeeplinkSection(
            deeplinks = deeplinks.value,
            printItems = printItems.value,
            onDeeplinkSelected = onDeeplinkSelected,
            onPrintItemSelected = onPrintItemSelected,
        )

    }
}
