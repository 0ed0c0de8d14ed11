/*
 * Holds one shared lenient adapter for FortressAPIError, built once from a default Moshi.
 */
package com.dravelin.auth.backendApi.fortress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object FortressUtils {
    val errorAdapter: JsonAdapter<FortressAPIError> = Moshi.Builder().build()
        .adapter(FortressAPIError::class.java).lenient()
}
