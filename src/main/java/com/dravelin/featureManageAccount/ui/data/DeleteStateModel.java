/*
 * UI states for account deletion: loading, starting, dialog and network-error states plus a
 * generic error carrying three string resource ids. Loading, None and ShowDialog are singletons
 * compared by identity, while GenericError and NetworkError define value equality.
 */
package com.dravelin.featureManageAccount.ui.data;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

@StabilityInferred(parameters = 0)
public abstract class DeleteStateModel {
  /**
   * General error state.
   *
   *@param title title to display.
   *@param content content to be displayed.
   *@param action action to be displayed.
   */
  @StabilityInferred(parameters = 0)
  public static final class GenericError extends DeleteStateModel {
    public final int title;
    public final int content;
    public final int action;

    public GenericError(@StringRes int title, @StringRes int content, @StringRes int action) {
      this.title = title;
      this.content = content;
      this.action = action;
    }

    /**
     * Two GenericErrors are equal only when title, content and action ids all match.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DeleteStateModel.GenericError)) {
        return false;
      }
      DeleteStateModel.GenericError other = (DeleteStateModel.GenericError) o;
      if (title != other.title) {
        return false;
      }
      if (content != other.content) {
        return false;
      }
      return action == other.action;
    }

    @Override
    public final int hashCode() {
      // The title hash times 31 is folded with content by Strings.combineHash and the action hash
      // is added, so equal field sets give equal hashes.
      int result = Integer.hashCode(title) * 31;
      int combined = Strings.combineHash(content, result, 31);
      return Integer.hashCode(action) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
      return ToStringHelper.appendAndToString(Strings.newBuilder("GenericError(title=").append(title).append(", content=").append(content).append(", action="), action, ')');
    }
  }

  /** Loading state */
  @StabilityInferred(parameters = 0)
  public static final class Loading extends DeleteStateModel {
    /**
     * No equals override, so state checks rely on this one shared instance.
     */
    @NotNull
    public static final DeleteStateModel.Loading INSTANCE = new DeleteStateModel.Loading();
  }

  /** None state - starting position */
  @StabilityInferred(parameters = 0)
  public static final class None extends DeleteStateModel {
    @NotNull
    public static final DeleteStateModel.None INSTANCE = new DeleteStateModel.None();
  }

  /** Shows delete dialog */
  @StabilityInferred(parameters = 0)
  public static final class ShowDialog extends DeleteStateModel {
    @NotNull
    public static final DeleteStateModel.ShowDialog INSTANCE = new DeleteStateModel.ShowDialog();
  }

  /** Show network error */
  @StabilityInferred(parameters = 0)
  public static final class NetworkError extends DeleteStateModel {
    /**
     * Carries no fields, so every NetworkError equals every other.
     */
    @Override
    public final boolean equals(@Nullable Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof DeleteStateModel.NetworkError)) {
        return false;
      }
      Objects.requireNonNull((DeleteStateModel.NetworkError) o);
      return true;
    }

    @Override
    public final int hashCode() {
      // Built only from constants, so every instance has the same hash, matching equals.
      int combined = Strings.combineHash(0, Integer.hashCode(0) * 31, 31);
      return Integer.hashCode(0) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
      // Fixed text in the same shape as GenericError's, with all three fields shown as 0.
      return "NetworkError(title=0, content=0, action=0)";
    }
  }
}
