/*
 * Empty final class with no fields, constructors declared or methods.
 */
package com.dravelin.featureTweaks;

public final class TweaksShakeDetector {
}
