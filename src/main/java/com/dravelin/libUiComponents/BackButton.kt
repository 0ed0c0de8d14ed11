/*
 * Draws a white 28dp back-arrow icon, with no content description, inside an IconButton padded by
 * 8dp.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The back arrow drawn over a full-screen page; a tap calls [onClick]. */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The 8dp is added to the caller's modifier ahead of the button's own, so it spaces the button
    // from its surroundings.
    IconButton(onClick = onClick, modifier = modifier.padding(8.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = Color.White,
        )
    }
}
