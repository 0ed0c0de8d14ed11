package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * A drop-down of [menuItems]. Choosing an item runs its onClick and then [setPopupVisible], as
 * does tapping outside; a disabled item shows but takes no tap.
 */
@Composable
fun PopUpMenu(
    menuItems: List<PopUpItem>,
    popupVisible: Boolean,
    setPopupVisible: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(expanded = popupVisible, onDismissRequest = setPopupVisible, modifier = modifier) {
        menuItems.forEach { DropDownMenuItem(it, onPopUpClick = setPopupVisible) }
    }
}

/** One entry of a drop-down: [item]'s icon and label; a tap runs its onClick, then [onPopUpClick]. */
@Composable
fun DropDownMenuItem(item: PopUpItem, onPopUpClick: () -> Unit) {
    val label = stringResource(item.label)
    DropdownMenuItem(
        onClick = {
            item.onClick()
            onPopUpClick()
        },
        enabled = item.isEnabled,
        modifier = Modifier.testTag(label),
    ) {
        Icon(
            painter = painterResource(item.idResource),
            contentDescription = null,
            modifier = Modifier.size(item.iconSize),
            tint = currentLighthouseColors().contentPrimary,
        )
        Spacer(Modifier.width(12.dp))
        Text(text = label, color = currentLighthouseColors().contentPrimary)
    }
}
