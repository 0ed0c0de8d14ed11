/*
 * Holds a mean elapsed time in milliseconds and optional percentiles.
 */
package com.dravelin.common.video_engine.utils

class Stopwatch {
    data class Result(var meanElapsedMs: Double, var elapsedPercentilesMs: Percentiles<Long>?)
}
