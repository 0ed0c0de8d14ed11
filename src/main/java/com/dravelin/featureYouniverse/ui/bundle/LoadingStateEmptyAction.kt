/*
 * Holds a lambda that takes no arguments and does nothing when invoked.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val LoadingStateEmptyAction = { }
