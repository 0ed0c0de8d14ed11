/*
 * Holds one start/end pair in milliseconds, where an end of -1 marks an interval that is still
 * open.
 */
package com.dravelin.common.timer;

class TimeInterval {
    public final long startMillis;
    public final long endMillis;

    public TimeInterval(long startMillis) {
        this.startMillis = startMillis;
        // isClosed() checks only for this -1 value.
        this.endMillis = -1;
    }

    public TimeInterval(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public final boolean isClosed() {
        return endMillis != -1;
    }
}
