/*
 * Deprecated singleton holding an assertiveness provider in a public field and a constant day
 * range, with no methods that use them.
 */
package com.dravelin.libAiNetwork.ratelimit;

import javax.inject.Singleton;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "Assertiveness logic moved to backend.")
@Singleton
public final class ShouldQueueUseCase {

    @NotNull
    public QueueingAssertivenessProvider assertivenessProvider;

    /**
     * Kotlin IntRange is closed, so 12..29 includes both ends: 18 days.
     */
    @NotNull
    private static final IntRange dayRangeSafeAssertiveness = new IntRange(12, 29);

    public static final class Companion {
    }

}
