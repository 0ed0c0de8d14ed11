/*
 * Marker interface for events from the packs screen. Its one nested event, Close, carries a
 * boolean result and compares by that value alone.
 */
package com.dravelin.featureSubscription.packs;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PacksEvent {
  @StabilityInferred(parameters = 1
  )
  public static final class Close implements PacksEvent {
    /**
     * The only state of a Close; both equals and hashCode read nothing else.
     */
    public final boolean result;

    public Close(boolean result) {
      this.result = result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof Close)) {
        return false;
      }
      Close other = (Close) object;
      if (this.result != other.result) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // true hashes to 1 and false to 0, consistent with equals comparing only result.
      int hash = result ? 1 : 0;
      return hash;
    }

    @Override
    @NotNull
    public String toString() {
      return "Close(" +
          "result=" + result + ')';
    }
  }
}
