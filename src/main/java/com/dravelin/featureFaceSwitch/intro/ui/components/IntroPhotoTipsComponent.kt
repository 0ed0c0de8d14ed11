/*
 * Lays out an intro screen as a column split into a scrollable upper area and a fixed bottom
 * surface, filled from caller-supplied slots. The appBar, title and content slots scroll together
 * on the textPrimaryColor background. The optional subtitle and the button sit on an elevated
 * surface in the theme's backgroundSecondary color. The upper column's weight makes it take
 * whatever height the bottom surface leaves, so the button stays on screen however long the
 * content grows.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Pass a subtitle to show it above the button; there is none by default.
 */
@Composable
fun IntroPhotoTipsComponent(
    modifier: Modifier = Modifier,
    appBar: @Composable ColumnScope.() -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    subtitle: @Composable (ColumnScope.() -> Unit)? = null,
    button: @Composable (ColumnScope.() -> Unit),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Scrollable area that takes the remaining height above the bottom surface
        Column(
            modifier = Modifier
                .weight(1f)
                .background(AppColor.textPrimaryColor)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            appBar()

            // Fixed 20 dp gaps separate the slots and are drawn even when a slot emits nothing.
            Spacer(Modifier.height(20.dp))

            title()

            Spacer(Modifier.height(20.dp))

            content()
        }
        // The bottom surface takes its color from the Lighthouse theme colors, unlike the fixed
        // AppColor background of the scrolling area.
        val backgroundColor = currentLighthouseColors().backgroundSecondary

        Surface(color = backgroundColor, elevation = 4.dp, content = {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A null subtitle draws nothing here, but the 16 dp spacer below still adds space
                // above the button.
                subtitle?.invoke(this)

                Spacer(modifier = Modifier.height(16.dp))

                button()
            }
        })
    }
}
