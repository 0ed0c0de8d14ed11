/*
 * Runs Kotlin lambdas on a given Executor through CompletableFuture, and joins a list of futures
 * into one future of all their results.
 */
package com.dravelin.common.video_engine.utils

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.function.Supplier

object CompletableFutureUtils {
    /**
     * Results keep list order. get() cannot block because every future is done, and any single
     * failure fails the joined future.
     */
    fun <T> allOf2(futures: List<CompletableFuture<T>>): CompletableFuture<List<T>> =
        CompletableFuture
            .allOf(*futures.toTypedArray())
            .thenApply { futures.map { it.get() } }

    @JvmStatic
    fun <T> supplyAsync2(executor: Executor, supplier: () -> T): CompletableFuture<T> =
        CompletableFuture.supplyAsync(Supplier(supplier), executor)

    fun runAsync2(executor: Executor, runnable: () -> Unit): CompletableFuture<Void> =
        CompletableFuture.runAsync(Runnable(runnable), executor)
}
