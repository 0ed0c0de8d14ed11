package com.dravelin.common.video_engine

/**
 * A composition time in microseconds.
 */
typealias TimeUs = Long
