/*
 * Defines another parameterless lambda that returns Unit and has no effect.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewBundleNoOp12 = { }
