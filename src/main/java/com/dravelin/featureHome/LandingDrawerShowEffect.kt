package com.dravelin.featureHome

import androidx.compose.material.DrawerState
import androidx.compose.runtime.MutableState

import com.dravelin.featureSettings.SettingsActions

/**
 * Side effect to trigger actions required on drawer shown.
 */
internal suspend fun landingDrawerShowEffect(
  actions: SettingsActions,
  drawerState: DrawerState,
  shownState: MutableState<Boolean>
) {
  // The account action runs before opening. shownState turns true only after open() returns, so it
  // stays false if cancelled.
  actions.loginSettingsState.onYourAccount.invoke()
  drawerState.open()
  shownState.value = true
}
