/*
 * Parameterless lambda with an empty body, so invoking it does nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

internal val PreviewSitcomBundle11 = { }
