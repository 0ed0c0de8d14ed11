package com.dravelin.common.video_engine.types

import android.graphics.Matrix

import com.dravelin.common.render.render_types.RectF

/**
 * Fields are mutable, but equality and hashing use their current values.
 */
data class RotatedBounds(var id: String, var rect: RectF, var rotation: Float) {

	// Rotation matrix around the rect's center, built on first use
	val reverseRotation: Matrix by lazy {
		// Built from rect and rotation at first access; later changes aren't seen.
		val matrix = Matrix()
		val center = rect.center()
		matrix.setRotate(rotation, center.x, center.y)
		matrix
	}

	companion object
}
