/*
 * Empty final class with no members, so it holds no state or behavior.
 */
package com.dravelin.libBrushes;

public final class DefaultBrushPainterKt {
}
