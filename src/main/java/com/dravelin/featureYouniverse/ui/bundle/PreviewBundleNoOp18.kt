/*
 * Defines an empty parameterless lambda; calling it has no effect.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewBundleNoOp18 = { }
