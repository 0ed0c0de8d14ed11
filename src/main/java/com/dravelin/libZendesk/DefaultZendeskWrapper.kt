/*
 * Collects the installation id and the signed-in user's id, wraps them with a log-file attachment
 * provider into ZendeskParameters, and starts the contact form activity in a new task. The
 * activity receives everything as a single ZendeskContactFormParameters parcelable extra.
 */
package com.dravelin.libZendesk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravelin.auth.EmptyCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.installationid.InstallationIdProvider
import com.dravelin.libUtil.email.createLogFile
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.zendesk.ZendeskAttachment
import com.dravelin.zendesk.ZendeskContactFormActivity
import com.dravelin.zendesk.ZendeskContactFormParameters
import com.dravelin.zendesk.ZendeskParameters

class DefaultZendeskWrapper(
    private val userCredentialManager: UserCredentialsManagerCoroutines,
    private val installationIdProvider: InstallationIdProvider
) : ZendeskWrapper {
    override fun initialize(context: Context) {
        val installationId = installationIdProvider.getInstallationId()
        // The user id is null when the current credentials equal EmptyCredentials, so no user id
        // is sent when nobody is signed in.
        val userId = userCredentialManager.getCurrentCredentials()
            .takeIf { it != EmptyCredentials }?.userId
        val zendeskParams = ZendeskParameters(
            installationId,
            userId,
            { listOf(ZendeskAttachment("log", createLogFile(context))) }
        )
        Intent(context, ZendeskContactFormActivity::class.java).apply {
            // NEW_TASK lets startActivity work from a non-Activity context, and
            // EXCLUDE_FROM_RECENTS keeps the form out of the recents list.
            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(Bundle().apply {
                // The provider runs here, so the log file is created while the intent is built,
                // before the activity starts. require throws IllegalArgumentException if the
                // provider returns null.
                val attachments = zendeskParams.attachmentsProvider()
                require(attachments != null)
                putParcelable(
                    "__ZendeskContactFormParameters",
                    ZendeskContactFormParameters(
                        zendeskParams.applicationName,
                        zendeskParams.applicationVersion,
                        zendeskParams.installationId,
                        zendeskParams.ltId,
                        attachments
                    )
                )
            })
        }.also(context::startActivity)
    }
}
