package com.dravelin.pixaloop.toolbar;

/**
 * How a toolbar item is drawn; each style has its own item layout (ToolbarAdapter.resourceStyles).
 */
public enum ToolbarItemStyle {
  ICON,
  INNER_TOOLBAR_ICON,
  PREDEFINED_INNER_TOOLBAR_ICON,
  NUMBER,
  PACK,
  POSTER,
  EXPORT_ICON,
  SEPARATOR,
  THUMBNAIL,
  SMALL_THUMBNAIL
}
