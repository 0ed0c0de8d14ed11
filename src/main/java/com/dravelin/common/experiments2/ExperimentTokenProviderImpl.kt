/*
 * Implements ExperimentTokenProvider by exposing the given SharedPreferences and a float generator
 * built on the package-wide random.
 */
package com.dravelin.common.experiments2

import android.content.SharedPreferences

class ExperimentTokenProviderImpl(private val sharedPreferences: SharedPreferences) :
    ExperimentTokenProvider {

    /**
     * Each call draws a new float in [0, 1) from the shared generator.
     */
    private val inclusionTokenRandFunction: () -> Float = {
        random.nextFloat()
    }

    override val preferences get() = sharedPreferences

    override val tokenGenerator get() = inclusionTokenRandFunction

    companion object
}
