/*
 * A generic preset that pairs an id, a name and constraints with a string configuration map and a
 * value of type Value.
 */
package com.dravelin.featureRemote.template

data class Preset <Value> (
    val id: String,
    val name: String,
    val constraints: Constraints,
    val configuration: Map<String, String>,
    val value: Value
)
