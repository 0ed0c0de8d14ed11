/*
 * An empty final class in the sky replacement package, declaring no members.
 */
package com.dravelin.featureSkyReplacement;

public final class SkyUiItemKt {

}
