/*
 * A distinct type for a fortress base URL string, usually held as the bare String at runtime.
 */
package com.dravelin.auth.backendApi

@JvmInline
value class FortressUrl(val url: String)
