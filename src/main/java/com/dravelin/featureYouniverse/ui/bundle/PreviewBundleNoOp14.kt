/*
 * Provides a no-argument lambda whose invocation does nothing at all.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewBundleNoOp14 = { }
