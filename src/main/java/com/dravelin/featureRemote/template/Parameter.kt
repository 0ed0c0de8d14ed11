/*
 * Names one request parameter; requestKey defaults to prompt, and @JvmOverloads also gives Java an
 * (id, kind) constructor.
 */
package com.dravelin.featureRemote.template

data class Parameter @JvmOverloads constructor(
    val id: String,
    val requestKey: String = "prompt",
    val kind: Kind
)
