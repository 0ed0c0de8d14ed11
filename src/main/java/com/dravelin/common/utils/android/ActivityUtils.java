/*
 * Declares an empty final class in the android utilities package.
 */
package com.dravelin.common.utils.android;

public final class ActivityUtils {
}
