/*
 * A function of AspectRatio and Int whose delegate throws NullPointerException without reading
 * either argument.
 */
package com.dravelin.featureEditor.toolbar

private class CanvasRatioAction2 : (EditorToolbarFactory.AspectRatio, Int) -> Unit by ({ ratio, _ ->
    throw NullPointerException()
})
