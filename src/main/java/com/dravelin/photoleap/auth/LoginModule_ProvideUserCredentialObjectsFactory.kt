/*
 * Builds the sign-in stack and hands out its credentials manager and access-token manager. Google,
 * Facebook and email services are created from instructions. A clock normalized by a stored server
 * time difference, the backend APIs, encrypted preferences and a public-key repository then feed a
 * JWT verifier. The verifier and services form the Fortress service, which both managers wrap,
 * sharing one coroutine scope and one preferences file. The object at the end only forwards to the
 * module.
 */
package com.dravelin.photoleap.auth

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.dravelin.auth.AuthenticationServiceInstruction
import com.dravelin.auth.UserAccessTokenManagerImpl
import com.dravelin.auth.UserCredentialsObjects
import com.dravelin.auth.backendApi.BackendApiFactory
import com.dravelin.auth.credentialsmanager.UserCredentialsManagerCoroutinesImpl
import com.dravelin.auth.email.EmailAuthenticationService
import com.dravelin.auth.facebook.FacebookAuthenticationService
import com.dravelin.auth.fortress.FortressAuthenticationServiceConfiguration
import com.dravelin.auth.fortress.FortressAuthenticationServiceImpl
import com.dravelin.auth.fortress.FortressJWKSKeyStorage
import com.dravelin.auth.fortress.FortressLocalRSA256JwtVerifyer
import com.dravelin.auth.fortress.PublicKeyRepo
import com.dravelin.auth.google.GoogleAuthenticationService
import com.dravelin.auth.normalizedclock.NormalizedDeviceClock
import com.dravelin.auth.normalizedclock.ServerTimeDifferenceStorageImpl
import com.dravelin.photoleap.R

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Module used for performing login related operations
 */
@Module
@InstallIn(SingletonComponent::class)
internal object LoginModule {

    /**
     * Provider for [UserCredentialsObjects]
     */
    @Provides
    fun provideUserCredentialObjects(
        context: Context,
        fortressConfig: FortressAuthenticationServiceConfiguration
    ): UserCredentialsObjects {
        val googleClientId = context.resources.getString(R.string.fortress_google_auth_client_id)
        val authServicesInstructions = listOf(
            AuthenticationServiceInstruction.Google(context, googleClientId),
            AuthenticationServiceInstruction.Facebook(context),
            AuthenticationServiceInstruction.Email(context, fortressConfig),
        )

        // Shared by both managers; the SupervisorJob keeps one failed child coroutine from
        // cancelling the others.
        val serviceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        // Maps each instruction to its service in list order, so the services and the accepted
        // provider prefixes follow Google, Facebook, email.
        val authenticationServices = authServicesInstructions.map {
            when (it) {
                is AuthenticationServiceInstruction.Facebook ->
                    FacebookAuthenticationService(it.context)

                is AuthenticationServiceInstruction.Google ->
                    GoogleAuthenticationService(it.context, it.clientId)

                is AuthenticationServiceInstruction.Email ->
                    EmailAuthenticationService(it.context, it.config)

                // No Wechat sign-in service is available in this app
                is AuthenticationServiceInstruction.Wechat ->
                    throw NullPointerException()
            }
        }

        // Passed to both the clock and the backend APIs, so they work from the same stored server
        // time difference.
        val serverTimeDifferenceStorage = ServerTimeDifferenceStorageImpl(context)
        val clock = NormalizedDeviceClock(serverTimeDifferenceStorage)
        val apis = BackendApiFactory.createBackendApis(
            fortressUrl = fortressConfig.fortressApiConfig.url,
            dsrUrl = fortressConfig.dsrApiConfig.url,
            serverTimeDiffStorage = serverTimeDifferenceStorage,
        )

        // Creates the AES256-GCM master key in the Android Keystore on first use and returns its
        // alias afterwards; the file's keys are encrypted with AES256-SIV and its values with
        // AES256-GCM.
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val encryptedSharedPrefs = EncryptedSharedPreferences.create(
            "auth_preferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // The same encrypted file backs this key storage and the token manager below.
        val jwksKeyStorage = FortressJWKSKeyStorage(encryptedSharedPrefs)

        val jwksRepository = PublicKeyRepo(
            fortressApi = apis.fortress,
            keyStorage = jwksKeyStorage,
        )
        // For example, appPackage a, platform b and environment c give the expected issuer
        // a::b::c.
        val issuer =
            "${fortressConfig.appPackage}::${fortressConfig.platform}::${fortressConfig.environment}"
        // Tokens are accepted only from identity providers whose prefix belongs to one of the
        // services built above.
        val accountPrefix = authenticationServices.map { it.provider.prefix }
        // Verifies tokens locally against public keys from the repository, with the normalized
        // clock as its time source.
        val verifier = FortressLocalRSA256JwtVerifyer(
            FortressLocalRSA256JwtVerifyer.Configuration(
                expectedAudience = fortressConfig.appPackage,
                expectedIdps = accountPrefix,
                expectedIssuer = issuer,
            ),
            jwksRepository,
            clock
        )
        val fortressService = FortressAuthenticationServiceImpl(
            authenticationServices,
            apis.fortress,
            apis.dsr,
            fortressConfig,
            verifier
        )
        // Gets the same verifier and Fortress service as the credentials manager built next, and
        // receives the shared scope.
        val userTokenManager = UserAccessTokenManagerImpl(
            preferences = encryptedSharedPrefs,
            verifier = verifier,
            authenticationService = fortressService,
            scope = serviceScope,
        )

        val credentialsManager = UserCredentialsManagerCoroutinesImpl(
            authenticationService = fortressService,
            userAccessTokenManager = userTokenManager,
            lifeCycleScope = serviceScope,
        )
        // Each call builds a new stack, since the provider carries no scope annotation.
        return UserCredentialsObjects(
            userCredentialsManagerCoroutines = credentialsManager,
            userAccessTokenManager = userTokenManager
        )
    }
}

/**
 * The call the generated component makes for [LoginModule.provideUserCredentialObjects].
 */
internal object LoginModule_ProvideUserCredentialObjectsFactory {
    /**
     * Exposes the forwarder as a Java static method.
     */
    @JvmStatic
    fun provideUserCredentialObjects(
        context: Context,
        fortressConfig: FortressAuthenticationServiceConfiguration
    ): UserCredentialsObjects = LoginModule.provideUserCredentialObjects(context, fortressConfig)
}
