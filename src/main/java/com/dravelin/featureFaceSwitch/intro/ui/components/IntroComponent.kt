/*
 * Lays out an intro screen as a full-size column of caller-supplied slots. From top to bottom they
 * are an app bar, the main content and a label, then a raised surface holding a note above a
 * button. Fixed spacers separate the slots. Each slot lambda runs in ColumnScope, so its content
 * can use column-only modifiers such as weight or align.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun introLayout(
    modifier: Modifier = Modifier,
    appBar: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    label: @Composable ColumnScope.() -> Unit,
    note: @Composable ColumnScope.() -> Unit,
    button: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this column take the height left in the outer column. Since it is the
        // outer column's only child, it fills the whole screen.
        Column(
            modifier = Modifier.weight(1f).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            appBar()
            Spacer(modifier = Modifier.size(
                4.dp))
            content()
            Spacer(modifier = Modifier.size(
                24.dp))
            label()
            Spacer(modifier = Modifier.size(
                32.dp))
            // The note and button sit on a surface with a 4dp elevation and the secondary
            // background color from the current lighthouse colors, which sets them apart from the
            // slots above.
            Surface(
                color = currentLighthouseColors().backgroundSecondary,
                elevation = 4.dp
            ) {
                // The modifier is empty, so this column wraps its children instead of filling the
                // surface.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(
                        8.dp))
                    note()
                    Spacer(modifier = Modifier.size(16.dp))
                    button()
                }
            }
        }
    }
}
