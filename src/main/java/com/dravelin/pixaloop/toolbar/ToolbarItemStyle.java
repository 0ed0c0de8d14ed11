package com.dravelin.pixaloop.toolbar;

/**
 * How a toolbar item is drawn.
 */
public enum ToolbarItemStyle {
  ICON,
  INNER_TOOLBAR_ICON,
  PREDEFINED_INNER_TOOLBAR_ICON,
  EXPORT_ICON,
  NUMBER,
  PACK,
  POSTER,
  SEPARATOR,
  SMALL_THUMBNAIL,
  THUMBNAIL
}
