/*
 * A named variable with a covariant type and an optional default value.
 */
package com.dravelin.common.leanplum

data class LeanplumVariable<out T>(val name: String, val defaultValue: T?)
