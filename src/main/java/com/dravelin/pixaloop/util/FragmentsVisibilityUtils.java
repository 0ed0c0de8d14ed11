package com.dravelin.pixaloop.util;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Questions about the fragments a screen shows, used for back handling.
 */
public final class FragmentsVisibilityUtils {
  private FragmentsVisibilityUtils() {}

  public static boolean isFragmentAdded(@Nullable Fragment fragment) {
    return fragment != null && fragment.isAdded();
  }

  public static boolean isFragmentVisible(@Nullable Fragment fragment) {
    return isFragmentAdded(fragment) && fragment.isVisible();
  }

  /**
   * The fragment added last that is still shown, or null.
   */
  @Nullable
  public static Fragment getTopFragment(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (isFragmentVisible(fragment)) {
        return fragment;
      }
    }
    return null;
  }

  /**
   * A shown dialog that cannot be cancelled blocks back.
   */
  public static boolean isBlockingFragmentVisible(FragmentManager fragmentManager) {
    for (Fragment fragment : fragmentManager.getFragments()) {
      if (fragment instanceof DialogFragment && isFragmentAdded(fragment)
          && !((DialogFragment) fragment).isCancelable()) {
        return true;
      }
    }
    return false;
  }

  public static boolean canHandleBackPress(@Nullable Fragment fragment) {
    return fragment instanceof BackPressListener && isFragmentVisible(fragment);
  }

  /**
   * Offers back to the shown child fragments, last first. Returns true when one consumed it.
   */
  public static boolean handleBackPress(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (canHandleBackPress(fragment) && ((BackPressListener) fragment).onBackPressed()) {
        return true;
      }
    }
    return false;
  }

  public static boolean dispatchBackPressed(FragmentManager fragmentManager) {
    return handleBackPress(fragmentManager);
  }
}
