/*
 * View binding for the subscription activity that holds no views; getRoot returns null rather than
 * an inflated layout.
 */
package com.dravelin.featureSubscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionActivityBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
