/*
 * Adds identity, platform and subscription headers to every request passing through OkHttp, then
 * sends it on down the chain. A coroutine watching the billing premium-status flow keeps the
 * subscriber flag current. The installation id is read lazily on first use, and the installer id
 * is computed once at construction.
 */
package com.dravelin.libAiNetwork.network

import android.content.Context
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.photoleap.auth.AuthInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

@Singleton
class HeadersInterceptor @Inject constructor(
    private val installationIdProvider: DefaultInstallationIdProvider,
    private val buildParams: HeaderParams,
    private val authInfo: AuthInfo,
    private val photoleapBilling: PhotoleapBilling,
    scope: CoroutineScope,
    @ApplicationContext context: Context
) :
    Interceptor {
    private val installationId by lazy {installationIdProvider.getFirstInstallationId()}
    private var isSubscriber: Boolean = false

    init {
        scope.launch {
            // distinctUntilChanged skips repeated statuses. Any status other than Premium sets the
            // flag to false, and the flag is false until the first emission.
            photoleapBilling.premiumStatusFlow.distinctUntilChanged()
                .collect{ status ->
                    isSubscriber = status is PremiumStatus.Premium
                }
        }
    }

    /**
     * The installer package name is Base64 encoded from its UTF-8 bytes. If it is unknown or the
     * lookup throws, this is null and the header is left out.
     */
    private val installerPackageId: String? = try {
        with(context) {
            packageManager.getInstallerPackageName(packageName)?.let { installerPackageName ->
                java.util.Base64.getEncoder()
                    .encodeToString(installerPackageName.toByteArray(charset = Charsets.UTF_8))
            }
        }
    } catch (_: Exception) {
        null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = (chain as RealInterceptorChain).request()
        // header() replaces any value the caller already set under the same name.
        val newRequest = request.newBuilder()
        newRequest.header("x-first-installation-id", installationId)
        newRequest.header("x-app-id", buildParams.applicationId)
        newRequest.header("x-build-number", buildParams.versionCode.toString())
        newRequest.header("x-platform", "android")
        newRequest.header("Content-Type", "application/json")
        newRequest.header("x-dravelin-subscriber", isSubscriber.toString())

        // The signed-in user's id wins; with no current credentials, the clientUserId from
        // HeaderParams is sent instead.
        val clientUserIdString = authInfo.credentialsManager.getCurrentCredentials()?.userId ?: buildParams.clientUserId.toString()
        newRequest.header("x-client-user-id", clientUserIdString)

        installerPackageId?.let { newRequest.header("x-request-source-id", it) }

        return chain.proceed(newRequest.build())
    }
}
