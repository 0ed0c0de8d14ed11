/*
 * Waits for the next layout pass of a view, then unregisters itself and passes the view's new size
 * to the render view as its content size.
 */
package com.dravelin.featureEditor

import android.util.Size
import android.view.View
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.libUtil.extensions.toRenderSize

class OnNextLayoutListener(private val renderView: RenderView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        renderView.setContent(Size(v.width, v.height).toRenderSize())
    }

}
