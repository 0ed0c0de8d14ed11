/*
 * Draws the controls for a selected layer: a rotate button past the quad's top right corner, and a
 * more button beside one side of the quad that opens a pop-up menu of layer actions. The quad is
 * in overlay pixels, and each button turns it into dp offsets from the top left. The more button
 * and the menu share one remembered visibility flag: the button sets it to true and the menu
 * toggles it.
 */
package com.dravelin.featureEditor.ui

import android.util.SizeF
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libMaths.Line
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.PopUpItem
import com.dravelin.libUiComponents.PopUpMenu
import com.dravelin.photoleap.featureToolbar.toolbarHeight

/**
 * Callbacks and state have defaults, so a caller can pass only the quad, as the preview does. The
 * forward and backward items follow state.canMoveForward and state.canMoveBackward.
 */
@Composable
fun LayerOptions(
    positionQuad: Quad,
    modifier: Modifier = Modifier,
    callbacks: LayerMenuCallbacks = LayerMenuCallbacks(),
    state: LayerOptionState = LayerOptionState(),
) {
    // Remembered across recompositions so the menu stays open between redraws. It starts closed.
    val showMore = remember { mutableStateOf(false) }
    // The buttons are offset from the top left, as the quad's points are given (the overlay's pixels).
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Box children draw in order, so where they overlap, the rotate button and the pop-up menu
        // sit above this button.
        MoreOptionButton(positionQuad, showMore)
        RotateLayerButton(positionQuad, callbacks.onRotateClick)
        val options = listOf(
            PopUpItem(R.string.layer_menu_duplicate, R.drawable.ic_layer_menu_duplicate, onClick = callbacks.onDuplicateClick),
            PopUpItem(R.string.layer_menu_delete, R.drawable.ic_layer_menu_delete, onClick = callbacks.onDeleteClick),
            PopUpItem(R.string.layer_menu_replace, R.drawable.ic_layer_menu_replace, onClick = callbacks.onReplaceClick),
            PopUpItem(
                R.string.layer_menu_forward,
                R.drawable.ic_layer_menu_forward,
                onClick = callbacks.onForward,
                isEnabled = state.canMoveForward
            ),
            PopUpItem(
                R.string.layer_menu_backward,
                R.drawable.ic_layer_menu_backward,
                onClick = callbacks.onBackward,
                isEnabled = state.canMoveBackward
            ),
        )
        // Disabled items are dropped rather than greyed out, so with both move flags false the
        // menu shows three entries. The visibility setter ignores any passed value and flips the
        // shared flag on every call.
        PopUpMenu(
            menuItems = options.filter { it.isEnabled },
            popupVisible = showMore.value,
            setPopupVisible = { showMore.value = !showMore.value },
        )
    }
}

/**
 * Tries the sides in the order bottom, left, right, top. It picks the first side whose
 * centroid-to-midpoint line still ends on screen after extend by the icon size. The chosen
 * position is a top left corner, shifted so the icon sits beside that side.
 */
@Composable
private fun MoreOptionButton(quad: Quad, showMore: MutableState<Boolean>, size: Float = 32f) {

    val density = LocalDensity.current
    val config = LocalConfiguration.current

    val toolbarHeight = with(density) { toolbarHeight.toPx() }
    val w = with(density) { config.screenWidthDp.dp.toPx() }
    // The usable height leaves out 1.8 toolbar heights, so points close to the bottom edge count
    // as off screen.
    val h = with(density) { config.screenHeightDp.dp.toPx() - toolbarHeight * 1.8f }
    val screenSize = SizeF(w, h)

    val iconSizePx = with(density) { size.dp.toPx() }

    val center = quad.centroid()
    val pointsToCheck = listOf(
        quad.bottomCentre, quad.leftCentre, quad.rightCentre, quad.topCentre,
    )

    // Use the first side whose outward point, one icon size away, is still on screen
    var point = pointsToCheck.firstNotNullOfOrNull {
        // Sides are matched by point equality. If two side midpoints are equal, both iterations
        // take the first matching branch.
        when (it) {
            quad.bottomCentre -> {
                val p = Line(center, it).extend(iconSizePx).end
                // Shifts left by one icon width only. With 32dp at density 3 (96px), a bottom
                // midpoint of (500, 800) gives (404, 800).
                if (isPointOnScreen(p, screenSize)) quad.bottomCentre - Point(iconSizePx, 0f) else null
            }
            quad.leftCentre -> {
                val p = Line(center, it).extend(iconSizePx).end
                if (isPointOnScreen(p, screenSize)) it - Point(iconSizePx * 2, iconSizePx) else null
            }
            quad.rightCentre -> {
                val p = Line(center, it).extend(iconSizePx).end
                if (isPointOnScreen(p, screenSize)) it - Point(0f, iconSizePx) else null
            }
            quad.topCentre -> {
                val p = Line(center, it).extend(iconSizePx).end
                // Unlike the other sides, this one offsets from the extended point p rather than
                // from the midpoint.
                if (isPointOnScreen(p, screenSize)) p - Point(iconSizePx, iconSizePx) else null
            }
            else -> error("missing")
        }
    }

    // If no side passes, the bottom midpoint is used unshifted, even when it is off screen.
    if (point == null) {
        point = quad.bottomCentre
    }

    // Padding is applied before offset, so the button lands 8dp right of and below the computed
    // point.
    Box(
        modifier = Modifier
            .padding(8.dp)
            .offset(x = with(density) { point.x.toDp() }, y = with(density) { point.y.toDp() })
            .clickable { showMore.value = true },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier
                .size(size.dp)
                .testTag("LayerMoreIcon"),
            painter = painterResource(id = R.drawable.ic_more_vetical),
            contentDescription = "show options",
            tint = Color.Unspecified
        )
    }
}

/**
 * Centres the icon on the end of the centroid-to-top-right line after extend by three quarters of
 * the icon size. For example, 40dp at density 2 is 80px, so the line is extended by 60px and the
 * icon is shifted back 40px on each axis.
 */
@Composable
private fun RotateLayerButton(quad: Quad, onClick: () -> Unit, size: Float = 40f) {
    val density = LocalDensity.current
    val sizeInPx = with(density) { size.dp.toPx() }

    val center = quad.centroid()
    val point = Line(center, quad.topRight).extend(sizeInPx * 0.75f).end

    Box(modifier = Modifier
            .offset(x = with(density) { (point.x - sizeInPx / 2).toDp() },
                y = with(density) { (point.y - sizeInPx / 2).toDp() })
            .clickable { onClick() },

        contentAlignment = Alignment.Center) {

        Icon(
            modifier = Modifier
                .size(size.dp)
                .testTag("RotateIcon"),
            painter = painterResource(id = R.drawable.ic_rotate),
            contentDescription = "rotate layer",
            tint = Color.Unspecified
        )
    }
}

/**
 * The bounds are strict, so a point on any edge, such as x equal to 0 or to the width, counts as
 * off screen.
 */
fun isPointOnScreen(point: Point, screenSize: SizeF) =
    point.x > 0.0f && point.x < screenSize.width &&
            point.y > 0.0f && point.y < screenSize.height

/**
 * Shows a 200 by 200 square from (100, 100) to (300, 300), with default callbacks and state.
 */
@Preview
@Composable
private fun LayerOptionPreview() {
    AppTheme {
        LayerOptions(
            positionQuad = Quad(Point(100f, 100f), Point(300f, 100f), Point(300f, 300f), Point(100f, 300f))
        )
    }
}
