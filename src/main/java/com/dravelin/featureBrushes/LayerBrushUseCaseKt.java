package com.dravelin.featureBrushes;

/**
 * Empty final class with no fields or methods, only the implicit constructor.
 */
public final class LayerBrushUseCaseKt {
}
