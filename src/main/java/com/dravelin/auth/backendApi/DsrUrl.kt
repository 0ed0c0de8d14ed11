/*
 * A distinct type for a DSR base URL string, usually held as the bare String at runtime.
 */
package com.dravelin.auth.backendApi

@JvmInline
value class DsrUrl(val url: String)
