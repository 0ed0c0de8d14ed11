/*
 * Pairs a T-to-T transform with a flag telling whether it applies.
 */
package com.dravelin.libIntercept;

public interface Interceptor<T extends Object> {
    boolean isEnabled();

    T intercept(T v);
}
