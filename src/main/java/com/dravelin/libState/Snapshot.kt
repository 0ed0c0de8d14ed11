/*
 * Captures a project's uuid, editing index, canvas size and layers together.
 */
package com.dravelin.libState

import android.util.Size

data class Snapshot(
        val uuid: String,
        val editingIndex: Int,
        val canvasSize: Size,
        val layers: List<Layer>
)
