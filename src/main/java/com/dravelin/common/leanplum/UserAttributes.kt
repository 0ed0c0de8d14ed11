/*
 * Holds a replaceable attribute map that defaults to empty, plus a Builder and an empty-map
 * constant.
 */
package com.dravelin.common.leanplum

data class UserAttributes(var attributes: Map<String, Any> = emptyMap()) {

    class Builder {

        private val attributes = mutableMapOf<String, Any>()

    }

    companion object {
        val EMPTY_ATTRIBUTES: Map<String, Any> = emptyMap()
    }
}
