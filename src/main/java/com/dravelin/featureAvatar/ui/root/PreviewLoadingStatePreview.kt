/*
 * Shows loadingState in the IDE preview for one LoadingItem built from the value "1" and the
 * edl_loading_title string resource.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureAvatar.R

@Suppress("FunctionName")
@Preview(showBackground = true)
@Composable
private fun PreviewLoadingState() {
    loadingState(
        bundle = AvatarRootViewModel.Item.LoadingItem(
            "1",
            R.string.edl_loading_title
        )
    )
}
