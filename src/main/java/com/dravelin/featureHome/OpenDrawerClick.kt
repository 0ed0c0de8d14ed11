/*
 * Click handler that opens the drawer by launching a coroutine in the given scope, because opening
 * a DrawerState suspends.
 */
package com.dravelin.featureHome

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerClick(private val scope: CoroutineScope, private val drawerState: DrawerState) : () -> Unit{
    override fun invoke() {
        scope.launch {
            drawerState.open()
        }
    }
}
