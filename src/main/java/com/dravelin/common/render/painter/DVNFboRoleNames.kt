package com.dravelin.common.render.painter

/**
 * Two framebuffer roles; each role string is only a constructor parameter, not a stored property.
 */
enum class DVNFboRoleNames(role: String) {
  AUXILIARY_FBO("auxiliary"),
  OUTPUT_FBO("default")
}
