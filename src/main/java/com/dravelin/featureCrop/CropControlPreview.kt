/*
 * Previews CropControl with a fixed rectangular crop box. The pixel values are turned into dp
 * through the current density; at density 2 the corners fall at 20 and 150 dp horizontally and 20
 * and 250 dp vertically.
 */
package com.dravelin.featureCrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

@Composable
fun CropControlPreview() {
    val local = LocalDensity.current
    CropControl(
        cropBB = Quad(
            topLeft = Point(with(local) { 40.toDp().value }, with(local) { 40.toDp().value }),
            topRight = Point(with(local) { 300.toDp().value }, with(local) { 40.toDp().value }),
            bottomRight = Point(with(local) { 300.toDp().value }, with(local) { 500.toDp().value }),
            bottomLeft = Point(with(local) { 40.toDp().value }, with(local) { 500.toDp().value })
        )
    )
}
