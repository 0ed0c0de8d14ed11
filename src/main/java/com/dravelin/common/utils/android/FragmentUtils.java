/*
 * Wraps FragmentManager operations so that they are skipped with a logged warning, instead of
 * running after the manager has saved its state. Each public operation first calls canTransact.
 * replaceFragment and replaceFragmentWithAnimations both lead into replaceFragmentInternal, which
 * refuses to touch a tag that already has a fragment and otherwise creates one through a
 * FragmentFactory, replaces the container's content and commits. CustomAnimations carries the four
 * animation ids passed to FragmentTransaction.setCustomAnimations, and the private log helpers set
 * a Timber tag just before each message.
 */
package com.dravelin.common.utils.android;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Objects;

import timber.log.Timber;

public final class FragmentUtils {
  /**
   * Check if you can safely alter the fragment manager's state, or do some fragment transaction that might alter the
   * state indirectly.
   * <p>
   * This should only be called on the UI thread.
   *
   * @return true, if you can safely alter the fragment manager's state, false otherwise
   */
  public static boolean canTransact(FragmentManager fragmentManager) {
    MainThreadUtils.assertMainThread();
    // Once isStateSaved is true, a commit would throw IllegalStateException, so callers check this
    // first.
    return !fragmentManager.isStateSaved();
  }

  /**
   * Pops the back stack if the fragment manager has not saved its state yet.
   * <p>
   * This should only be called on the UI thread.
   */
  @UiThread
  public static void popBackStackSafely(FragmentManager fragmentManager) {
    if (!canTransact(fragmentManager)) {
      logFailedToPopBackStack();
      return;
    }
    // popBackStack is asynchronous, so the pop happens when the manager next executes pending
    // work.
    fragmentManager.popBackStack();
  }

  @UiThread
  public static void replaceFragment(FragmentManager fragmentManager,
                                     FragmentFactory fragmentFactory,
                                     @IdRes int containerViewId,
                                     String tag,
                                     boolean addToBackStack) {
    // No animations and no arguments; pending transactions are still executed right away.
    replaceFragmentWithAnimations(
        fragmentManager,
        fragmentFactory,
        containerViewId,
        tag,
        addToBackStack,
        null,
        null);
  }

  @UiThread
  public static void replaceFragmentWithAnimations(FragmentManager fragmentManager,
                                                   FragmentFactory fragmentFactory,
                                                   @IdRes int containerViewId,
                                                   String tag,
                                                   boolean addToBackStack,
                                                   @Nullable CustomAnimations customAnimations,
                                                   @Nullable Bundle bundle) {
    // Passes true, so after a commit the new fragment is already attached when this returns.
    replaceFragmentInternal(
        fragmentManager, fragmentFactory, containerViewId,
        tag, addToBackStack, customAnimations, bundle, true);
  }

  @UiThread
  public static void replaceFragmentInternal(FragmentManager fragmentManager,
                                             FragmentFactory fragmentFactory,
                                             @IdRes int containerViewId,
                                             String tag,
                                             boolean addToBackStack,
                                             @Nullable CustomAnimations customAnimations,
                                             @Nullable Bundle bundle,
                                             boolean executePendingTransactions) {
    // The tag is checked before the state, so a null or empty tag throws IllegalArgumentException
    // even when the manager has saved its state.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(tag), "Fragment tag is required");
    if (!canTransact(fragmentManager)) {
      logFailedToReplaceSafely(tag);
      return;
    }
    // The transaction is begun before the tag lookup; each early return below drops it
    // uncommitted, which leaves the manager unchanged.
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (customAnimations != null) {
      transaction.setCustomAnimations(
          customAnimations.getEnter(),
          customAnimations.getExit(),
          customAnimations.getPopEnter(),
          customAnimations.getPopExit());
    }
    // To check if we can replace the fragment first check if the tag exists
    Fragment fragment = fragmentManager.findFragmentByTag(tag);
    // A tag already in use blocks the replace: an added fragment logs a warning, a fragment only
    // held by the back stack logs an error with its lifecycle state, and neither case changes
    // anything.
    if (fragment != null) {
      // We don't want to operate on fragments that are already added
      if (fragment.isAdded()) {
        logFragmentAlreadyAdded(tag);
        return;
      }
      // At this point the fragment is in the back stack but it is not added.
      Timber.Forest.tag("FragmentUtils");
      Timber.Forest.e(String.format(
          "Failed to replace fragment with tag %s, fragment is in the back stack but is is not added, fragment lifecycle state is: %s",
          tag,
          fragment.getLifecycle().getCurrentState()));
      return;
    }

    // no fragment is found with this tag, so let's try to create a new fragment
    // to be added into the view with the given containerViewId.
    fragment = fragmentFactory.create();
    // A factory that returns null fails with IllegalArgumentException before anything is
    // committed.
    Preconditions.checkArgument(fragment != null, "Failed to create fragment, check your FragmentFactory");

    if (bundle != null) {
      fragment.setArguments(bundle);
    }

    // Checked after the factory runs, so a zero id still costs one fragment creation before the
    // exception.
    if (containerViewId == 0) {
      throw new IllegalArgumentException("Must use non-zero containerViewId");
    }

    transaction.replace(
        containerViewId,
        fragment,
        tag);

    if (addToBackStack) {
      // The back stack entry is named with the fragment tag, so it can later be popped by that
      // name.
      transaction.addToBackStack(tag);
    }

    transaction.commit();

    if (executePendingTransactions) {
      // Runs the commit now instead of leaving it queued on the main thread.
      fragmentManager.executePendingTransactions();
    }
  }

  @UiThread
  public static void showDialog(FragmentManager fragmentManager,
                                DialogFragment dialog,
                                @Nullable String tag) {
    // A null dialog throws NullPointerException before any state check.
    Objects.requireNonNull(dialog);
    if (!canTransact(fragmentManager)) {
      logFailedToShowDialog(dialog);
      return;
    }

    // Prevents the same dialog instance from being added twice.
    if (dialog.isAdded()) {
      logDialogAlreadyAdded(dialog);
      return;
    }
    // The tag may be null; it is passed through to show as the fragment tag.
    dialog.show(fragmentManager, tag);
  }

  private static void logFailedToPopBackStack() {
    Timber.Forest.tag("FragmentUtils");
    Timber.Forest.w("Failed to pop back stack, fragment manager already saved its state.");
  }

  private static void logFragmentAlreadyAdded(String tag) {
    Timber.Forest.tag("FragmentUtils");
    Timber.Forest.w(String.format(
        "Failed to replace fragment with tag %s, fragment was already added to the manager.",
        tag));
  }

  private static void logFailedToReplaceSafely(String tag) {
    Timber.Forest.tag("FragmentUtils");
    Timber.Forest.w(String.format(
        "Failed to replace fragment with tag %s, fragment manager already saved its state.",
        tag));
  }

  private static void logFailedToShowDialog(DialogFragment dialog) {
    Timber.Forest.tag("FragmentUtils");
    Timber.Forest.w(String.format(
        "Failed to show %s, fragment manager already saved its state.",
        dialog.getClass().getSimpleName()));
  }

  private static void logDialogAlreadyAdded(DialogFragment dialog) {
    Timber.Forest.tag("FragmentUtils");
    Timber.Forest.w(String.format(
        "Failed to show %s, dialog fragment was already added to the manager.",
        dialog.getClass().getSimpleName()));
  }

  /**
   * Called by replaceFragmentInternal only when no fragment carries the requested tag, and it must
   * not return null.
   */
  public interface FragmentFactory {
    Fragment create();
  }

  @AutoValue
  public static abstract class CustomAnimations {
    @AnimRes
    @AnimatorRes
    public abstract int getEnter();

    @AnimRes
    @AnimatorRes
    public abstract int getExit();

    @AnimRes
    @AnimatorRes
    public abstract int getPopEnter();

    @AnimRes
    @AnimatorRes
    public abstract int getPopExit();

    /**
     * Presets all four ids to zero so build() succeeds even if the caller sets only some of them;
     * zero tells setCustomAnimations to play no animation for that transition.
     */
    public static Builder builder() {
      return new com.dravelin.common.utils.android.AutoValue_FragmentUtils_CustomAnimations.Builder()
          .setEnter(0)
          .setExit(0)
          .setPopEnter(0)
          .setPopExit(0);
    }

    @AutoValue.Builder
    public static abstract class Builder {
      public abstract Builder setEnter(@AnimRes @AnimatorRes int enter);

      public abstract Builder setExit(@AnimRes @AnimatorRes int exit);

      public abstract Builder setPopEnter(@AnimRes @AnimatorRes int popEnter);

      public abstract Builder setPopExit(@AnimRes @AnimatorRes int popExit);

      public abstract CustomAnimations build();
    }
  }
}
