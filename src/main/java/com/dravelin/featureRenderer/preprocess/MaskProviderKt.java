/*
 * Empty class with no members, so it offers nothing to call.
 */
package com.dravelin.featureRenderer.preprocess;

public final class MaskProviderKt {
}
