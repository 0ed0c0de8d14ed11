/*
 * Builds share intents for a content Uri and opens links in whatever activity can view them.
 * createSendIntent is the base that the package-targeted and chooser variants reuse, and the
 * chooser variant also grants Uri permissions before returning. The link openers return a Boolean
 * and log, rather than throw, when no activity can handle the link.
 */
package com.dravelin.libUtil.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dravelin.common.utils.android.MimeType
import timber.log.Timber

object IntentUtils {
    fun createSendIntentForPackage(packageName: String, uri: Uri, mimeType: MimeType): Intent {
        return createSendIntent(uri, mimeType).setPackage(packageName)
    }

    fun createSendIntent(uri: Uri, mimeType: MimeType): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // Assigning flags replaces any earlier flags, leaving only the read grant.
            type = mimeType.value
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    fun Context.createChooserIntent(uriToShare: Uri, mimeType: MimeType, title: String?): Intent {
        val sendIntent = createSendIntent(uriToShare, mimeType)
        val chooser = Intent.createChooser(sendIntent, title)
        // Grants read and write access on the Uri to the package of each activity that the package
        // manager resolves for the chooser intent. A null packageManager or a null result skips
        // granting.
        this.packageManager?.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            ?.forEach { resolveInfo ->
                this.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uriToShare,
                    // Grant read + write URI permission
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        return chooser
    }

    fun Activity.openLinkInActivity(link: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The activity is started from the application context, which has no task of its own, so
        // this flag is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            applicationContext.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.tag("IntentUtils").e(e, "can't open link: $link")
            false
        }
    }

    /** The same, in the call form most screens use: IntentUtils.openLinkInFragment(this, link). */
    @JvmName("openLinkInFragmentOf")
    fun openLinkInFragment(fragment: Fragment, link: String): Boolean = fragment.openLinkInFragment(link)

    fun Fragment.openLinkInFragment(link: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            // requireContext throws if the fragment is not attached, and only
            // ActivityNotFoundException is caught here.
            requireContext().startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.tag("IntentUtils").e(e, "can't open link: $link")
            false
        }
    }
}
