/*
 * Draws a full-screen prompt saying an update is available: a 260dp column aligned to the top
 * centre, holding a tinted icon, a title, a body text and a large primary button that calls
 * onUpdateClick. The column fills the screen height and centres its children vertically, so the
 * whole block sits in the middle of the screen. All text comes from string resources, and all
 * colours and type styles come from the current Lighthouse theme.
 */
package com.dravelin.featureForceUpdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun ForceUpdateCompose(
  onUpdateClick: () -> Unit,
) {
  Box(modifier = Modifier.fillMaxSize()) {
    // Each child fills the 260dp width, so the visible centring comes from the text alignment and
    // not from Alignment.Start.
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .width(260.dp)
        .align(alignment = Alignment.TopCenter),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // The null content description leaves the icon without an accessibility label, and the tint
      // uses the theme's error colour.
      Icon(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(id = R.drawable.ic_update),
        tint = currentLighthouseColors().errorContent,
        contentDescription = null,
      )
      Spacer(modifier = Modifier.height(10.dp))

      Text(
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        text = stringResource(R.string.update_available_title),
        style = currentLighthouseTypography().ltxTitle2,
        color = currentLighthouseColors().contentPrimary
      )
      Spacer(modifier = Modifier.height(8.dp))

      Text(
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        text = stringResource(R.string.update_available_body),
        style = currentLighthouseTypography().ltxBody2,
        color = currentLighthouseColors().contentSecondary
      )
      Spacer(modifier = Modifier.height(24.dp))

      // The update action itself is left entirely to the caller through onUpdateClick.
      Button(
        modifier = Modifier.fillMaxWidth(),
        size = Size.Large,
        prominence = Prominence.Primary,
        type = Type.Tint,
        text = stringResource(R.string.update_available_button),
        onClick = onUpdateClick
      )
    }
  }
}

/**
 * Renders the screen with a click handler that does nothing.
 */
@Composable
private fun ForceUpdatePreview() {
  ForceUpdateCompose(onUpdateClick = {})
}
