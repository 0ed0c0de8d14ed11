/*
 * Declares a parameterless lambda with an empty body, for use as a no-op.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewBundleNoOp15 = { }
