package com.dravelin.common.utils.android;

import android.os.SystemClock;
import android.view.View;

/**
 * This {@link View.OnClickListener} listener will only accept a single click every interval
 * of time. Extend this class and override {@link #onSingleClick(View)} to handle the click event.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
  /**
   * -1 marks that no click has been accepted yet.
   */
  public long lastClickTime = -1;
  public final long intervalMillis;

  public OnSingleClickListener() {
    // Default spacing between accepted clicks: one second.
    intervalMillis = 1000;
  }

  /**
   * Create a wrapper for a {@link View.OnClickListener} to create an
   * {@link OnSingleClickListener} which will ignore clicks, until enough time has passed between
   * this click and the previous. When enough time has passed, the wrapped onClickListener will be
   * invoked.
   *
   * @param onClickListener The onClickListener that will be invoked if enough time has passed since
   *                        the previous click.
   * @return The OnSingleClickListener that wraps the onClickListener and ensures it will be
   *         invoked only if enough time has passed without previous clicks.
   */
  public static OnSingleClickListener wrap(View.OnClickListener onClickListener) {
    return new OnSingleClickListener(){
      @Override
      public final void onSingleClick(View view) {
        onClickListener.onClick(view);
      }
    };
  }

  /**
   * Handle the click event.
   *
   * @param view the clicked view.
   */
  public abstract void onSingleClick(View view);

  @Override
  public final void onClick(View view) {
    long currentTime = SystemClock.uptimeMillis();
    // Uptime clock, unaffected by wall-clock changes. Gaps must exceed the interval: after a click
    // at 5000 is accepted, clicks at 5600 and 6000 are ignored and one at 6001 is accepted.
    // Ignored clicks do not move lastClickTime.
    if ((lastClickTime == -1) || (currentTime - lastClickTime > intervalMillis)) {
      lastClickTime = currentTime;

      onSingleClick(view);
    }
  }
}
