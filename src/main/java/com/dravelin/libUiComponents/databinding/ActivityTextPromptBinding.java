/*
 * Implements androidx ViewBinding, and its one method, getRoot, returns null rather than a view.
 */
package com.dravelin.libUiComponents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTextPromptBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
