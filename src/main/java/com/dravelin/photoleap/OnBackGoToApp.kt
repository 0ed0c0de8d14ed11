/*
 * On back, requests the app without sending any analytics.
 */
package com.dravelin.photoleap

suspend fun IntroViewModel.onBackGoToApp() {
    uiActionsChannel.send(IntroViewModel.UiActions.GoToApp)
}
