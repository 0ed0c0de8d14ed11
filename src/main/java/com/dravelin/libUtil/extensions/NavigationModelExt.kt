/*
 * Lets integer Size values feed NavigationModel's rect-based setters: each setter gets a RectF
 * anchored at the origin, and the NavigationModel it returns is passed back so calls can chain.
 */
package com.dravelin.libUtil.extensions

import android.util.Size
import com.dravelin.common.render.ltview.NavigationModel

fun NavigationModel.setContentSize(canvasSize: Size): NavigationModel {
    return setContent(canvasSize.toRectF())
}

fun NavigationModel.setContentViewportSize(viewportSize: Size): NavigationModel {
    return setContentViewport(viewportSize.toRectF())
}

fun NavigationModel.setViewportSize(viewportSize: Size): NavigationModel {
    return setViewport(viewportSize.toRectF())
}
