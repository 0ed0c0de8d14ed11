/*
 * Names the kind of touch gesture in progress, each carrying an onStart callback run by its
 * consumer.
 */
package com.dravelin.featureEditor.touch

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

sealed class ActiveTouchEvent(val onStart: () -> Unit) {
    object None : ActiveTouchEvent({})

    /**
     * Keeps the touch point, with a no-op onStart like None.
     */
    data class Undefined(val touchPoint: Point) : ActiveTouchEvent({})

    class Scale(onStart: () -> Unit) : ActiveTouchEvent(onStart)

    class Rotate(onStart: () -> Unit) : ActiveTouchEvent(onStart)

    class Move(onStart: () -> Unit) : ActiveTouchEvent(onStart)

    /**
     * Resize also records which Quad.Position the gesture acts on.
     */
    class Resize(val position: Quad.Position, onStart: () -> Unit) : ActiveTouchEvent(onStart)
}
