package com.dravelin.featureHome

import androidx.compose.material.DrawerState

import com.dravelin.featureSettings.SettingsActions

/**
 * Opens the drawer, then runs the settings action.
 */
internal suspend fun drawerOpenActionEffect(drawerState: DrawerState, actions: SettingsActions) {
  // The action runs only after the open animation finishes, because open() suspends.
  drawerState.open()
  actions.onWhatsNewClick()
}
