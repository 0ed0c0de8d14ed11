/*
 * Builds the editor's top toolbar in Compose: a base bar with back, optional replace-image and
 * share/next buttons, and an accept/reject strip stacked over it. ToolbarActionBar puts
 * MainActionBarEditor and AcceptRejectActionBar in one Box, so the strip is drawn on top of the
 * base bar. The strip's three animated children show only when acceptRejectVisible is true. All
 * parts read the same nullable ActionBar. A null ActionBar hides the strip, leaves every tap
 * without effect and falls back to the default drawables.
 */
package com.dravelin.libUiComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.lighthouse.currentLighthouseColors
import kotlinx.coroutines.launch

@Composable
fun AcceptRejectActionBar(actionBar: ActionBar?) {
    // Accept handlers are launched in this composition-bound scope, so their coroutines are
    // cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // This color is painted behind all three strip children, so the visible strip covers the base
    // bar drawn beneath it in ToolbarActionBar.
    val backgroundColor = currentLighthouseColors().backgroundPrimary

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(60.dp),
    ) {
        // The slide lambda receives the full width, and -it starts the reject icon one full width
        // to the left before it slides into place.
        AnimatedVisibility(
            actionBar?.acceptRejectVisible == true,
            modifier = Modifier
                .fillMaxHeight(1f)
                .align(Alignment.CenterVertically),
            enter = slideInHorizontally {
                -it
            } + fadeIn(),
            exit = slideOutHorizontally {
                -it
            } + fadeOut()
        ) {
            // The tap works only when rejectEnabled is exactly true. A null actionBar or a null
            // onReject makes it do nothing. Unlike accept, a disabled reject icon is not dimmed.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(backgroundColor)
                    .padding(start = 16.dp)
                    .clickable(actionBar?.rejectEnabled == true) { actionBar?.onReject?.invoke() }
                    .testTag("reject"),
                painter = painterResource(id = actionBar?.rejectDrawable ?: R.drawable.ic_reject_editor),
                contentDescription = "Cancel",
            )
        }

        // weight(1f) gives the title all the width the two icons leave. Here -it is the full
        // height, so the title drops in from above.
        AnimatedVisibility(
            actionBar?.acceptRejectVisible == true,
            modifier = Modifier
                .fillMaxHeight(1f)
                .weight(1f),
            enter = slideInVertically {
                -it
            } + fadeIn(),
            exit = slideOutVertically {
                -it
            } + fadeOut()
        ) {
            Box(
                modifier = Modifier.background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
            ) {
                val textStyle = AppTypography.bodySmallEmphasis
                // A literal title wins over titleRes. A titleRes of 0 is treated as absent,
                // because stringResource cannot resolve it. For example, title = null with
                // titleRes = 0 gives null, and the Text shows "".
                val title = actionBar?.title ?: actionBar?.titleRes?.takeIf { it != 0 }?.let {
                    stringResource(id = it)
                }
                Text(
                    modifier = Modifier.align(Alignment.Center)
                        .testTag(title ?: ""),
                    text = title ?: "",
                    color = Color.White,
                    style = textStyle,
                    textAlign = TextAlign.Center
                )
            }
        }

        AnimatedVisibility(
            actionBar?.acceptRejectVisible == true,
            modifier = Modifier.fillMaxHeight(1f),
            enter = slideInHorizontally {
                // A positive offset of one full width makes the accept icon enter from the right
                // and leave to the right.
                it
            } + fadeIn(),
            exit = slideOutHorizontally {
                it
            } + fadeOut()
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(backgroundColor)
                    .padding(end = 16.dp)
                    .clickable(actionBar?.acceptEnabled == true) {
                        // The handler runs in a new coroutine on the remembered scope rather than
                        // directly in the click callback. Each tap launches its own coroutine, so
                        // rapid taps can run the handler more than once at the same time.
                        actionBar?.onAccept?.let {
                            coroutineScope.launch { it() }
                        }
                    }
                    .testTag("accept")
                    .alpha(alpha = if (actionBar?.acceptEnabled == false) {
                        0.5f
                    } else 1f),
                painter = painterResource(
                    id = actionBar?.acceptDrawable ?: R.drawable.ic_accept_editor
                ),
                contentDescription = "Accept",
            )
        }
    }
}

@Composable
fun MainActionBarEditor(actionBar: ActionBar?) {
    // A replace-image item appears only when this handler is non-null. Otherwise listOf keeps a
    // null slot, which filterNotNull removes before the items reach DarkActionBar.
    val replaceImageButton = actionBar?.mainActionBarEvents?.onReplaceImage

    val result = listOf(
        ActionBarItem(
            icon = com.dravelin.libUiComponents.editorComponents.R.drawable.ic_back_arrow,
            onIconClick = {
                actionBar?.mainActionBarEvents?.onHome?.invoke()
            }
        ),
        replaceImageButton?.let { onClicked ->
            ActionBarItem(
                icon = com.dravelin.libUiComponents.editorComponents.R.drawable.ic_replace_image_icon,
                onIconClick = { onClicked() }
            )
        }
    )

    // The right item always exists. Its tap calls onExport with a null argument.
    DarkActionBar(
        items = result.filterNotNull(),
        modifier = Modifier.fillMaxHeight(1f),
        rightItem = ActionBarItem(
            icon = com.dravelin.libUiComponents.editorComponents.R.drawable.ic_share,
            text = com.dravelin.libUiComponents.editorComponents.R.string.btn_next,
            iconTint = AppColor.errorColor,
            onIconClick = { actionBar?.mainActionBarEvents?.onExport?.invoke(null) }
        )
    )
}

@Composable
fun ToolbarActionBar(actionBar: ActionBar?) {
    // Box stacks its children in call order, so AcceptRejectActionBar, called second, covers
    // MainActionBarEditor wherever its visible parts draw.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        MainActionBarEditor(
            actionBar
        )
        AcceptRejectActionBar(actionBar)
    }
}


@Preview
@Composable
fun PreviewActionBar() {
    AppTheme {
        // With acceptRejectVisible false and no onReplaceImage, the preview shows only the back
        // item and the share/next item.
        val actionBar = ActionBar(
            acceptRejectVisible = false,
            acceptEnabled = false,
            rejectEnabled = false,
            onReject = null,
            onAccept = null,
            mainActionBarEvents = MainActionBarEvents(
                onHome = {},
                onExport = {},
            )
        )

        ToolbarActionBar(actionBar)
    }
}
