/*
 * Declares AppBarInfoKt, a final class with no fields or methods.
 */
package com.dravelin.featureAvatar.ui.bundle.data;

public final class AppBarInfoKt {
}
