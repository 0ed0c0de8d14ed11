/*
 * Opens the drawer, suspending the caller until its open animation finishes.
 */
package com.dravelin.featureHome

import androidx.compose.material.DrawerState

internal suspend fun drawerOpenEffect(drawerState: DrawerState) {
  drawerState.open()
}
