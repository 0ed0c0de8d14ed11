/*
 * Single-method contract whose proceed maps a T value to another T.
 */
package com.dravelin.libIntercept;

public interface InterceptChain<T extends Object> {
    T proceed(T v);
}
