/*
 * Click handler usable as a () -> Unit. It launches landingDrawerShowEffect in the given scope, so
 * invoke returns at once while the account action, drawer opening and shownState update run in
 * order.
 */
package com.dravelin.featureHome

import androidx.compose.material.DrawerState
import androidx.compose.runtime.MutableState

import com.dravelin.featureSettings.SettingsActions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LandingDrawerShowClick(
  private val scope: CoroutineScope,
  private val actions: SettingsActions,
  private val drawerState: DrawerState,
  private val shownState: MutableState<Boolean>
) :
    () -> Unit {
  override fun invoke() {
    scope.launch {
      landingDrawerShowEffect(actions, drawerState, shownState)
    }
  }
}
