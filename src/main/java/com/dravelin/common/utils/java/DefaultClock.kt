/*
 * Provides a single shared Clock implementation as a Kotlin object.
 */
package com.dravelin.common.utils.java

object DefaultClock : Clock
