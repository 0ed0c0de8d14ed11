/*
 * Final class with no members in the rate-limit analytics package.
 */
package com.dravelin.libRateLimit.analytics;

public final class Analytics {
}
