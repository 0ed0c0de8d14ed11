/*
 * Renders a dark action bar whose list holds only a back icon that calls leftActionBarClick,
 * passing the nullable actionBarItem separately to DarkActionBar.
 */
package com.dravelin.text2image.ui

import androidx.compose.runtime.Composable
import com.dravelin.text2image.R
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar

@Composable
fun T2iActionBar(
  actionBarItem: ActionBarItem?,
  leftActionBarClick: () -> Unit
) {
  val actionBarItems = listOf(
      ActionBarItem(R.drawable.general_back, onIconClick = leftActionBarClick),
  )

  DarkActionBar(actionBarItems, actionBarItem)
}
