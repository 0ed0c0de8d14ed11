/*
 * Immutable implementation of FragmentUtils.CustomAnimations that holds four animation resource
 * ids, with value-based toString, equals and hashCode. Its builder refuses to build until every id
 * is set. FragmentUtils.CustomAnimations.builder() creates this Builder and presets all four ids
 * to zero, so the missing-property check only fires for builders made directly.
 */
package com.dravelin.common.utils.android;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

final class AutoValue_FragmentUtils_CustomAnimations extends FragmentUtils.CustomAnimations {

  public final int enter;

  public final int exit;

  public final int popEnter;

  public final int popExit;

  public AutoValue_FragmentUtils_CustomAnimations(
      @AnimRes @AnimatorRes int enter,
      @AnimRes @AnimatorRes int exit,
      @AnimRes @AnimatorRes int popEnter,
      @AnimRes @AnimatorRes int popExit) {
    this.enter = enter;
    this.exit = exit;
    this.popEnter = popEnter;
    this.popExit = popExit;
  }

  @AnimRes
  @AnimatorRes
  @Override
  public final int getEnter() {
    return enter;
  }

  @AnimRes
  @AnimatorRes
  @Override
  public final int getExit() {
    return exit;
  }

  @AnimRes
  @AnimatorRes
  @Override
  public final int getPopEnter() {
    return popEnter;
  }

  @AnimRes
  @AnimatorRes
  @Override
  public final int getPopExit() {
    return popExit;
  }

  @Override
  public final String toString() {
    return "CustomAnimations{"
        + "enter=" + enter + ", "
        + "exit=" + exit + ", "
        + "popEnter=" + popEnter + ", "
        + "popExit=" + popExit
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the four getters, so any CustomAnimations implementation with the same
    // ids compares equal, not only this class.
    if (o instanceof FragmentUtils.CustomAnimations) {
      FragmentUtils.CustomAnimations that = (FragmentUtils.CustomAnimations) o;
      return (this.enter == that.getEnter())
           && (this.exit == that.getExit())
           && (this.popEnter == that.getPopEnter())
           && (this.popExit == that.getPopExit());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each id in turn, letting int overflow wrap; with all ids
    // zero the result is 1000003 to the fourth power, wrapped to an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enter;
    h$ *= 1000003;
    h$ ^= exit;
    h$ *= 1000003;
    h$ ^= popEnter;
    h$ *= 1000003;
    h$ ^= popExit;
    return h$;
  }

  public static final class Builder extends FragmentUtils.CustomAnimations.Builder {
    /**
     * Integer rather than int, so null marks a property that was never set.
     */
    public Integer enter;
    public Integer exit;
    public Integer popEnter;
    public Integer popExit;
    @Override
    public final FragmentUtils.CustomAnimations.Builder setEnter(@AnimRes @AnimatorRes int enter) {
      this.enter = enter;
      return this;
    }
    @Override
    public final FragmentUtils.CustomAnimations.Builder setExit(@AnimRes @AnimatorRes int exit) {
      this.exit = exit;
      return this;
    }
    @Override
    public final FragmentUtils.CustomAnimations.Builder setPopEnter(@AnimRes @AnimatorRes int popEnter) {
      this.popEnter = popEnter;
      return this;
    }
    @Override
    public final FragmentUtils.CustomAnimations.Builder setPopExit(@AnimRes @AnimatorRes int popExit) {
      this.popExit = popExit;
      return this;
    }
    @Override
    public final FragmentUtils.CustomAnimations build() {
      // Collects every unset property before failing; for example, with only exit and popExit set,
      // the message is "Missing required properties: enter popEnter".
      String missing = "";
      if (enter == null) {
        missing += " enter";
      }
      if (exit == null) {
        missing += " exit";
      }
      if (popEnter == null) {
        missing += " popEnter";
      }
      if (popExit == null) {
        missing += " popExit";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FragmentUtils_CustomAnimations(
          enter,
          exit,
          popEnter,
          popExit);
    }
  }

}
