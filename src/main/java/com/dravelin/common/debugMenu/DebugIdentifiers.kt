/*
 * Debug checks compare a private build-type constant; debug builds also enable the menu.
 */
package com.dravelin.common.debugMenu

private const val BUILD_TYPE = "release"

fun isDebugBuildType(): Boolean = BUILD_TYPE == "debug"

fun isDebugMenuEnabled(): Boolean = BUILD_TYPE == "debugMenu" || isDebugBuildType()
