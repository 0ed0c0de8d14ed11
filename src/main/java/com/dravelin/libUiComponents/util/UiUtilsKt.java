package com.dravelin.libUiComponents.util;

import android.content.res.Configuration;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class UiUtilsKt {
  @Composable
  public static final boolean isTabletLayout(@Nullable Composer $composer) {
    $composer.y(-1199756071);
    Function3 traceFunction = ComposerKt.a;

    Configuration configuration = 
    (Configuration) $composer.n(
        AndroidCompositionLocals_androidKt.a);
    // Thresholds are strict, so exactly 600dp in portrait is not a tablet.
    boolean isTabletLayout = false;
    // Landscape needs over 840dp, other orientations over 600dp; 700dp counts in portrait but not
    // landscape.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 840){
      isTabletLayout = true;
    }
    else if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 600) {
      isTabletLayout = true;
    }
    $composer.O();
    return isTabletLayout;
  }

}
