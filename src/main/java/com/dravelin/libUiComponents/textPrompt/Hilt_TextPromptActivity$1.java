/*
 * Context-available listener that the Hilt_TextPromptActivity constructor registers. On the first
 * callback it sets the activity's injected flag, then casts the activity's generated component to
 * TextPromptActivity_GeneratedInjector and calls its inject method.
 */
package com.dravelin.libUiComponents.textPrompt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TextPromptActivity$1 implements OnContextAvailableListener {
  public final Hilt_TextPromptActivity activity;

  public Hilt_TextPromptActivity$1(Hilt_TextPromptActivity activity) {
    this.activity = activity;
  }

  // Injects the activity once, when its context first becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    Hilt_TextPromptActivity activity = this.activity;
    // Setting injected before calling the injector makes any later context callback skip
    // injection.
    if (!activity.injected) {
      activity.injected = true;
      // The cast throws ClassCastException unless the generated component implements
      // TextPromptActivity_GeneratedInjector.
      TextPromptActivity_GeneratedInjector injector =
          (TextPromptActivity_GeneratedInjector) activity.generatedComponent();
      TextPromptActivity textPromptActivity = (TextPromptActivity) activity;
      injector.injectTextPromptActivity();
    }
  }
}
