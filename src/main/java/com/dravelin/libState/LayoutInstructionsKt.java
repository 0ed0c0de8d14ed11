/*
 * Final class in this package that declares no fields or methods.
 */
package com.dravelin.libState;

public final class LayoutInstructionsKt {}
