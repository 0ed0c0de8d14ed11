/*
 * Builds the export screen as one vertically scrolling column with an action bar, a media preview,
 * a watermark toggle, optional save options and an optional deeplink and print section, with thin
 * dividers between them. Data comes in as Compose State holders whose values are read during
 * composition, so a new value in any of them recomposes the page. User actions leave only through
 * the callback parameters, and the page holds no state of its own beyond its scroll position. The
 * preview feeds fixed flows collected as State to render the page with sample data next to the
 * save/share and print dialogs.
 */
package com.dravelin.export.compose

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.ImageCompressionItem
import com.dravelin.export.model.ImageCompressionState
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.export.model.PrintItem
import com.dravelin.export.model.PrintUiModel
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.resetSystemGestureExclusion
import com.dravelin.libUtil.files.FileHandler.MediaType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Most inputs are State holders read here, so this function recomposes when they change and then
 * passes plain values down. isSaveSectionVisible is a plain Boolean that decides both whether
 * SaveSection appears and whether the watermark section shows its title.
 */
@Composable
fun ExportPage(
    leftActionBarItem: ActionBarItem,
    rightActionBarItem: ActionBarItem?,
    isPremiumState: State<Boolean>,
    removeWaterMark: State<Boolean>,
    mediaType: State<MediaType>,
    uIImageUiModelState: State<ImageUiModel>,
    isSaveSectionVisible: Boolean,
    onPremiumRequested: (PremiumRequestReason) -> Unit,
    onRemoveWatermarkToggled: (Boolean) -> Unit,
    onSave: () -> Unit,
    onUpdateMedia: (SharableMedia) -> Unit,
    onUpdateRemoveWatermark: (Boolean) -> Unit,
    onUpdateImageType: (MediaType) -> Unit,
    deeplinks: State<List<DeeplinkItem>>,
    printItems: State<List<PrintItem>>,
    imageCompression: State<ImageCompressionState>,
    onDeeplinkSelected: (DeeplinkItem) -> Unit,
    onPrintItemSelected: (PrintItem) -> Unit,
    onUpdateCompression: (ImageCompressionItem) -> Unit
) {
    // Padding comes before background, so the 8 dp bottom gap stays outside the coloured area.
    // Background comes before verticalScroll, so the colour fills the visible viewport rather than
    // the scrolled content.
    Column(
        Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
            .testTag("ExportPage")
            .background(AppColor.iconColor)
            .verticalScroll(rememberScrollState())
            .resetSystemGestureExclusion(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        // display action bar at the top of the page
        DarkActionBar(
            items = listOf(leftActionBarItem),
            rightItem = rightActionBarItem,
            textRes = R.string.export_page_title
        )

        // A 1 dp highlight-coloured line separates the action bar from the preview.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColor.highlightColor)
        )
        // preview image section
        val MediaType = mediaType.value
        // The local value named MediaType is read once per composition and shadows the imported
        // MediaType type inside this block, and ExportImage receives it with the image state and
        // the media and save callbacks.
        ExportImage(uIImageUiModelState, MediaType, onUpdateMedia, onSave)

        // Second 1 dp divider, below the preview.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColor.highlightColor)
        )

        // removeWaterMark is unwrapped here, so the section gets a plain Boolean and changes only
        // when ExportPage recomposes.
        RemoveWatermarkSection(
            isPremiumState = isPremiumState,
            showTitle = isSaveSectionVisible,
            onPremiumRequested = onPremiumRequested,
            onRemoveWatermarkToggled = onRemoveWatermarkToggled,
            onUpdateRemoveWatermark = onUpdateRemoveWatermark,
            removeWatermark = removeWaterMark.value
        )

        // SaveSection receives unwrapped values rather than State. Reading them here ties its
        // updates to this function's recomposition.
        if (isSaveSectionVisible) {
            SaveSection(
                isPremiumState.value,
                mediaType.value,
                imageCompression.value,
                onPremiumRequested = onPremiumRequested,
                onUpdateImageType = onUpdateImageType,
                onUpdateCompression = onUpdateCompression
            )
        }
        // Fixed 16 dp gap before the optional link section, present even when that section is
        // omitted.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        // The section appears when either list has items. With both empty, as in the preview,
        // nothing follows the gap.
        if (deeplinks.value.isNotEmpty() || printItems.value.isNotEmpty()) {
            DeeplinkSection(deeplinks = deeplinks.value, printItems = printItems.value, onDeeplinkSelected = onDeeplinkSelected, onPrintItemSelected = onPrintItemSelected)
        }
    }

}

@Preview
@Composable
fun PreviewScreen() {
    // Close icon for the left slot. Its click does nothing in the preview.
    val leftActionBarItem = ActionBarItem(
        icon = R.drawable.ic_sharedark_close,
        onIconClick = { }
    )
    // Enabled print icon on a bordered background for the right slot.
    val rightActionBarItem = ActionBarItem(
      icon = R.drawable.ic_print,
      isEnabled = true,
      contentDescription = "share",
      backgroundColor = AppColor.borderColor,
      onIconClick = { }
  )
    // Positional order is load-bearing: the six empty lambdas fill onPremiumRequested through
    // onUpdateImageType in declaration order.
    ExportPage(
        leftActionBarItem,
        rightActionBarItem,
        MutableStateFlow(true).collectAsState(),
        MutableStateFlow(true).collectAsState(),
        MutableStateFlow(MediaType.JPG).collectAsState(),
        MutableStateFlow(
            ImageUiModel.MediaLoaded(
                listOf(
                    SharableMedia.SharableBitmap(
                        BitmapFactory.decodeResource(
                            LocalContext.current.resources,
                            R.drawable.house_after
                        ),
                        BitmapFactory.decodeResource(
                            LocalContext.current.resources,
                            R.drawable.house_after
                        ),
                        false
                    )
                )
            )
        ).collectAsState(),
        false,
        {}, {}, {}, {}, {}, {},
        MutableStateFlow<List<DeeplinkItem>>(emptyList()).collectAsState(),
        MutableStateFlow<List<PrintItem>>(emptyList()).collectAsState(),
        MutableStateFlow(
          ImageCompressionState(
            itemList = emptyList(), active = ImageCompressionItem.MAX
          )
        ).collectAsState(),
        onDeeplinkSelected = {},
        onPrintItemSelected = {},
        onUpdateCompression = {}
    )

    // Each dialog gets a flow holding its None model and is emitted after the page in the same
    // preview. The print dialog's retry callback is a no-op.
    SaveShareDialog(uISaveShareUiModelState = MutableStateFlow(SaveShareUiModel.None).collectAsState())
    PrintDialog(printUiModelState = MutableStateFlow(PrintUiModel.None)
      .collectAsState(), onTryAgain = {})
}
