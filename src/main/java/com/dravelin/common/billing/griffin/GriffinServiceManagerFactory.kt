/*
 * Builds a GriffinServiceManager whose Retrofit client adds common query parameters and headers to
 * each request and pins the base URL's host to a key hash from certificatePins. Each
 * createServiceManager call configures a fresh network client and Retrofit instance, while the
 * query parameters and the Moshi instance are created once per factory.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.networking.LtNetwork
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import okhttp3.CertificatePinner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.URI

internal class GriffinServiceManagerFactory(
    private val ltNetwork: LtNetwork,
    private val baseUrl: String,
    packageName: String,
    clientVersion: String,
    clientBuildVersion: Int
) {

    private val queryParameters = GeneralQueryParameters(packageName, clientVersion, clientBuildVersion)

    fun createServiceManager(): GriffinServiceManager {
        val requestHeaders = GeneralHeaders()
        val commonParametersInterceptor = CommonParameterInterceptor(queryParameters, requestHeaders)
        // The host from baseUrl must be a key in certificatePins; otherwise the lookup inside
        // configure throws IllegalStateException and no manager is built.
        val host = URI.create(baseUrl).host

        val newNetwork = ltNetwork.configure {
            addInterceptor(commonParametersInterceptor)

            val certificatePin = certificatePins[host]
                ?: throw IllegalStateException("certificate data does not contain $host")
            val certificatePinner = CertificatePinner.Builder()
                .add(host, certificatePin)
                .build()
            this.certificatePinner(certificatePinner)
        }
        val retrofit = Retrofit.Builder()
            .client(newNetwork.getOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        val griffinService = retrofit.create(GriffinService::class.java)
        return GriffinServiceManager(griffinService)
    }

    /**
     * The Moshi instance is built on first use, and RenewStopReason values the enum does not know
     * parse as UNKNOWN instead of failing the response.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .addLast(RenewStopReason::class.java, EnumJsonAdapter
                .create(RenewStopReason::class.java)
                .withUnknownFallback(RenewStopReason.UNKNOWN))
            .build()
    }
}
