/*
 * Empty final class with no members in the data package.
 */
package com.dravelin.featureRemote.data;

public final class RemoteFeatureKt {
}
