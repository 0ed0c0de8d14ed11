/*
 * Models touch input as a closed set of event types, grouped under sealed sub-interfaces by what
 * they act on: the canvas, one layer, a brush stroke, a selectable item or a crop box. Because
 * each level is sealed, a when over TouchEvent or over one group can be exhaustive without an else
 * branch, and a new subtype breaks such checks at compile time until it is handled.
 */
package com.dravelin.featureEditor.touch

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

sealed interface TouchEvent {
    /** An event intended for controlling the canvas */
    sealed interface Canvas : TouchEvent {
        data class Scale(val focus: Point, val scaleFactor: Float) : Canvas
        data class ScaleDoubleTap(val focus: Point) : Canvas
        data class Translate(val distanceX: Float, val distanceY: Float) : Canvas
        /**
         * Events that carry no data are singleton objects, so they are matched with is or by
         * identity rather than by field equality.
         */
        object TouchDown : Canvas
        object TouchUp : Canvas
    }

    /** An event intended for controlling a specific layer */
    sealed interface Layer : TouchEvent {
        data class Translate(val distanceX: Float, val distanceY: Float) : Layer
        data class Rotate(val focus: Point, val angelInRadians: Float) : Layer
        /**
         * position picks one corner of the Quad, and distanceX and distanceY travel with it.
         */
        data class ScaleCorner(val position: Quad.Position, val distanceX: Float, val distanceY: Float) : Layer

        data class ScalePinch(val focus: Point, val scaleFactor: Float) : Layer
        data class SingleTap(val xPosition: Float, val yPosition: Float) : Layer
        object TouchUp : Layer
        object TranslateBegin : Layer
        object RotateBegin : Layer
        object ScaleBegin : Layer
    }

    /** An event intended for brush strokes */
    sealed interface Brush : TouchEvent {
        data class TouchDown(val x: Float, val y: Float) : Brush
        data class Translate(val distanceX: Float, val distanceY: Float) : Brush
        object TouchUp : Brush
    }

    /**
     * This group has only a tap and a touch up, with no translate or scale events.
     */
    sealed interface SelectableItem : TouchEvent {
        data class SingleTap(val xPosition: Float, val yPosition: Float) : SelectableItem
        object TouchUp : SelectableItem
    }

    /** An event intended for controlling an image crop box */
    sealed interface Crop : TouchEvent {
        data class CropTranslate(val distanceX: Float, val distanceY: Float) : Crop
        data class CropScale(val scaleFactor: Float) : Crop
        data class CropResize(val distanceX: Float, val distanceY: Float) : Crop
        data class CropResizeBegin(val focus: Point) : Crop
        object CropTouchUp : Crop
    }
}
