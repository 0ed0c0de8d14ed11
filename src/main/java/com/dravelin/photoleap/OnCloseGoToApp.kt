/*
 * On close, reports the flow as dismissed, then requests the app.
 */
package com.dravelin.photoleap

suspend fun IntroViewModel.onCloseGoToApp() {
    reportDismissed("dismissed")
    uiActionsChannel.send(IntroViewModel.UiActions.GoToApp)
}
