/*
 * Exposes app, device and contact-form values to JavaScript running in a WebView, through methods
 * marked with @JavascriptInterface. When the object is constructed, it starts reading the
 * attachment files and looking up the country code on IO-dispatcher coroutines. The JS-facing
 * getters block on those Deferred results with runBlocking, so a call waits only for work that has
 * not yet finished. The other getters read the form parameters, Build constants, StatFs, the
 * package manager or string resources directly each time they are called.
 */
package com.dravelin.zendesk

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.webkit.JavascriptInterface
import com.dravelin.common.utils.android.DeviceCountryLocationProvider
import com.dravelin.common.utils.android.DeviceCountryLocationProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * A class that represents a controller for returning Android related information.
 * This is a JS interface allows JS to query values that exist on the Android side.
 *
 * @param zendeskContactFormParameters All the contact form parameter values.
 */
internal class AndroidInformationController(
    context: Context,
    private val zendeskContactFormParameters: ZendeskContactFormParameters,
    private val zendeskConfiguration: ZendeskConfiguration,
    private val deviceCountryLocationProvider: DeviceCountryLocationProvider =
        DeviceCountryLocationProviderImpl()
) {
    /**
     * Every later lookup (package manager, resources, country code, form URL) goes through this
     * application context, not the Context passed to the constructor.
     */
    private val applicationContext = context.applicationContext
    /**
     * There is one Deferred per attachment, in the attachments' order, so an index passed to
     * attachmentName or attachmentContent selects the same file. Each file's whole text is read
     * eagerly at construction. A null file becomes the text "Empty file!".
     */
    private val files: List<Deferred<ZendeskFile>> = zendeskContactFormParameters.attachments.map {
        CoroutineScope(Dispatchers.IO).async {
            try {
                ZendeskFile(
                    it.name, it.file?.readText() ?: "Empty file!"
                )
            } catch (exception: Exception) {
                // Any read failure is turned into ordinary content, so awaiting this Deferred
                // later returns an error message instead of throwing.
                ZendeskFile(it.name, "Error while reading file ${it.name}.")
            }
        }
    }

    // Resolved in the background so that country() does not have to wait for the full lookup.
    private val country: Deferred<String> = CoroutineScope(Dispatchers.IO).async {
        deviceCountryLocationProvider.getCountryCode(applicationContext)
    }

    @JavascriptInterface
    fun applicationVersion(): String {
        return zendeskContactFormParameters.applicationVersion
    }

    @JavascriptInterface
    fun applicationName(): String {
        return zendeskContactFormParameters.applicationName.resourceId
    }

    @JavascriptInterface
    fun platform(): String {
        return "platform_android"
    }

    @JavascriptInterface
    fun country(): String {
        // Blocks the calling thread until the lookup started at construction completes. Once it
        // has completed, later calls return the stored value at once.
        return runBlocking { country.await() }
    }

    @JavascriptInterface
    fun deviceType(): String {
        return Build.MODEL
    }

    @JavascriptInterface
    fun osVersion(): String {
        return "Android (${Build.VERSION.RELEASE})"
    }

    @JavascriptInterface
    fun installationId(): String {
        return zendeskContactFormParameters.installationId
    }

    @JavascriptInterface
    fun ltId(): String {
        // A missing ltId reaches JavaScript as an empty string rather than null.
        return zendeskContactFormParameters.ltId ?: ""
    }

    @JavascriptInterface
    fun availableStorageSpace(): Double {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Converts bytes to GiB as a fraction. For example, 5,368,709,120 available bytes / 1024 /
        // 1024 / 1024 = 5.0.
        return stat.availableBytes / 1024.0 / 1024.0 / 1024.0
    }

    @JavascriptInterface
    fun installerIsNotGooglePlay(): String {
        // If the package manager rejects the package name with IllegalArgumentException, the
        // result is null, which the when below treats as an unknown installer.
        val installerPackageName = try {
            applicationContext.packageManager.getInstallerPackageName(applicationContext.packageName)
        } catch (exception: IllegalArgumentException) {
            null
        }
        // Only the Play Store package maps to GooglePlay. Null and every other installer fall to
        // Unknown, so the method returns that enum's tag string rather than a Boolean.
        val installer = when (installerPackageName) {
            "com.android.vending" -> Installer.GooglePlay
            else -> Installer.Unknown
        }
        return installer.tag
    }

    @JavascriptInterface
    fun attachmentsSize(): Int = files.size

    @JavascriptInterface
    fun attachmentName(index: Int): String {
        // require throws IllegalArgumentException for an out-of-range index, for example index 2
        // when there are two attachments.
        require(index in files.indices)
        // Waits only for this one file's read, not for the other attachments.
        return runBlocking { files[index].await().name }
    }

    @JavascriptInterface
    fun attachmentContent(index: Int): String {
        require(index in files.indices)
        return runBlocking { files[index].await().content }
    }

    @JavascriptInterface
    fun staticFilesServerURL(): String {
        // The language path segment comes from a string resource, so it follows the app's resolved
        // locale.
        val language = applicationContext.resources.getString(R.string.zendesk_user_language)
        return "https://helpcenter.example/hc/$language/request_uploads"
    }

    @JavascriptInterface
    fun tokensURL(): String {
        return "https://helpcenter.example/hc/api/internal/csrf_token.json"
    }

    @JavascriptInterface
    fun reportJSError(error: String) {
        // Each JS error is logged together with the form URL built from the configuration, so the
        // log shows which page raised it.
        Timber.tag("AndroidInformationController").e("Zendesk JS error: $error (site: ${zendeskConfiguration.buildFormUrl(applicationContext)})")
    }
}
