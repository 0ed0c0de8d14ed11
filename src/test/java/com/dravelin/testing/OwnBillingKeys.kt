package com.dravelin.testing

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.dravelin.libBilling.DefaultOfferConfigurationProvider
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.di.BillingModule_ProvideExternalPurchaseVerifierConfigFactory
import com.dravelin.libBilling.di.BillingModule_ProvideGmsParametersFactory
import com.dravelin.libBilling.di.BillingModule_ProvideSingleSourceBillingManagerFactory
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.standins.PlayStore
import com.dravelin.standins.StandIns
import com.dravelin.standins.ValidatricksServer
import com.android.billingclient.api.Purchase
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Key pairs this test makes for itself, standing where Google Play's and Validatricks' keys stand:
 * the app ships neither. [context] answers their public halves (and the Validatricks stand-in's
 * address) where the app's billing reads its keys, so only billing built by the test on it trusts
 * them; the stand-ins sign with the private halves only when the test hands them over.
 */
class OwnBillingKeys {
    private val play: KeyPair = generate()
    private val validatricks: KeyPair = generate()

    fun context(base: Context): Context {
        val baseResources = base.resources
        val resources = object : Resources(baseResources.assets, baseResources.displayMetrics, baseResources.configuration) {
            override fun getString(id: Int): String = when (id) {
                GMS_RSA_PUBLIC_KEY -> encode(play)
                JWT_PUBLIC_KEY -> encode(validatricks)
                VALIDATRICKS_SERVER_URL -> StandIns.url("validatricks")
                else -> super.getString(id)
            }
        }
        return object : ContextWrapper(base) {
            override fun getResources(): Resources = resources
            override fun getApplicationContext(): Context = this
        }
    }

    /** The user pays in the open purchase sheet; the store signs with the test's Play key and the verification server with its own. */
    fun completePurchase(): Purchase {
        ValidatricksServer.signingKey = validatricks.private
        return PlayStore.completePurchase(play.private)
    }

    private fun generate(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun encode(keys: KeyPair) = Base64.getEncoder().encodeToString(keys.public.encoded)

    private companion object {
        // res/values/public_services.xml: gms_rsa_public_key, jwt_public_key, validatricks_server_url
        const val GMS_RSA_PUBLIC_KEY = 0x7f12009d
        const val JWT_PUBLIC_KEY = 0x7f120354
        const val VALIDATRICKS_SERVER_URL = 0x7f120368
    }
}

/**
 * The app's billing as its component builds it (the single Play source in both roles: the
 * multi-source manager is not in the build), signed out, on [context]'s resources.
 */
fun photoleapBilling(context: Context): PhotoleapBilling {
    val validatricks = BillingModule_ProvideExternalPurchaseVerifierConfigFactory.provideExternalPurchaseVerifierConfig(
        context, BuildParams(), DefaultInstallationIdProvider(context)
    )
    val gmsParameters = BillingModule_ProvideGmsParametersFactory.provideGmsParameters(context, GmsOfferRepository(), validatricks)
    return PhotoleapBilling(
        context,
        BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(context, gmsParameters),
        BillingModule_ProvideSingleSourceBillingManagerFactory.provideSingleSourceBillingManager(context, gmsParameters),
        SignedOut, DefaultNetworkManager(context), DefaultOfferConfigurationProvider(DefaultFlags), DefaultFlags,
        CoroutineScope(Dispatchers.Default), context.getSharedPreferences("billing", Context.MODE_PRIVATE),
    )
}
