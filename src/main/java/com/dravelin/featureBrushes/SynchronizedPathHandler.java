package com.dravelin.featureBrushes;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.libBrushes.BrushModel;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All three methods lock this instance's monitor while they read paths.
 */
@StabilityInferred(parameters = 0)
public final class SynchronizedPathHandler {
  /**
   * The field is public, so code outside these methods must synchronize on this handler before it
   * reads or changes the list.
   */
  @NotNull
  public final ArrayList<BrushModel.BrushPath> paths = new ArrayList<>();

  @Inject
  public SynchronizedPathHandler() {
  }

  /**
   * Each call takes the lock on its own. Calling isNotEmpty() and then firstPath() is not atomic,
   * so paths can change between the two calls.
   */
  @Nullable
  public final synchronized BrushModel.BrushPath firstPath() {
    return (BrushModel.BrushPath)CollectionsKt.K(paths);
  }

  public final synchronized boolean isEmpty() {
    return paths.isEmpty();
  }

  /**
   * This calls isEmpty() while already holding the lock. Java monitors are reentrant, so it does
   * not deadlock.
   */
  public final synchronized boolean isNotEmpty() {
    return !isEmpty();
  }
}
