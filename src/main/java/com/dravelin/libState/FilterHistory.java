/*
 * Generic marker interface with no methods, implemented by FilterHistoryImpl.
 */
package com.dravelin.libState;

public interface FilterHistory<T> {
}
