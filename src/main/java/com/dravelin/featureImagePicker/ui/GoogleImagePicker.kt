/*
 * Picks images through the Google Photos app by sending an ACTION_GET_CONTENT intent limited to
 * that app's package. The constructor registers the result contract on the referenced fragment
 * right away, so the picker has to be built while that fragment can still register for results.
 * The returned intent goes to parseResult, which merges its single data Uri and any clip items
 * into one list without duplicates. The callback then sends an empty list to onBack and a
 * non-empty one to onComplete. isGooglePhotosInstalled lets a caller check for the app before
 * launching.
 */
package com.dravelin.featureImagePicker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

import timber.log.Timber

class GoogleImagePicker(
    fragment: WeakReference<Fragment>,
    private val onComplete : ((List<Uri>) -> Unit),
    private val onBack: (() -> Unit),
    allowMultiple: Boolean
) {

    internal val fragmentRef: WeakReference<Fragment> = fragment

    internal val launcher: ActivityResultLauncher<String>? = fragment.get()
        ?.registerForActivityResult(GetMultipleContentsFromGooglePhotos(allowMultiple)) { result: GooglePhotosResult ->
            // an empty result is treated as a back event
            if ((result.uris.isNullOrEmpty())) {
                // parseResult turns any non-OK result into an empty list, so both a cancelled pick
                // and an OK result that carries no Uri end up here.
                onBack()
            } else {
                onComplete(result.uris)
            }
        }
    companion object {
        /**
         * Returns true only when the package is found and enabled; a missing package or any other
         * failure is logged and gives false.
         */
        fun isGooglePhotosInstalled(context: Context): Boolean {
            try {
                val applicationInfo = context.packageManager
                    .getApplicationInfo("com.google.android.apps.photos", 0)
                return applicationInfo.enabled
            }
            catch (notFound: PackageManager.NameNotFoundException) {
                Timber.tag("GoogleImagePicker").d("Google Photos is not installed")
            }
            catch (oops: Throwable) {
                Timber.tag("GoogleImagePicker").e(oops, "General fail for google photos")
            }
            return false
        }
    }

    class GetMultipleContentsFromGooglePhotos(private val allowMultiple: Boolean) : ActivityResultContract<String, GooglePhotosResult>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input)
                .setPackage("com.google.android.apps.photos")
                .also { if (allowMultiple) it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): GooglePhotosResult {
            // A result code other than RESULT_OK drops the intent, so the Elvis branch below
            // yields an empty list.
            val resultDataIntent = intent?.takeIf { resultCode == Activity.RESULT_OK }
            val uris: List<Uri> = resultDataIntent?.run {
                val uriSet = mutableSetOf<Uri>() // to avoid duplications use a set
                getData()?.let { uriSet.add(it) } // add the single Uri
                clipData.let { clipData -> // add the Uris from clipData, if exist
                    if (null != clipData ) {
                        for (i in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            if (null != uri) {
                                uriSet.add(uri)
                            }
                        }
                    }
                }
                // mutableSetOf keeps insertion order, so the data Uri comes first, followed by
                // clip items in index order.
                uriSet.toList()
            } ?: emptyList()
            return GooglePhotosResult(resultCode, uris)
        }

        companion object

    }
    data class GooglePhotosResult(val resultCode: Int, val uris: List<Uri>)
}
