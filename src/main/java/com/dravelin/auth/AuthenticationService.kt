package com.dravelin.auth

/**
 * One sign-in provider (Google, Facebook, e-mail code): it signs the user in with the provider and
 * reports the outcome as a [Status]; FortressAuthenticationServiceImpl trades a provider code or
 * token for Fortress credentials.
 */
interface AuthenticationService {
    val provider: Provider
    val userMetaData: UserMetaData?

    suspend fun authenticate(code: String?): Status

    suspend fun logout()

    /**
     * [value] is the provider's name in Fortress paths and in a token's "idp" claim; [prefix] is
     * what the token verifier accepts as that claim.
     */
    enum class Provider(val value: String, val payloadType: PayloadType) {
        GOOGLE("google", PayloadType.CODE),
        FACEBOOK("facebook", PayloadType.TOKEN),
        EMAIL("email", PayloadType.TOKEN),
        UNKNOWN("unknown", PayloadType.TOKEN);

        val prefix: String get() = value

        /** Whether the provider hands over an authorization code or an access token. */
        enum class PayloadType { CODE, TOKEN }

        companion object {
            @JvmStatic
            fun fromValue(value: String): Provider = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    sealed class Status {
        /** The provider signed in; [authorizationCode] is its code or token (or a refreshed Fortress token). */
        data class Success(val authorizationCode: String) : Status()

        data class FortressLoginSuccess(
            val jwtToken: String,
            val refreshTokenData: RefreshTokenData,
            val isNew: Boolean,
        ) : Status()

        data class Failure(val reason: FailureReason) : Status()
        data class Denied(val reason: DeniedReason) : Status()
        object UserCancelled : Status()
        object Unknown : Status()
    }

    sealed class FailureReason {
        data class FortressNetworkErrorResponse(val responseCode: Int, val message: String) : FailureReason()
        object FortressEmptyResponse : FailureReason()
        object FortressNoResponse : FailureReason()
        object OauthProviderEmptyToken : FailureReason()
        object OauthProviderInternalError : FailureReason()
        object OauthProviderNetworkError : FailureReason()
        object OauthProviderServiceNotSupported : FailureReason()
        object OauthProviderAuthAlreadyInProgress : FailureReason()
        object OauthProviderInterrupted : FailureReason()
        object OauthProviderTimeout : FailureReason()
        object OauthProviderUnknown : FailureReason()
        object OauthProviderSentFailed : FailureReason()
        object OauthProviderApplicationNotInstalled : FailureReason()
        object DeveloperError : FailureReason()
    }

    enum class DeniedReason { TOKEN_EXPIRED, TOKEN_ILLEGAL, UNKNOWN }
}
