/*
 * Empty final class in the canvas package that declares no fields or methods.
 */
package com.dravelin.libUtil.canvas;

public final class CanvasExtKt {}
