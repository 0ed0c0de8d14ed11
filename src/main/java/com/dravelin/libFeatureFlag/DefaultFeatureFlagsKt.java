/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.dravelin.libFeatureFlag;

public final class DefaultFeatureFlagsKt {
}
