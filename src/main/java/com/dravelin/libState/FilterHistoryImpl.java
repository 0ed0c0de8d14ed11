/*
 * Keeps two lists meant as undo and redo stacks for values of type T, with a size cap field set to
 * 10.
 */
package com.dravelin.libState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterHistoryImpl<T> implements FilterHistory<T> {
   public final int maxSize;
   @NotNull
   public final ArrayList<T> undoStack;
   @NotNull
   public final ArrayList<T> redoStack;

   public FilterHistoryImpl() {
      this.maxSize = 10;
      this.undoStack = new ArrayList<>();
      this.redoStack = new ArrayList<>();
   }

   @Nullable
   public final synchronized T peek() {
      // Synchronized on this instance; returns null for an empty undo list and also when its last
      // element is null.
      return CollectionsKt.lastOrNull(this.undoStack);
   }
}
