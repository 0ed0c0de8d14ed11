/*
 * Draws the remote-feature screen in Compose, with an action bar above the main content and an
 * error dialog layered over both. The UiModel chooses what each part shows. A RemoteFeatureUIModel
 * gets an image with an optional loading overlay and its toolbars. Intro and None fall back to a
 * spinner or to a log line. Action bar entries are split by position and turned into
 * ActionbarAction objects that pass clicks back to the caller. The dialog is rebuilt from the
 * error State on each recomposition and shows nothing while that State holds the None error.
 */
package com.dravelin.featureRemote.main

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dravelin.featureRemote.R
import com.dravelin.featureRemote.data.ActionBarItemType
import com.dravelin.featureRemote.data.EditorComponent
import com.dravelin.featureRemote.data.Position
import com.dravelin.featureRemote.data.RemoteFeatureError
import com.dravelin.featureRemote.data.ToolbarItem
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionbarAction
import com.dravelin.libUiComponents.ActionbarV2
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.lighthouse.currentLighthouseColors

import timber.log.Timber

@Suppress("UnstableApiUsage")
@Composable
fun RemoteFeatureComposable(
    feature: UiModel,
    onItemClick: (ToolbarItem) -> Unit,
    onActionBarItemClick: (ActionBarItemType) -> Unit,
    errorDialogState: State<RemoteFeatureError>,
    onDismissDialog: () -> Unit
) {
    // The outer Box stacks its children, so ErrorDialog draws on top of the Column instead of
    // being laid out below it.
    Box {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            RemoteFeatureActionBar(feature = feature, onActionBarItemClick = onActionBarItemClick)
            MainContent(feature = feature, onItemClick = onItemClick)
        }
        // Reading errorDialogState.value here subscribes this composable to the State, so setting
        // a new error recomposes it and shows the matching dialog.
        ErrorDialog(error = errorDialogState.value, onDismissDialog)
    }
}

@Composable
private fun MainContent(
    feature: UiModel,
    onItemClick: (ToolbarItem) -> Unit
) {
    // For Intro this draws nothing below the action bar and only logs. For None it draws the
    // spinner column. Any other subtype falls through to the empty else branch.
    when (feature) {
        is UiModel.RemoteFeatureUIModel -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(currentLighthouseColors().materialColors.surface)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The weight gives the image area whatever height is left after the unweighted
                    // toolbar rows are measured, so the toolbars stay fully visible at the bottom.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                    ) {
                        // ContentScale.Fit scales the whole bitmap to fit inside the padded area
                        // without cropping, which can leave empty bands on two sides.
                        Image(
                            bitmap = feature.resultBitmap.asImageBitmap(),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            contentDescription = null,
                            contentScale = ContentScale.Fit
                        )
                        // The overlay is declared after the Image in the same Box, so it paints
                        // over the image with the surface colour and hides it while loading is
                        // true.
                        if (feature.loading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(AppColor.getSurfaceColor())
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = AppColor.getDisabledColor()
                                )
                            }
                        }
                    }

                    // Only RemoteToolbar components are drawn, in list order. Other component
                    // kinds are skipped. Each toolbar gets the same loading flag as the image
                    // overlay.
                    feature.components.forEach {
                        if (it is EditorComponent.RemoteToolbar) {
                            remoteToolbarCompose(
                                toolbarGroups = it.groups,
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                                onItemClick = onItemClick,
                                isLoading = feature.loading
                            )
                        }
                    }
                }
            }
        }
        is UiModel.Intro -> {
            Timber.tag("RemoteFeatureComposable")
                .d("Intro shouldn't be execute by in this composable")
        }
        UiModel.None -> {
            NoneCompose()
        }
        else -> {}
    }
}

@Composable
fun RemoteFeatureActionBar(
    feature: UiModel,
    onActionBarItemClick: (ActionBarItemType) -> Unit
) {
    when (feature) {
        is UiModel.Intro, UiModel.None -> {
            // The action bar slot shows the same full-height spinner column as MainContent's None
            // branch.
            NoneCompose()
        }
        is UiModel.RemoteFeatureUIModel -> {
            // Items whose position is neither LEFT nor RIGHT end up in neither list. For example,
            // items at [LEFT, RIGHT, LEFT] give two left actions and one right action, in their
            // original order.
            val actionsLeftItems = feature.actionbarItems.filter { it.position == Position.LEFT }
            val actionsLeft = generateActions(actionsLeftItems, feature) { onClick ->
                onActionBarItemClick(onClick)
            }
            val actionsRightItems = feature.actionbarItems.filter { it.position == Position.RIGHT }
            val actionsRight = generateActions(actionsRightItems, feature) { onClick ->
                onActionBarItemClick(onClick)
            }
            ActionbarV2(actionsLeft, actionsRight)
        }
        else -> {}
    }
}

@Composable
fun generateActions(
    types: List<ActionBarItemType>,
    featureModel: UiModel.RemoteFeatureUIModel,
    onClick: (ActionBarItemType) -> Unit
): List<ActionbarAction> {
    // mapNotNull drops every type not found in featureModel.actionbarItems. The two calls above
    // pass subsets filtered from that same list, so every entry they pass is kept.
    return types.mapNotNull { actionBarItemType ->
        var action: ActionbarAction? = ActionbarAction(
            iconRes = actionBarItemType.iconRes,
            descriptionRes = actionBarItemType.descriptionRes,
            onClick = { onClick(actionBarItemType) }
        )
        // contains compares with equals, so an equal but different instance of an item still
        // counts as present.
        if (!featureModel.actionbarItems.contains(actionBarItemType))
            action = null
        action
    }
}

@Composable
fun NoneCompose() {
    // The weighted Box fills the column, so the spinner sits in the centre of the whole area, on
    // the text-primary colour.
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColor.getDisabledColor()
            )
        }
    }
}

@Composable
fun ErrorDialog(error: RemoteFeatureError, onDismissDialog: () -> Unit) {
    // Both error dialogs share the CONFIRM button style.
    val style = PLAlertButtonStyle.CONFIRM
    when (error) {
        // Each branch compares the error by equality against a shared instance. The when is used
        // as a statement, so any error value matching none of the branches shows no dialog.
        RemoteFeatureError.GeneralFailure.instance -> {
            PLAlertDialog(
                title = stringResource(id = R.string.err_dialog_title),
                content = stringResource(id = R.string.err_dialog_text),
                buttons = listOf(
                    PLAlertButton(
                        stringResource(id = R.string.ok_btn),
                        style,
                        autoDismiss = true
                    ) { onDismissDialog() }
                ),
                onDismiss = { onDismissDialog() }
            )
        }
        RemoteFeatureError.NoConnection.instance -> {
            PLAlertDialog(
                title = stringResource(id = R.string.no_connection_dialog_title),
                content = stringResource(id = R.string.no_connection_dialog_text),
                buttons = listOf(
                    PLAlertButton(
                        stringResource(id = R.string.ok_btn),
                        style,
                        autoDismiss = true
                    ) { onDismissDialog() }
                ),
                onDismiss = { onDismissDialog() }
            )
        }
        // The None error draws nothing, which keeps the screen free of any dialog.
        RemoteFeatureError.None.instance -> {}
    }
}
