/*
 * Declares no methods; InMemoryAnalyticsEndpoint and KinesisEndpoint implement it as their shared
 * type.
 */
package com.dravelin.analytics.core;

public interface AnalyticsEndpoint {
}
