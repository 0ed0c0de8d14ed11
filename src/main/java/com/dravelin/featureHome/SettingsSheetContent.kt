/*
 * Builds the settings drawer content by copying the given SettingsActions and replacing two
 * handlers with ones tied to the drawer. The what's-new click becomes a LandingDrawerItemClick,
 * and the account action inside the login settings becomes a LandingDrawerShowClick. Both use the
 * same scope and drawer state, and the show click also receives the dialog flag. All other
 * callbacks, versions and states pass through unchanged to SettingsCompose. The handler objects
 * and the copied settings are rebuilt each time invoke composes.
 */
package com.dravelin.featureHome

import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dravelin.featureSettings.LoginSettingsState
import com.dravelin.featureSettings.SettingsActions
import com.dravelin.featureSettings.SettingsCompose
import kotlinx.coroutines.CoroutineScope

class SettingsSheetContent(
    private val actions: SettingsActions,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val isDialogShown: MutableState<Boolean>
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        val loginSettings = actions.loginSettingsState
        // The dialog flag is passed by position as the fourth argument, after the named ones.
        val action = LandingDrawerShowClick(
            scope = scope,
            actions = actions,
            drawerState = drawerState,
            isDialogShown,
        )
        // Only onYourAccount changes here. isActive is the same MutableState object as in the
        // incoming settings, so updates to it are seen on both sides.
        val newAction = LoginSettingsState(
            isActive = loginSettings.isActive,
            confirmationDialogTitle = loginSettings.confirmationDialogTitle,
            messageDialog = loginSettings.messageDialog,
            onYourAccount = action,
            logInOnClick = loginSettings.logInOnClick
        )
        // Each other field is copied by hand from the incoming actions, so any field added to
        // SettingsActions has to be added to this call to reach the drawer.
        SettingsCompose(
            actions = SettingsActions(
                onWhatsNewClick = LandingDrawerItemClick(
                    scope,
                    drawerState,
                    actions
                ),
                openSourceOnClick = actions.openSourceOnClick,
                termsOfUseOnClick = actions.termsOfUseOnClick,
                t2iTermsOfUseOnClick = actions.t2iTermsOfUseOnClick,
                refundPolicyClick = actions.refundPolicyClick,
                privacyPolicyOnClick = actions.privacyPolicyOnClick,
                privacySettingsOnClick = actions.privacySettingsOnClick,
                contactUsOnClick = actions.contactUsOnClick,
                updateOnClick = actions.updateOnClick,
                secretSendLogByEmail = actions.secretSendLogByEmail,
                loginSettingsState = newAction,
                subscriptionSettings = actions.subscriptionSettings,
                appVersion = actions.appVersion,
                buildVersion = actions.buildVersion,
                showAppUpdate = actions.showAppUpdate,
            )
        )
    }
}
