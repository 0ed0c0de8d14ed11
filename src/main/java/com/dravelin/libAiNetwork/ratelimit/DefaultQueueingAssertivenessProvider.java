/*
 * Deprecated no-op implementation of the assertiveness provider; Dagger builds it through the
 * @Inject constructor, and updateAssertiveness changes nothing when called.
 */
package com.dravelin.libAiNetwork.ratelimit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "Assertiveness logic moved to backend.")
public final class DefaultQueueingAssertivenessProvider implements QueueingAssertivenessProvider {
    @Inject
    public DefaultQueueingAssertivenessProvider() {}

    // intentionally left blank
    @Override
    @NotNull
    public final void updateAssertiveness() {}
}
