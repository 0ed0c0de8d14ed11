package com.dravelin.featureEditor.touch

import com.dravelin.featureAiTransform.usecases.AiTransformHintsUseCase
import com.dravelin.featureBrushes.BrushUseCase
import com.dravelin.featureCrop.CropAnimateUseCase
import com.dravelin.featureCrop.CropPinchScaleUseCase
import com.dravelin.featureCrop.CropResizeUseCase
import com.dravelin.featureCrop.CropTranslateUseCase
import com.dravelin.featureCutout.cutout.usecase.CutoutFeatureViewModel
import com.dravelin.featureDoubleExposure.usecase.DoubleExposureUseCase
import com.dravelin.featureEditor.usecase.CanvasBounceBackAnimationUseCase
import com.dravelin.featureEditor.usecase.MoveLayerUseCase
import com.dravelin.featureEditor.usecase.PinchBoundingBoxUseCase
import com.dravelin.featureEditor.usecase.ResizeLayerUseCase
import com.dravelin.featureEditor.usecase.RotateLayerUseCase
import com.dravelin.featureEditor.usecase.SelectedLayerUseCase
import com.dravelin.featureEditor.usecase.TransformCanvasUseCase
import com.dravelin.featureFaceSwitch.intro.usecases.OverlayFacesUseCase
import com.dravelin.featureSkyReplacement.SkyReplacementUseCase
import com.dravelin.gestures.GestureEvent
import com.dravelin.libIntercept.InterceptChain
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.scaleByQuad
import com.dravelin.libMaths.unscaleByQuad
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomState

/**
 * Turns the editor's gestures into edits: taps select the layer under the finger, drags move the
 * selected layer, resize it from a corner or pan the canvas, drags on the crop box's edge resize
 * it, pinches scale the crop, the layer or zoom the canvas, twists turn the layer.
 */
class TouchUseCase(
    private val touchEventsMapper: TouchEventsMapper,
    private val interceptorChain: InterceptChain<GestureEvent?>,
    private val selectedLayerUseCase: SelectedLayerUseCase,
    private val projectState: ProjectState,
    private val transformCanvasUseCase: TransformCanvasUseCase,
    private val moveLayerUseCase: MoveLayerUseCase,
    private val pinchBoundingBoxUseCase: PinchBoundingBoxUseCase,
    private val rotateLayerUseCase: RotateLayerUseCase,
    private val resizeLayerUseCase: ResizeLayerUseCase,
    private val cropResizeUseCase: CropResizeUseCase,
    private val cropAnimateUseCase: CropAnimateUseCase,
    private val canvasBounceBackAnimationUseCase: CanvasBounceBackAnimationUseCase,
    private val cropTranslateUseCase: CropTranslateUseCase,
    private val cropPinchScaleUseCase: CropPinchScaleUseCase,
    private val brushUseCase: BrushUseCase,
    private val aiTransformHintsUseCase: AiTransformHintsUseCase,
    private val skyReplacementUseCase: SkyReplacementUseCase,
    private val doubleExposureUseCase: DoubleExposureUseCase,
    private val cutoutFeatureViewModel: CutoutFeatureViewModel,
    private val overlayFacesUseCase: OverlayFacesUseCase,
    private val zoomState: ZoomState,
) {
    /** The snap lines the layer moves against. */
    val snapLinesDetector: MoveLayerUseCase get() = moveLayerUseCase

    private var pinching = false
    /** The finger dragged since it went down: its lift, as a pinch's, bounces the canvas back into its limits. */
    private var dragged = false

    /** Routes the mapped touch events to the canvas, the selected layer or the crop. */
    fun handleTouchEvents() {
        touchEventsMapper.listener = { event ->
            when (event) {
                is TouchEvent.Canvas.Translate -> transformCanvasUseCase.translate(event.distanceX, event.distanceY)
                is TouchEvent.Layer.Translate -> {
                    // The canvas' size on screen: fitted in the view, then zoomed.
                    val shown = projectState.canvasInView
                    moveLayerUseCase.move(event.distanceX, event.distanceY, shown.width * zoomState.diff.scale, shown.height * zoomState.diff.scale)
                }
                is TouchEvent.Layer.TranslateBegin -> moveLayerUseCase.refreshSnappingState()
                is TouchEvent.Layer.ScaleCorner -> resizeLayerUseCase.resize(event.position, event.distanceX, event.distanceY)
                is TouchEvent.Crop.CropTranslate -> cropTranslateUseCase.translate(event.distanceX, event.distanceY)
                is TouchEvent.Crop.CropResizeBegin -> cropResizeUseCase.startResize(event.focus)
                is TouchEvent.Crop.CropResize -> cropResizeUseCase.resize(event.distanceX, event.distanceY)
                is TouchEvent.Brush.TouchDown -> brushUseCase.onStrokeStart(Point(event.x, event.y))
                is TouchEvent.Brush.Translate -> brushUseCase.onStrokeMove(event.distanceX, event.distanceY)
                is TouchEvent.Brush.TouchUp -> brushUseCase.onStrokeEnd()
                else -> Unit
            }
        }
    }

    fun onGestureEvent(event: GestureEvent) {
        when (val e = interceptorChain.proceed(event)) {
            is GestureEvent.TouchDown -> {
                pinching = false
                dragged = false
                touchEventsMapper.onTouchDown(Point(e.focusX, e.focusY))
            }
            is GestureEvent.Scroll -> {
                dragged = true
                if (!pinching) touchEventsMapper.onTouch(e.event, e.distanceX, e.distanceY)
            }
            is GestureEvent.ScaleBegin -> pinching = true
            is GestureEvent.Scale -> {
                val layer = projectState.selectedLayer
                if (projectState.currentReason == SnapshotReason.CROP) {
                    cropPinchScaleUseCase.applyPinchScale(e.scaleFactor)
                } else if (layer != null && !layer.properties.isLocked) {
                    pinchBoundingBoxUseCase.scale(e.scaleFactor)
                } else {
                    transformCanvasUseCase.scale(e.scaleFactor)
                }
            }
            // A twist is a two-finger gesture too: its scrolls no longer move the layer.
            is GestureEvent.RotateBegin -> pinching = true
            is GestureEvent.Rotate -> if (projectState.currentReason != SnapshotReason.CROP && projectState.selectedLayer?.properties?.isLocked != true) rotateLayerUseCase.rotate(e.angleInRadians)
            is GestureEvent.DoubleTap -> transformCanvasUseCase.doubleTapScale(Point(e.focusX, e.focusY))
            is GestureEvent.SingleTap -> selectLayerAt(Point(e.focusX, e.focusY))
            is GestureEvent.TouchUp -> {
                if ((pinching || dragged) && projectState.currentReason != SnapshotReason.CROP) {
                    canvasBounceBackAnimationUseCase.bounceBack()
                }
                pinching = false
                touchEventsMapper.onTouchUp()
                // The snap lines show only while the finger drags.
                moveLayerUseCase.refreshSnappingState()
            }
            else -> Unit
        }
    }

    /**
     * The top-most layer under [point] becomes the selection; a tap on no layer clears it. The tap,
     * in the view's pixels, is taken onto the canvas (the layers' quads) as the view shows it: fitted
     * and centred, then zoomed and panned as LayoutInstructions.zoomWithOffset shows the layers.
     */
    private fun selectLayerAt(point: Point) {
        val canvas = projectState.canvasQuad
        val view = projectState.canvasInView
        val diff = zoomState.diff
        val shown = (point - view.topLeft).unscaleByQuad(view)
        val onCanvas = (shown - Point.center - diff.offset).divide(diff.scale).plus(Point.center).scaleByQuad(canvas)
        val hit = projectState.currentLayers.lastOrNull { it.properties.quad.contains(onCanvas) }
        selectedLayerUseCase.selectLayer(hit)
    }
}
