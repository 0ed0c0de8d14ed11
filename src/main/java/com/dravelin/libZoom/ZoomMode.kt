/*
 * Zoom modes: Abrupt needs a constraint quad, while Bounce's constraint is optional.
 */
package com.dravelin.libZoom

import com.dravelin.libMaths.Quad

sealed interface ZoomMode {
    data class Abrupt(val constraint: Quad) : ZoomMode
    data class Bounce(val constraint: Quad? = null) : ZoomMode
}
