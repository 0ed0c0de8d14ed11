package com.dravelin.common.video_engine.types

/** A shape a layer draws: an ellipse or a rounded rectangle, sized in the source's basis. */
sealed class Shape
