package botX;

import android.app.Activity;

/**
 * Stand-in for botX.ActivityHook, which is in no library and not in the project: code that a
 * repackaging or instrumentation tool adds to an APK. MainActivity calls get(this) before
 * super.onCreate; here it does nothing.
 */
public final class ActivityHook {
  private ActivityHook() {}

  public static void get(Activity activity) {}
}
