package com.dravelin.common.render.utils

import com.dravelin.common.render.render_types.Size

/**
 * Simple class containing information about the current brush render target.
 */
data class DVNBrushRenderTargetInformation(

    var renderTargetLocation: Size,

    var renderTargetHasSingleChannel: Boolean = false,

    var renderTargetIsNonPremultiplied: Boolean = false,

    var renderTargetHasBytePrecision: Boolean = true
)
