/*
 * Lays out the account screen as one full-size column, with 12 dp between the action bar, the
 * title and two full-width buttons. The screen holds no state and only forwards taps to its three
 * callbacks.
 */
package com.dravelin.featureManageAccount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureManageAccount.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle

/** The account screen: back, log out, and delete the account (which asks first). */
@Composable
fun ManageAccountCompose(onBack: () -> Unit, onLogout: () -> Unit, onDeleteAccount: () -> Unit) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The bar gets a one-item list, the back arrow, which calls onBack when tapped.
        DarkActionBar(listOf(ActionBarItem(R.drawable.arrow_back, onIconClick = onBack)), null)
        Text(
            stringResource(R.string.manage_account_title),
            Modifier.padding(horizontal = 20.dp),
            color = AppColor.getTextColor(),
            style = AppTypography.displaySmall,
        )
        // Both buttons share one modifier, so they keep the same 20 dp side inset, 48 dp height
        // and width. Padding comes before fillMaxWidth, so each button fills what is left after 20
        // dp on each side.
        val buttonModifier = Modifier.padding(horizontal = 20.dp).height(48.dp).fillMaxWidth()
        LargeLozengeButton(stringResource(R.string.manage_account_logout), onLogout, buttonModifier)
        // Delete uses the secondary style, which sets it apart from log out. This screen shows no
        // prompt of its own: a tap only calls onDeleteAccount.
        LargeLozengeButton(
            stringResource(R.string.manage_account_delete), onDeleteAccount, buttonModifier,
            style = LargeLozengeButtonStyle.Secondary,
        )
    }
}
