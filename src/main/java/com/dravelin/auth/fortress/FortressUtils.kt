/*
 * Holds one shared null-safe FortressAPIError adapter, built from a plain Moshi on first use.
 */
package com.dravelin.auth.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal object FortressUtils {
    internal val errorAdapter: JsonAdapter<FortressAPIError>  =
        Moshi.Builder()
            .build()
            .adapter<FortressAPIError>(FortressAPIError::class.java).nullSafe()
}
