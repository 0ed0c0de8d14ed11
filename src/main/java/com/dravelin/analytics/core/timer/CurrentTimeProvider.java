/*
 * Deprecated interface with no methods, so implementing it requires nothing.
 */
package com.dravelin.analytics.core.timer;

@Deprecated
public interface CurrentTimeProvider {
}
