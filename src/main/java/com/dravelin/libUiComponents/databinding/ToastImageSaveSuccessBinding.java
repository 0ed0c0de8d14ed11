/*
 * Implements androidx ViewBinding, with getRoot as its one member, which returns null rather than
 * a view.
 */
package com.dravelin.libUiComponents.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastImageSaveSuccessBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
