/*
 * Deprecated package-private class with no members, usable only inside this package.
 */
package com.dravelin.analytics.core.timer;

@Deprecated
class TimeInterval {
}
