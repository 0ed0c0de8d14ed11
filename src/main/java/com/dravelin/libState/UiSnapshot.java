package com.dravelin.libState;

import org.jetbrains.annotations.NotNull;

/**
 * Wrapper type for states which are used by the UI to display the application.
 */
public interface UiSnapshot {
  /**
   * The private constructor makes INSTANCE the only instance, so an identity check is enough to
   * detect it.
   */
  public static final class EmptyUiSnapshot implements UiSnapshot {
    @NotNull
    public static final EmptyUiSnapshot INSTANCE = new EmptyUiSnapshot();

    private EmptyUiSnapshot() {
      super();
    }
  }
}
