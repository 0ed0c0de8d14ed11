/*
 * Concatenates two lists, all of first and then all of second, keeping duplicates and leaving both
 * inputs unchanged.
 */
package com.dravelin.common.video_engine.resources

internal object MultiResourceManagerMergeFunction : Function2<List<Any>, List<Any>, List<Any>> {

    override fun invoke(first: List<Any>, second: List<Any>): List<Any> {
        return first + second
    }
}
