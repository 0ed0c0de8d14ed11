/*
 * Preview that renders two FaceTarget overlays inside a 100 dp box, one unchosen and one chosen,
 * so both styles can be compared at design time.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

@Composable
@Preview
private fun FaceTargetsPreview() {
    Box(
        Modifier
            .size(100.dp)){
        // The density scope converts dp to pixels before the values go to Quad and Point; the
        // chosen quad is a 40 dp square between the 40 and 80 dp marks.
        with(LocalDensity.current) {
            val defaultCornerRadius = 50.dp.toPx()
            val near = 40.dp.toPx()
            val far = 80.dp.toPx()
            FaceTarget(Quad(defaultCornerRadius, defaultCornerRadius), isChosen = false)
            FaceTarget(
                Quad(Point(near, near), Point(near, far), Point(far, far), Point(far, near)),
                isChosen = true
            )
        }
    }
}
