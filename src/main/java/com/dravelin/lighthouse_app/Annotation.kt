/*
 * Text paired with an id; create assigns a fresh random UUID string on every call.
 */
package com.dravelin.lighthouse_app

import java.util.UUID

data class Annotation(val uuid: String, val text: String) {
    companion object {
        fun create(value: String): Annotation = Annotation(UUID.randomUUID().toString(), value)
    }
}
