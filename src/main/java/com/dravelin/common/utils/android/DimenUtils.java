package com.dravelin.common.utils.android;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public final class DimenUtils {
  /**
   * Get a float dimension resource.
   *
   * @param resourceId The resource identifier for the dimension.
   * @param resources  The resources object that we use to retrieve the value.
   *
   * @return The dimension value.
   */
  public static float getDimension(@DimenRes int resourceId, @NonNull Resources resources) {
    TypedValue typedValue = new TypedValue();
    // true makes references to other resources resolve to their final value.
    resources.getValue(resourceId, typedValue, true);
    // Reads the raw float, so the resource must be stored as a float. No density scaling is
    // applied.
    return typedValue.getFloat();
  }
}
