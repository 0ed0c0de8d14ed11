/*
 * Fixed alert media shapes, each ratio stored as width divided by height.
 */
package com.dravelin.lighthouse_app

enum class AlertMediaAspectRatio(val aspectRatio: Float) {
    Square(1f), // 1:1
    Portrait(0.8f), // 4:5
    Landscape(1.25f) // 5:4
}
