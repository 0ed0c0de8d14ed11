/*
 * Holds the 90th, 95th and 99th percentile values of a sample.
 */
package com.dravelin.common.video_engine.utils

data class Percentiles<T : Comparable<T>>(
    val p90: T,
    val p95: T,
    val p99: T,
)
