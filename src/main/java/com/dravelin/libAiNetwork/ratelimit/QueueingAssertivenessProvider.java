/*
 * Deprecated contract with a single method, updateAssertiveness, which takes no arguments and
 * returns nothing.
 */
package com.dravelin.libAiNetwork.ratelimit;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(message = "Assertiveness logic moved to backend.")
public interface QueueingAssertivenessProvider {

    @NotNull
    void updateAssertiveness();

}
