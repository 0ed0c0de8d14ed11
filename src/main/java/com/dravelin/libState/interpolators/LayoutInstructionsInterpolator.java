/*
 * Final class in the interpolators package with no members declared.
 */
package com.dravelin.libState.interpolators;

public final class LayoutInstructionsInterpolator {
}
