package com.dravelin.common.experiments2

import android.content.SharedPreferences

/**
 * Where the experiment inclusion token is kept, and how a new one is drawn (0 inclusive to 1
 * exclusive).
 */
interface ExperimentTokenProvider {
    val preferences: SharedPreferences
    val tokenGenerator: () -> Float
}
