package com.dravelin.pixaloop.ui.ui_actions;

import android.content.Context;

import androidx.annotation.NonNull;

/** A one-off UI action a view model hands to its screen to perform. */
public interface UIActionable {
  void perform(@NonNull Context context);
}
