/*
 * Function object that releases a framebuffer's texture, then the framebuffer itself.
 */
package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.gpu.Fbo

object DisposeFbo : (Fbo) -> Unit {
    override operator fun invoke(fbo: Fbo) {
        fbo.texture.dispose()
        fbo.dispose()
    }
}
