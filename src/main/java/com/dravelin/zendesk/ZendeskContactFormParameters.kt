/*
 * Parcelable app and installation details plus attachments, passed to the form page's device
 * bridge.
 */
package com.dravelin.zendesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZendeskContactFormParameters(
    val applicationName: ApplicationName,
    val applicationVersion: String,
    val installationId: String,
    val ltId: String?,
    val attachments: List<ZendeskAttachment>
) : Parcelable
