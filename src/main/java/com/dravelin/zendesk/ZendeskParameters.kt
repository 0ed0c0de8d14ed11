/*
 * Describes an installation for the contact form, with a fixed app name and version; equality,
 * hashing and toString cover all five properties, provider included.
 */
package com.dravelin.zendesk

/**
 * Attachments are produced by calling the function, not stored.
 */
typealias ZendeskAttachmentsProvider = () -> List<ZendeskAttachment>

class ZendeskParameters(
    val installationId: String,
    val ltId: String?,
    val attachmentsProvider: ZendeskAttachmentsProvider
) {
    val applicationName = ApplicationName.Photoleap
    val applicationVersion = "1.57.0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZendeskParameters) return false
        if (applicationName != other.applicationName) return false
        if (applicationVersion != other.applicationVersion) return false
        if (installationId != other.installationId) return false
        if (ltId != other.ltId) return false
        // A lambda provider usually compares by identity, so two instances match only when they
        // share the same provider object.
        if (attachmentsProvider != other.attachmentsProvider) return false
        return true
    }

    override fun hashCode(): Int {
        var result = applicationName.hashCode()
        result = result * 31 + applicationVersion.hashCode()
        result = result * 31 + installationId.hashCode()
        // A null ltId contributes 0, so this step is just result * 31.
        result = result * 31 + (ltId?.hashCode() ?: 0)
        result = result * 31 + attachmentsProvider.hashCode()
        return result
    }

    // Prints the provider object itself; the attachments are not computed.
    override fun toString(): String =
        "ZendeskParameters(applicationName=$applicationName, applicationVersion=$applicationVersion, " +
            "installationId=$installationId, ltId=$ltId, attachmentsProvider=$attachmentsProvider)"
}
