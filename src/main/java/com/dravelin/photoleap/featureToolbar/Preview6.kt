package com.dravelin.photoleap.featureToolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.photoleap.featureToolbar.data.ToolRow.TabbedPages

@Preview
@Composable
private fun Preview() {
  // Transparent takes the no-color swatch branch. The third patch is marked selected but is
  // Unavailable, so it draws no outline.
  val patches = listOf(
    TabbedPages.Patch(Color.Transparent, null, null, SegmentationItemState.Available, true, {}),
    TabbedPages.Patch(Color.Red, null, null, SegmentationItemState.Available, false, {}),
    TabbedPages.Patch(Color.Green, null, null, SegmentationItemState.Unavailable, true, {}),
    TabbedPages.Patch(Color.Blue, null, null, SegmentationItemState.Loading, false, {}),
  )

  // The second page exercises the Button branch. Tapping its tab replaces the patch row.
  val pages = listOf(
    TabbedPages.TabbedPage.Patches(R.string.line_background, patches),
    TabbedPages.TabbedPage.Button({})
  )

  MakeTabbedPages(TabbedPages(pages))
}
