/*
 * Turns raw touch callbacks into editor gesture events for the one `listener`, choosing each event
 * by the active feature and the current gesture state. `onTouchDown` stores the down point as an
 * undecided gesture. The first one-finger `onTouch` then hit-tests that point and settles on a
 * move, a resize or nothing, fires the start callback and re-enters itself to send the first
 * delta. Later moves are dispatched by state and feature until `onTouchUp` clears the state.
 */
package com.dravelin.featureEditor.touch

import android.view.MotionEvent
import com.dravelin.featureCrop.CropState
import com.dravelin.libFocus.margins.MarginsState
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.unscaleByQuad
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature.BRUSH
import com.dravelin.libState.Feature.CANVAS
import com.dravelin.libState.Feature.CROP
import com.dravelin.libState.Feature.LAYER
import com.dravelin.libState.Feature.SELECTABLE_FACES
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libUtil.extensions.dp
import com.dravelin.libUtil.extensions.dpToPx
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A singleton, so every injection point shares one gesture state and one listener.
 */
@Singleton
class TouchEventsMapper @Inject constructor(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
    private val cropState: CropState,
    private val zoomState: ZoomState,
    private val activeFeature: ActiveFeature,
    private val marginsState: MarginsState,
) {

    /**
     * Holds the gesture in progress. `None` means moves are ignored, and `Undefined` keeps the
     * down point until the first move classifies it; only `.value` is read or written here.
     */
    private val activeTouchEvent = MutableStateFlow<ActiveTouchEvent>(ActiveTouchEvent.None)

    /**
     * Only one receiver is kept: assigning a new lambda replaces the previous one, and the default
     * drops every event.
     */
    var listener: (TouchEvent) -> Unit = {}

    private var isEventHandled = false

    /** A finger went down at [point]: the next move decides which gesture it starts. */
    fun onTouchDown(point: Point) {
        // Overwrites whatever state was left, so a down that arrives without a prior up still
        // starts a fresh gesture.
        activeTouchEvent.value = ActiveTouchEvent.Undefined(point)
        // A brush stroke starts where the finger goes down.
        if (activeFeature.currentFeature == BRUSH) listener(TouchEvent.Brush.TouchDown(point.x, point.y))
    }

    /** The gesture ended; moves are ignored until the next touch down. */
    fun onTouchUp() {
        activeTouchEvent.value = ActiveTouchEvent.None
        // The feature is read at release time, so a brush `TouchUp` is sent only if the brush is
        // still the active feature.
        if (activeFeature.currentFeature == BRUSH) listener(TouchEvent.Brush.TouchUp)
    }

    /**
     * The distances are passed to the listener unchanged. Multi-finger events while the gesture is
     * `Undefined` do nothing, and the state stays `Undefined` until a one-finger move arrives.
     */
    fun onTouch(event: MotionEvent, distanceX: Float, distanceY: Float) {
        val touchEvent = activeTouchEvent.value

        if (touchEvent is ActiveTouchEvent.Undefined && event.pointerCount == 1) {
            //1 finger
            val layer = projectStateFacade.selectedLayer
            // Hit-testing uses the down point, not the event's current position, so the gesture is
            // decided where the finger landed.
            val point = touchEvent.touchPoint
            val feature = activeFeature.currentFeature

            val nextEvent = when (feature) {
                CANVAS -> {
                    ActiveTouchEvent.Move(onStart = {})
                }
                LAYER -> {
                    // This is null when no layer is selected or it has no layout instructions; an
                    // unlocked layer then yields `None`.
                    val quad = layer?.properties?.layoutInstructions?.toQuad(
                        projectState.getCanvasSize(),
                        zoomState.diff.scale,
                        zoomState.diff.offset
                    )
                    // The touch, in the view's pixels, is taken onto the canvas (the quad's pixels,
                    // which carry the zoom) as the view shows it fitted and centred.
                    val view = projectState.canvasInView
                    val onCanvas = (point - view.topLeft).unscaleByQuad(view).scaleByQuad(projectState.canvasQuad)

                    // The handle hit radius grows with zoom: at scale 1.5 it is 30.dp, at scale 2
                    // it is 40.dp, on the view: it is taken onto the canvas as the touch is.
                    val radius = (20 * zoomState.diff.scale).dpToPx() * projectState.canvasQuad.width / view.width
                    // A missing quad counts as no handle hit.
                    val position = quad?.findPositionNear(onCanvas, radius)
                        ?: Quad.Position.NONE

                    // The lock check comes first, so a locked layer pans the canvas even without a
                    // quad. Handles are tested before the body, so a touch inside the quad but
                    // within the radius of a handle resizes rather than moves.
                    if (isActiveLayerLocked()) {
                         ActiveTouchEvent.Move(onStart = {})
                    } else if (quad == null) {
                        ActiveTouchEvent.None
                    } else if (position != Quad.Position.NONE) {
                        ActiveTouchEvent.Resize(position,onStart = {
                            listener(TouchEvent.Layer.ScaleBegin)
                        })
                    } else if (quad.contains(onCanvas)) {
                        ActiveTouchEvent.Move( onStart = {
                            listener(TouchEvent.Layer.TranslateBegin)
                        })
                    } else {
                        ActiveTouchEvent.None
                    }
                }
                CROP -> {
                    val quad = cropState.baseQuad

                    if (quad == null) {
                        ActiveTouchEvent.None
                    } else {
                        // Crop hit-testing compares the raw view point with the crop quad, using a
                        // fixed 48.dp radius that does not grow with zoom.
                        val radius = 48.dp()

                        val edge = quad.findNearEdge(point, radius)

                        // The resize position stays `NONE` for crop: the begin event carries the
                        // down point, and later resize events carry only deltas.
                        if (edge != null) {
                            //start resize
                            ActiveTouchEvent.Resize(Quad.Position.NONE,onStart = {
                                listener(TouchEvent.Crop.CropResizeBegin(point))
                            })
                        } else if (quad.contains(point)) {
                            ActiveTouchEvent.Move(onStart = { })
                        } else {
                            ActiveTouchEvent.None
                        }
                    }
                }
                BRUSH -> ActiveTouchEvent.Move(onStart = { })
                SELECTABLE_FACES -> ActiveTouchEvent.Move(onStart = { })
            }
            // The state must be stored before re-entering `onTouch`. Otherwise the call would land
            // in the `Undefined` branch again and recurse without end. With the state stored, it
            // takes the `Move` or `Resize` branch and emits this event's delta. A `None` result
            // skips both steps, so moves are ignored until the next touch down.
            activeTouchEvent.value = nextEvent
            if (nextEvent is ActiveTouchEvent.Resize || nextEvent is ActiveTouchEvent.Move) {
                nextEvent.onStart()
                onTouch(event,distanceX,distanceY)
            }
        } else if (touchEvent is ActiveTouchEvent.Move) {
            val feature = activeFeature.currentFeature

            // The feature is re-read on every move, so switching features mid-gesture changes
            // which event is sent.
            when(feature){
                CANVAS -> {
                    listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                }

                LAYER -> {
                    // A locked layer cannot be dragged, so the drag pans the canvas instead.
                    if (isActiveLayerLocked()) {
                        listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                    } else {
                        listener(TouchEvent.Layer.Translate(distanceX, distanceY))
                    }
                }

                CROP -> {
                    listener(TouchEvent.Crop.CropTranslate(distanceX,distanceY))
                }
                BRUSH -> {
                    listener(TouchEvent.Brush.Translate(distanceX, distanceY))
                }
                SELECTABLE_FACES -> {
                    listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                }
            }
        } else if (touchEvent is ActiveTouchEvent.Resize) {
            val feature = activeFeature.currentFeature

            when(feature){
                LAYER -> {
                    // The lock is re-checked on each move; a layer locked mid-resize stops scaling
                    // with no event sent.
                    if (!isActiveLayerLocked())
                        listener(TouchEvent.Layer.ScaleCorner(touchEvent.position, distanceX, distanceY))
                }
                CROP -> {
                    listener(TouchEvent.Crop.CropResize(distanceX, distanceY))
                }
                else -> {}
            }
        } else if (touchEvent is ActiveTouchEvent.Scale) {
            val feature = activeFeature.currentFeature

            // In this state, one-finger deltas pan the canvas for canvas, faces, brush and locked
            // layers; an unlocked layer and crop emit nothing.
            when(feature){
                CANVAS -> {
                    listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                }
                LAYER -> {
                    if (isActiveLayerLocked()) {
                        listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                    }
                }
                SELECTABLE_FACES -> {
                    listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                }
                BRUSH -> {
                    listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                }
                else -> {}
            }
        } else if (touchEvent is ActiveTouchEvent.Rotate) {
            val feature = activeFeature.currentFeature

            // Only the canvas and a locked layer pan here; every other feature ignores the move.
            when(feature){
                CANVAS -> {
                    listener(TouchEvent.Canvas.Translate(distanceX,distanceY))
                }
                LAYER -> {
                    if (isActiveLayerLocked()) {
                        listener(TouchEvent.Canvas.Translate(distanceX, distanceY))
                    }
                }
                else -> {}
            }
        }
    }

    private fun isActiveLayerLocked(): Boolean {
        // No selection, or no properties, counts as unlocked.
        return projectStateFacade.selectedLayer?.properties?.isLocked == true
    }
}
