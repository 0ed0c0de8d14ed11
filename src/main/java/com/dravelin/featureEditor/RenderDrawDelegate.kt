/*
 * Turns each render-view draw call into a frame request on the view model's renderer; the
 * navigation model argument is ignored.
 */
package com.dravelin.featureEditor

import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.common.render.ltview.RenderView

class RenderDrawDelegate(private val fragment: EditorFragment) : RenderView.DrawDelegate {
    override fun draw(navigationModel: NavigationModel?) {
        fragment.viewModel.renderUseCase.renderer.requestRender()
    }
}
