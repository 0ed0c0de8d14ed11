/*
 * Context-available listener registered by the Hilt_ForceUpdateActivity constructor; when the
 * activity receives its context, the listener injects it through
 * ForceUpdateActivity_GeneratedInjector.
 */
package com.dravelin.featureForceUpdate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ForceUpdateActivity$1 implements OnContextAvailableListener {
  public final Hilt_ForceUpdateActivity activity;

  public Hilt_ForceUpdateActivity$1(Hilt_ForceUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ForceUpdateActivity hiltActivity = this.activity;
    // The activity's shared injected flag turns any later callback into a no-op, so injection
    // happens at most once per activity.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      ForceUpdateActivity_GeneratedInjector injector = (ForceUpdateActivity_GeneratedInjector) hiltActivity.generatedComponent();
      ForceUpdateActivity forceUpdateActivity = (ForceUpdateActivity) hiltActivity;
      injector.injectForceUpdateActivity();
    }
  }
}
