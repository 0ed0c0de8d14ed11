package com.dravelin.common.video_engine.utils

/**
 * What a codec or sink has to hand on after one dequeue: nothing yet, a new output format, an
 * encoded buffer, or an error code.
 */
abstract class MediaOutputEvent

/**
 * The codec had no output ready within the wait.
 */
class NoOutputEvent : MediaOutputEvent()

/**
 * The codec answered with a negative index other than the known info codes.
 */
data class ErrorOutputEvent(val code: Int) : MediaOutputEvent()
