/*
 * Empty final class with no fields or methods, so it carries no behaviour.
 */
package com.dravelin.featureCutout.backgroundRemoval;

public final class GradientBackgroundUseCaseKt {
}
