/*
 * Contract for supplying an optional identifier string; implementations may return null.
 */
package com.dravelin.analytics.delta_manager

interface LTIDProvider {
    fun getLtId(): String?
}
