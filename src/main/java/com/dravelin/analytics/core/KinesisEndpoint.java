/*
 * An AnalyticsEndpoint implementation with only an empty public no-argument constructor.
 */
package com.dravelin.analytics.core;

public class KinesisEndpoint implements AnalyticsEndpoint {
    public KinesisEndpoint() {
    }
}
