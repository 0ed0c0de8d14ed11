/*
 * Looks up a RemoteFeatureName by key; returns null when none matches, and the first match wins.
 */
package com.dravelin.featureRemote.data

fun findRemoteFeatureName(featureName: String): RemoteFeatureName? =
    RemoteFeatureName.values().firstOrNull { it.key == featureName }
