package com.dravelin.common.video_engine.types.animations

import com.dravelin.common.render.SolidColor

/** An animated colour that yields only solid colours (a text's colour, read by its effects). */
typealias AnimatedSolidColor = AnimatedProperty<SolidColor>
