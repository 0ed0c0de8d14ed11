/*
 * Deferred UI action that shows a long toast with a fixed string resource once perform is given a
 * context.
 */
package com.dravelin.pixaloop.ui.ui_actions;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dravelin.pixaloop.R;

/** Shows a long toast with a string resource. */
public class ToastShower implements UIActionable {
  @StringRes public final int messageId;

  public ToastShower(@StringRes int messageId) {
    this.messageId = messageId;
  }

  /**
   * Shortcut for the general error message.
   */
  public static ToastShower generalError() {
    return new ToastShower(R.string.general_error);
  }

  @Override
  public void perform(@NonNull Context context) {
    Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
  }
}
