/*
 * Three overlay levels, none, transformer-only or full, that each SnapshotReason constant selects
 * one of.
 */
package com.dravelin.libProcessor.preprocess;

public enum OverlayMode {
  NONE,
  TRANSFORMER_ONLY,
  FULL
}
