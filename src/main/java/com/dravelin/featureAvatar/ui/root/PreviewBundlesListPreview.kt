/*
 * Shows bundleScreen in the IDE preview with a ShowResult event holding one pack row and one
 * failed row, ErrorDialog.None, loading set to false and the premium badge hidden. Every callback
 * here, for the screen and for each row, is an object that ignores its call, so taps in the
 * preview do nothing.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack

@Suppress("FunctionName")
@Preview(showBackground = true)
@Composable
private fun PreviewBundlesList() {
    Column {
        // The list pairs a PackItem, built from an AvatarPack of fixed sample values with Standard
        // type, and a FailedItem that carries only a title, so both kinds of row render together.
        val events = remember {
            mutableStateOf(
                AvatarRootViewModel.UIEvent.ShowResult(
                    itemList = listOf(
                        AvatarRootViewModel.Item.PackItem(
                            avatarPack = AvatarPack(
                                "",
                                AvatarPack.PackType.Standard,
                                "Bundle 1",
                                "Bundle 1",
                                100,
                                listOf()
                            ),
                            source = "",
                            onClick = PreviewBundlesListSelectCallback
                        ),
                        AvatarRootViewModel.Item.FailedItem(
                            packTitle = "Bundle 2",
                            source = "",
                            onClick = PreviewBundlesListStringCallback
                        )
                    ),
                    showPremiumBadge = false
                )
            )
        }
        val dialog = remember { mutableStateOf(AvatarRootViewModel.ErrorDialog.None) }
        val isLoading = remember { mutableStateOf(false) }
        // These screen-level callbacks are separate from the per-row handlers given inside the
        // list.
        bundleScreen(events, dialog, isLoading, PreviewBundlesListNoOp1, PreviewBundlesListNoOp2)
    }
}
