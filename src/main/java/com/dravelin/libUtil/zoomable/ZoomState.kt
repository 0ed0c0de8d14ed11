/*
 * Keeps zoom and pan in three Animatables that the zoomable modifier both writes to and draws
 * from. Each pointer event yields a zoom ratio and a pan. applyGesture multiplies the scale,
 * clamps it, recomputes the pan limits for the new scale and snaps all three values. When every
 * finger lifts with the scale above 1, fling lets the offsets decay at the measured velocity.
 * graphicsLayer scales around the element's center by default, which is why each limit is
 * symmetric.
 */
package com.dravelin.libUtil.zoomable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Scale (1 to [maxScale]) and pan of a [zoomable] element. The pan is bounded so the zoomed
 * content ([contentSize], or the element's own size while that is zero) keeps covering the element,
 * and a released drag keeps moving, slowed by [velocityDecay].
 */
@Stable
class ZoomState(
    private val maxScale: Float = 5f,
    private val contentSize: Size = Size.Zero,
    private val velocityDecay: DecayAnimationSpec<Float> = exponentialDecay(),
) {
    /**
     * Not bounded itself; only applyGesture keeps the scale within 1 to maxScale.
     */
    private val scaleValue = Animatable(1f)
    private val offsetXValue = Animatable(0f)
    private val offsetYValue = Animatable(0f)
    /**
     * Written by onSizeChanged and Zero until the first layout; while it is Zero and contentSize
     * is also Zero, both pan limits are zero.
     */
    internal var layoutSize = Size.Zero

    val scale: Float get() = scaleValue.value
    val offsetX: Float get() = offsetXValue.value
    val offsetY: Float get() = offsetYValue.value

    suspend fun reset() = coroutineScope {
        launch { scaleValue.snapTo(1f) }
        launch { offsetXValue.snapTo(0f) }
        launch { offsetYValue.snapTo(0f) }
    }

    /**
     * Example: content and layout both 1000 by 800, scale 1, zoom 2. newScale is 2, the limits are
     * ±500 and ±400, and snapTo cuts off any pan beyond them.
     */
    internal suspend fun applyGesture(pan: Offset, zoom: Float) = coroutineScope {
        val newScale = (scale * zoom).coerceIn(1f, maxScale)
        val content = if (contentSize == Size.Zero) layoutSize else contentSize
        val boundX = maxOf(0f, (content.width * newScale - layoutSize.width) / 2)
        val boundY = maxOf(0f, (content.height * newScale - layoutSize.height) / 2)
        // The bounds change before the snaps, so the new offsets are clamped to the limits of the
        // new scale; zooming back to 1 with equal sizes pulls both offsets to 0.
        offsetXValue.updateBounds(-boundX, boundX)
        offsetYValue.updateBounds(-boundY, boundY)
        launch { scaleValue.snapTo(newScale) }
        launch { offsetXValue.snapTo(offsetX + pan.x) }
        launch { offsetYValue.snapTo(offsetY + pan.y) }
    }

    internal suspend fun fling(velocity: Velocity) = coroutineScope {
        // A snapTo from the next gesture cancels this decay; otherwise it stops at the bounds set
        // by the last applyGesture.
        launch { offsetXValue.animateDecay(velocity.x, velocityDecay) }
        launch { offsetYValue.animateDecay(velocity.y, velocityDecay) }
    }
}

/** Pinch to zoom and drag to pan the element, through [zoomState]. */
fun Modifier.zoomable(zoomState: ZoomState): Modifier = composed {
    val scope = rememberCoroutineScope()
    onSizeChanged { zoomState.layoutSize = it.toSize() }
        .pointerInput(zoomState) {
            awaitEachGesture {
                val tracker = VelocityTracker()
                // With requireUnconsumed false, a down already consumed by a child still starts a
                // gesture.
                awaitFirstDown(requireUnconsumed = false)
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    // At scale 1 a one-finger drag is left to the parent (a pager or a list).
                    if (zoom != 1f || zoomState.scale > 1f) {
                        scope.launch { zoomState.applyGesture(pan, zoom) }
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                    // Only the first pointer feeds the tracker, so the fling follows that finger's
                    // velocity.
                    event.changes.firstOrNull()?.let { tracker.addPosition(it.uptimeMillis, it.position) }
                } while (event.changes.any { it.pressed })
                if (zoomState.scale > 1f) scope.launch { zoomState.fling(tracker.calculateVelocity()) }
            }
        }
        .graphicsLayer {
            scaleX = zoomState.scale
            scaleY = zoomState.scale
            translationX = zoomState.offsetX
            translationY = zoomState.offsetY
        }
}
