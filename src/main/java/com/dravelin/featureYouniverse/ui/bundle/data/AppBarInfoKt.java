/*
 * Declares the final class AppBarInfoKt in the bundle data package, with no members.
 */
package com.dravelin.featureYouniverse.ui.bundle.data;

public final class AppBarInfoKt {
}
