/*
 * Single-method contract for launching from a Context with an optional device Uri.
 */
package com.dravelin.featureMotionleap;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MotionleapWrapper {
  void launch(@NotNull Context context, @Nullable Uri deviceUri);
}
