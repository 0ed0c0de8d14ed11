/*
 * An AnalyticsEndpoint implementation whose only member is a public no-argument constructor.
 */
package com.dravelin.analytics.core;

import java.util.ArrayList;

public class InMemoryAnalyticsEndpoint implements AnalyticsEndpoint {
    public InMemoryAnalyticsEndpoint() {
        new ArrayList<>();
    }
}
