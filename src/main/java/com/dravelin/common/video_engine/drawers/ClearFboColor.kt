/*
 * Function object that clears the given framebuffer when invoked.
 */
package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.gpu.Fbo

object ClearFboColor : (Fbo) -> Unit {
    override operator fun invoke(fbo: Fbo) = fbo.clear()
}
