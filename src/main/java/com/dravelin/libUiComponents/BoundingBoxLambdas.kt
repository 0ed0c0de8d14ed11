/*
 * Two private composable lambdas convert dp constants to pixels through LocalDensity, build a Quad
 * of four Points and pass it to BoundingBox; the second rotates its quad first and shows handles.
 */
package com.dravelin.libUiComponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

private val unrotatedQuadLambda: @Composable () -> Unit = {
    with(LocalDensity.current) {
        // Corners in dp are (100,100), (900,100), (900,1900), (100,1900): an 800 by 1800
        // rectangle.
        val quad = 100.dp.toPx().let { left ->
            900.dp.toPx().let { right ->
                1900.dp.toPx().let { top ->
                    Quad(
                        Point(left, left),
                        Point(right, left),
                        Point(right, top),
                        Point(left, top)
                    )
                }
            }
        }
        BoundingBox(
            quad
        )
    }
}

private val transformedQuadLambda: @Composable () -> Unit = {
    with(LocalDensity.current) {
        // Spanning x 300–700 and y 700–1300 dp, the rectangle is centred on the pivot (500, 1000),
        // so it turns by 20 in place.
        val quad = 300.dp.toPx().let { left ->
            700.dp.toPx().let { right ->
                1300.dp.toPx().let { top ->
                    Quad(
                        Point(left, right),
                        Point(right, right),
                        Point(right, top),
                        Point(left, top)
                    )
                }
            }.rotateAround(
                Point(500.dp.toPx(), 1000.dp.toPx()), 20f
            )
        }
        BoundingBox(
            quad,
            showHandles = true
        )
    }
}
