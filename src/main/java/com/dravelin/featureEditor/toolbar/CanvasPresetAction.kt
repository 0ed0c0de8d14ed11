/*
 * A function over CanvasSizePreset whose delegated lambda throws NullPointerException on every
 * call.
 */
package com.dravelin.featureEditor.toolbar

private class CanvasPresetAction :
    (EditorToolbarFactory.CanvasSizePreset) -> Unit by ({ throw NullPointerException() }) {
}
