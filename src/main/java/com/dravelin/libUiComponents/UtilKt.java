package com.dravelin.libUiComponents;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class UtilKt {
  @Composable
  public static final float pxToDp(int px, @Nullable Composer composer) {
    composer.y(1524749152);
    Function3 function = ComposerKt.a;

    Density density = (Density) composer.n(CompositionLocalsKt.e);
    float dp = density.A(px);
    composer.O();
    return dp;
  }
}
