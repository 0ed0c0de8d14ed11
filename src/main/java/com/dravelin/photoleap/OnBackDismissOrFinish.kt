/*
 * On back, reports dismissal and goes to the app once terms are seen, else finishes.
 */
package com.dravelin.photoleap

suspend fun IntroViewModel.onBackDismissOrFinish() {
    if (!needsTermsAcceptance()) {
        reportDismissed("dismissed")
        uiActionsChannel.send(IntroViewModel.UiActions.GoToApp)
    } else {
        uiActionsChannel.send(IntroViewModel.UiActions.Finish)
    }
}
