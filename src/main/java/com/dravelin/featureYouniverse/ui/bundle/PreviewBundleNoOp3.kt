/*
 * Provides a lambda with no parameters whose body is left empty.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewBundleNoOp3 = { }
