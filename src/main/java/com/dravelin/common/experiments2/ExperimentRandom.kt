/*
 * Supplies one package-wide random generator, seeded with the current time in milliseconds.
 */
package com.dravelin.common.experiments2

import kotlin.random.Random

internal val random = System.currentTimeMillis().let {
    Random(it)
}
