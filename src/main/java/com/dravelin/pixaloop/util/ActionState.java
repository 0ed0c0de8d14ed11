package com.dravelin.pixaloop.util;

/**
 * The steps of a user action that needs acceptance, such as an export.
 */
public enum ActionState {
  INIT,
  ACTION_REQUESTED,
  ACTION_APPROVED,
  ACTION_DECLINED,
  ACTION_BEGAN,
  ACTION_COMPLETED,
  ACTION_FAILED
}
