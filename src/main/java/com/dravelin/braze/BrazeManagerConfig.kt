/*
 * Holds the settings a Braze integration reads: the application, the in-app message registration,
 * the user-data and id providers, and values fixed in the class body such as the icons, key,
 * endpoint, deeplink activity and eligible countries. The constructor is internal, so instances
 * are created only within this module. equals, hashCode and toString are written by hand over the
 * same twelve properties and must be updated together whenever a property is added. The top-level
 * countryCodes set is the default list behind eligibleCountries.
 */
package com.dravelin.braze

import com.dravelin.libBraze.BuildConfig
import android.app.Application
import com.dravelin.photoleap.MainActivity

/**
 * Only five values come from parameters and the rest are fixed in the body, so two configs can
 * differ only in app, iamRegistration or the three providers.
 */
class BrazeManagerConfig internal constructor(
    app: Application,
    iamRegistration: BrazeInAppMessageRegistration,
    userDataUpdatesProvider: BrazeUserDataUpdatesProvider,
    installationIdProvider: () -> String,
    experimentTokenProvider: () -> Float
) {

    @JvmInline
    value class ApiKey internal constructor(internal val key: String)

    @JvmInline
    value class Endpoint internal constructor(internal val endpoint: String)

    internal val app: Application = app
    internal val smallIconRes: Int = R.drawable.ic_stat_lt_notification_white
    internal val apiKey: ApiKey = ApiKey("YOUR_BRAZE_API_KEY")
    internal val endpoint: Endpoint = Endpoint(BuildConfig.BRAZE_ENDPOINT)
    internal val deeplinkActivityClass: Class<*> = MainActivity::class.java
    internal val iamRegistration: BrazeInAppMessageRegistration = iamRegistration
    internal val userDataUpdatesProvider = userDataUpdatesProvider
    internal val installationIdProvider = installationIdProvider
    internal val experimentTokenProvider = experimentTokenProvider
    internal val isDebug = false
    internal val largeIconRes: Int? = null
    /**
     * The no-argument Whitelist takes its default, so this equals Whitelist(countryCodes).
     */
    internal val eligibleCountries: InitializedCountries = InitializedCountries.Whitelist()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazeManagerConfig) return false
        // Providers are compared with their own equals, so two configs match only when those
        // provider objects compare equal to each other.
        return app == other.app &&
            smallIconRes == other.smallIconRes &&
            apiKey == other.apiKey &&
            endpoint == other.endpoint &&
            deeplinkActivityClass == other.deeplinkActivityClass &&
            iamRegistration == other.iamRegistration &&
            userDataUpdatesProvider == other.userDataUpdatesProvider &&
            installationIdProvider == other.installationIdProvider &&
            experimentTokenProvider == other.experimentTokenProvider &&
            isDebug == other.isDebug &&
            largeIconRes == other.largeIconRes &&
            eligibleCountries == other.eligibleCountries
    }

    override fun hashCode(): Int {
        // A 31-based fold: each step multiplies the running value by 31 and adds the next
        // property's hash, and Int overflow wraps silently. For example, an app hash of 2 and a
        // smallIconRes of 5 give 2*31+5=67. It covers the same properties as equals, so equal
        // configs always get equal hashes.
        var result = app.hashCode()
        result = result * 31 + smallIconRes
        result = result * 31 + apiKey.hashCode()
        result = result * 31 + endpoint.hashCode()
        result = result * 31 + deeplinkActivityClass.hashCode()
        result = result * 31 + iamRegistration.hashCode()
        result = result * 31 + userDataUpdatesProvider.hashCode()
        result = result * 31 + installationIdProvider.hashCode()
        result = result * 31 + experimentTokenProvider.hashCode()
        // Booleans contribute 1 or 0
        result = result * 31 + (if (isDebug) 1 else 0)
        // A null largeIconRes contributes 0, the same amount as a resource id of 0.
        result = result * 31 + (largeIconRes?.hashCode() ?: 0)
        result = result * 31 + eligibleCountries.hashCode()
        return result
    }

    override fun toString(): String =
        "BrazeManagerConfig(app=$app, smallIconRes=$smallIconRes, apiKey=$apiKey, " +
            "endpoint=$endpoint, deeplinkActivityClass=$deeplinkActivityClass, " +
            "iamRegistration=$iamRegistration, userDataUpdatesProvider=$userDataUpdatesProvider, " +
            "installationIdProvider=$installationIdProvider, " +
            "experimentTokenProvider=$experimentTokenProvider, isDebug=$isDebug, " +
            "largeIconRes=$largeIconRes, eligibleCountries=$eligibleCountries)"
}

/**
 * This set is the default for InitializedCountries.Whitelist, so editing it changes the allowed
 * countries of every config that uses the default.
 */
internal val countryCodes = setOf(
    "US", // the United states
    "GB",
    "DE",
    "FR",
    "AU", // Australia
    "CH", // Switzerland
    "CA", // Canada
    "NL", // The Netherlands
    "MX", // Mexico
    "BR", // Brazil
    "ES" // Spain
)
