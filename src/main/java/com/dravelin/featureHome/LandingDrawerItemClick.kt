/*
 * Click handler usable as a () -> Unit that launches a coroutine to open the drawer, then run the
 * what's new action, without blocking the caller.
 */
package com.dravelin.featureHome

import androidx.compose.material.DrawerState

import com.dravelin.featureSettings.SettingsActions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LandingDrawerItemClick(
  private val scope: CoroutineScope,
  private val drawerState: DrawerState,
  private val actions: SettingsActions
) :
    () -> Unit {
  override fun invoke() {
    scope.launch {
      drawerOpenActionEffect(drawerState, actions)
    }
  }
}
