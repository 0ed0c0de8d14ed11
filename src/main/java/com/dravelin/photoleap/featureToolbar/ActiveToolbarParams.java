/*
 * Marker interface with no members that serves as the upper bound for ActiveToolFactory's
 * parameter type.
 */
package com.dravelin.photoleap.featureToolbar;

public interface ActiveToolbarParams {
}
