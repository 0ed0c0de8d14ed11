/*
 * Immutable progress of one anchor drag: the grabbed anchor's index, -1 when idle, and whether it
 * moved.
 */
package com.dravelin.pixaloop.edit.animate;

public class AnimateControllerAnchorsState {
  public final int anchorIndex;
  public final boolean moved;

  public AnimateControllerAnchorsState(int anchorIndex, boolean moved) {
    this.anchorIndex = anchorIndex;
    this.moved = moved;
  }

  public static AnimateControllerAnchorsState createIdle() {
    return new AnimateControllerAnchorsState(-1, false);
  }
}
