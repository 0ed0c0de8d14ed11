/*
 * Declares a parameterless lambda that performs no action when invoked.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewDndBundleNoOp14 = { }
