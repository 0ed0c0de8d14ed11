/*
 * Draws a text-to-image top bar in Compose. ActionBarView lays out a fixed 60dp black strip with a
 * home icon at the start. Depending on the model's save/edit state, it also shows a more-options
 * icon with a drop-down report entry, plus save and edit buttons at the end. ActionBarView keeps
 * no state of its own: it reads everything from ActionBarUiModel and reports every tap through
 * callbacks, so the caller rebuilds the model to change what is shown. T2iActionBar is a separate
 * thin wrapper around the shared DarkActionBar.
 */
package com.dravelin.text2image.actionbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.DropDownMenuItem
import com.dravelin.libUiComponents.PopUpItem
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.text2image.R

/**
 * Tapping the more icon only calls onMenuClick, so the menu opens only once the caller passes a
 * model whose moreMenu is true. Closing it likewise needs a new model with moreMenu false.
 */
@Composable
fun ActionBarView(
    modifier: Modifier = Modifier,
    model: ActionBarUiModel,
    onHomeClick: () -> Unit,
    onMenuClick: () -> Unit,
    onDismissMoreMenu: () -> Unit,
    onSaveClick: () -> Unit,
    onEditClick: () -> Unit,
    onReportClick: () -> Unit
) {
    // Both rows sit in this one Box, aligned to its start and end, so the left and right groups
    // share the fixed 60dp height and are centred vertically.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(60.dp)
        .background(Color.Black)) {
        Row(modifier = Modifier
            .wrapContentSize()
            .align(Alignment.CenterStart)
            .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The home icon is shown in every save/edit state. Its tint replaces the drawable's
            // own colour with the current Lighthouse primary content colour.
            Image(
                painterResource(id = R.drawable.ic_action_bar_home),
                contentDescription = null,
                colorFilter = ColorFilter.tint(currentLighthouseColors().contentPrimary),
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onHomeClick.invoke() }
                    .testTag("homeButton")
            )
            // The options menu is only offered while save/edit is shown
            if (model.saveEditState != ActionBarUiModel.SaveEditState.HIDDEN) {
                // Wrapping the icon and the menu in one Box anchors the DropdownMenu to the icon's
                // position rather than to the whole row.
                Box {
                    Image(
                        painterResource(id = R.drawable.ic_action_bar_more),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(currentLighthouseColors().contentPrimary),
                        modifier = Modifier
                            .size(28.dp)
                            .clickable { onMenuClick.invoke() }
                            .testTag("optionsButton")
                    )
                    // Material's DropdownMenu takes its surface shape from shapes.medium.
                    // Replacing only medium gives the menu 8dp rounded corners and leaves the
                    // other shapes, and all content outside this block, unchanged.
                    MaterialTheme(
                        shapes = MaterialTheme.shapes.copy(
                            medium = RoundedCornerShape(8.dp)
                        ) ) {
                        DropdownMenu(
                            expanded = model.moreMenu,
                            onDismissRequest = onDismissMoreMenu,
                            modifier = Modifier
                                .background(currentLighthouseColors().backgroundTertiary)
                                .testTag("MoreMenu")
                        ) {
                            // The single report entry is enabled from model.reportEnabled. The
                            // same dismiss callback used for outside taps is also passed as
                            // onPopUpClick, alongside the report handler.
                            DropDownMenuItem(
                                item = PopUpItem(
                                    label = R.string.report_compliance_title,
                                    idResource = R.drawable.ic_dots_menu_info,
                                    onClick = onReportClick,
                                    isEnabled = model.reportEnabled
            ),
                                onPopUpClick = onDismissMoreMenu
                            )
                        }
                    }
                }
            }
        }
        // Any state other than HIDDEN lays out both buttons, but they are enabled only for
        // ENABLED. Any further state value therefore shows them disabled.
        if (model.saveEditState != ActionBarUiModel.SaveEditState.HIDDEN) {
            Row(modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Save and edit share size, prominence and type and differ only in label, icon,
                // handler and test tag, so both always follow saveEditState together.
                Button(
                    size = Size.Medium,
                    prominence = Prominence.Secondary,
                    type = Type.Action,
                    text = "",
                    onClick = onSaveClick,
                    modifier = Modifier.testTag("saveButton"),
                    startIconRes = R.drawable.ic_action_bar_download,
                    enabled = model.saveEditState == ActionBarUiModel.SaveEditState.ENABLED)

                Button(
                    size = Size.Medium,
                    prominence = Prominence.Secondary,
                    type = Type.Action,
                    text = stringResource(id = R.string.edit),
                    onClick = onEditClick,
                    modifier = Modifier.testTag("editButton"),
                    startIconRes = R.drawable.ic_bar_item_edit,
                    enabled = model.saveEditState == ActionBarUiModel.SaveEditState.ENABLED)
            }
        }
    }
}

/**
 * Unlike ActionBarView, this takes no model and leaves all layout to DarkActionBar, with the
 * caller choosing the right-hand item.
 */
@Composable
fun T2iActionBar(item: ActionBarItem?, leftActionBarClick: () -> Unit) {
    // The paste item is always the only side item, and the right item may be null.
    DarkActionBar(items = listOf(
        ActionBarItem(
            icon = R.drawable.ic_paste,
            onIconClick = leftActionBarClick)
    ), rightItem = item)
}

@Composable
private fun TextToImageActionBarPreview() {
    // Renders the bar with save/edit ENABLED and no-op handlers so that the save, edit and
    // more-options controls are all drawn. The two boolean arguments are passed by position.
    ActionBarView(model = ActionBarUiModel(ActionBarUiModel.SaveEditState.ENABLED, false, true), onHomeClick = {}, onMenuClick = {}, onDismissMoreMenu = {}, onSaveClick = {}, onEditClick = {}, onReportClick = {})
}
