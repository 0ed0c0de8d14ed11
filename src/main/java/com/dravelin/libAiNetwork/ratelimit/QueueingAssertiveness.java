/*
 * Deprecated enum of three assertiveness levels: None, Lenient and Aggressive.
 */
package com.dravelin.libAiNetwork.ratelimit;

@kotlin.Deprecated(message = "Assertiveness logic moved to backend.")
public enum QueueingAssertiveness {
    None,
    Lenient,
    Aggressive;

    QueueingAssertiveness() {}
}
