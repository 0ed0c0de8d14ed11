package com.dravelin.common.timer;

/**
 * The clock a timer reads, in milliseconds.
 */
public interface CurrentTimeProvider {
    long currentTimeMillis();
}
