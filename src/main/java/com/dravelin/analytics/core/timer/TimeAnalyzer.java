/*
 * Deprecated package-private class whose only member is an empty constructor.
 */
package com.dravelin.analytics.core.timer;

@Deprecated
class TimeAnalyzer {
    public TimeAnalyzer() {
    }
}
