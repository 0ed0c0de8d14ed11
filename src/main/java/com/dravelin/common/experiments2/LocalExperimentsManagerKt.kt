@file:JvmName("LocalExperimentsManagerKt")

package com.dravelin.common.experiments2

import android.content.Context
import android.content.pm.PackageInfo
import kotlin.math.abs
import kotlin.random.Random

// Picks one of the experiment's variants at random, in proportion to the variants' weights.
internal fun chooseVariant(experiment: LocalExperiment<*>): Variant<*> {
    val variants = experiment.variants
    // Example: with weights 1 and 3 the sum is 4, and the draw is 0..3. A draw of 0 picks the
    // first variant, and 1..3 pick the second. An empty list makes nextInt(0) throw.
    var remaining = Random.nextInt(variants.sumOf { it.weight })
    for (variant in variants) {
        remaining -= variant.weight
        if (remaining < 0) {
            return variant
        }
    }
    return variants.last()
}

internal fun Context.isFirstInstall(): Boolean =
    packageManager.getPackageInfo(packageName, 0).isFirstInstall()

// The app counts as freshly installed while its last update lies within ten seconds of its install.
internal fun PackageInfo.isFirstInstall(): Boolean =
    abs(lastUpdateTime - firstInstallTime) < 10000L
