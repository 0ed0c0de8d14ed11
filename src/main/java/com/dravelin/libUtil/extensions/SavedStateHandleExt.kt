/*
 * Reads the argument stored under the fixed key "key_request"; if it is absent or null, throws
 * IllegalStateException.
 */
package com.dravelin.libUtil.extensions

import androidx.lifecycle.SavedStateHandle

inline fun <reified T : Any> SavedStateHandle.requireArg(): T {
    val value: T? = get("key_request")
    if (value == null) {
        // Listing the present keys, e.g. {id, mode}, shows in the message what was passed instead.
        val stringSet = keys().joinToString { it }
        val requestedData = "key_request"
        error("Missing argument for $requestedData not in args {$stringSet}")
    }
    return value
}
