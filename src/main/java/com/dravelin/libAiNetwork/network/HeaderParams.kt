/*
 * Holds the identity values sent as request headers: the app id, a fallback client user id and a
 * fixed build number.
 */
package com.dravelin.libAiNetwork.network

import java.util.UUID

class HeaderParams(val applicationId: String, val clientUserId: UUID) {
    val versionCode = 157000077

    /**
     * Equality and hashCode use the same three fields, so equal instances hash alike; versionCode
     * is constant, so only the constructor values decide it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderParams) return false
        if (applicationId != other.applicationId) return false
        if (versionCode != other.versionCode) return false
        if (clientUserId != other.clientUserId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = applicationId.hashCode()
        result = 31 * result + versionCode
        result = 31 * result + clientUserId.hashCode()
        return result
    }

    override fun toString(): String =
        "HeaderParams(applicationId=$applicationId, versionCode=$versionCode, clientUserId=$clientUserId)"
}
