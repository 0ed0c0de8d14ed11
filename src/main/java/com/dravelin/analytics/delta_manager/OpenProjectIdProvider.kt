/*
 * Contract for supplying the open project id, which may be null.
 */
package com.dravelin.analytics.delta_manager

interface OpenProjectIdProvider {
    fun getOpenProjectId(): String?
}
