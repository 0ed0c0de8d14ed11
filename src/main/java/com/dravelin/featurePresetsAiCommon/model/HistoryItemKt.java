/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.dravelin.featurePresetsAiCommon.model;

public final class HistoryItemKt {}
