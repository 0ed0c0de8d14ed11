/*
 * Signs a user in through Facebook and keeps their profile details. authenticate reuses an
 * unexpired current access token, or starts FacebookHostingActivity and suspends on a fresh
 * CompletableDeferred stored in AuthServiceResponseHolder. On a Success status it queries the
 * Graph "me" endpoint for profile fields. The results go to an in-memory cache and to a private
 * SharedPreferences file, and userMetaData reads the cache first and the stored strings after
 * that. logout signs out of the login manager and wipes both stores.
 */
package com.dravelin.auth.facebook

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.dravelin.auth.AuthServiceResponseHolder
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.UserMetaData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FacebookAuthenticationService(
    context: Context
) : AuthenticationService {

    /**
     * The token supplier is a lambda, so every getAccessToken call reads the SDK's current token
     * rather than one captured at construction.
     */
    private val facebookApi: FacebookApi = FacebookApi(
        LoginManager.getInstance(),
        { AccessToken.getCurrentAccessToken() }
    )

    private val loginManager = facebookApi.loginManager
    /**
     * Holding the application context keeps no Activity alive; starting an activity from a
     * non-Activity context is why FLAG_ACTIVITY_NEW_TASK is set below.
     */
    private val context: Context = context.applicationContext
    private val sharedPreferencesLazy =
        lazy { context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE) }

    // Falls back to the persisted values without caching them in memory.
    private val _userMetaData: UserMetaData
        get() {
            cachedUserMetaData?.let { return it }

            val userEmail = sharedPreferences.getString(USER_EMAIL_METADATA, null)
            val userDisplayName = sharedPreferences.getString(USER_NAME_METADATA, null)
            val userFirstName = sharedPreferences.getString(USER_FIRST_NAME_METADATA, null)
            val userLastName = sharedPreferences.getString(USER_LAST_NAME_METADATA, null)
            val userThumbnail = sharedPreferences.getString(USER_THUMBNAIL_METADATA, null)
            return UserMetaData(
                userEmail,
                userFirstName,
                userLastName,
                userDisplayName,
                userThumbnail
            )
        }

    private var cachedUserMetaData: UserMetaData? = null

    override val userMetaData: UserMetaData
        get() = _userMetaData

    override suspend fun authenticate(activity: String?): AuthenticationService.Status {
        // Expired tokens count as absent, so they lead to the interactive login instead of a stale
        // Success.
        val maybeToken: AccessToken? = facebookApi.getAccessToken()?.takeUnless { it.isExpired }
        val token: String? = maybeToken?.token
        val signInResponse = if (!token.isNullOrEmpty()) {
            AuthenticationService.Status.Success(token)
        } else {
            // A new deferred for each attempt keeps an earlier, already completed deferred from
            // handing back its old result to this await.
            AuthServiceResponseHolder.responseDeferred = CompletableDeferred()
            context.startActivity(
                Intent(context, FacebookHostingActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Suspends until the deferred in the holder is completed with a Status.
            AuthServiceResponseHolder.responseDeferred.await()
        }

        if (signInResponse is AuthenticationService.Status.Success) {
            // Profile data is fetched only after success; any other status is returned unchanged
            // and leaves cache and storage as they were.
            fetchUserMetadata()
        }

        return signInResponse
    }

    @SuppressLint
    override suspend fun logout() {
        loginManager.logOut()
        // With the cache null and the file cleared, userMetaData afterwards yields a UserMetaData
        // whose fields are all null.
        cachedUserMetaData = null
        sharedPreferences.edit().clear().apply()
    }

    override val provider: AuthenticationService.Provider
        get() = AuthenticationService.Provider.FACEBOOK

    private suspend fun fetchUserMetadata(): UserMetaData? {
        val token = facebookApi.getAccessToken()

        // This early return skips the storage write below, so persisted values stay and the getter
        // falls back to them.
        if (token == null || token.token.isEmpty() || token.isExpired) {
            cachedUserMetaData = null
            return null
        } else {
            // The callback is empty because executeAndWait returns the response directly.
            val request = GraphRequest.newMeRequest(token) { _, _ -> }

            // executeAndWait blocks the calling thread, so it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                request.parameters = Bundle().apply {
                    putString("fields", "id,name,first_name,last_name,email,picture")
                }

                request.executeAndWait()
            }

            val jsonResult = result.jsonObject

            if (jsonResult != null) {
                // optString returns an empty string for a missing key, so absent fields become ""
                // rather than null; the thumbnail is null only when "picture" or its "data" object
                // is missing.
                val currentUserMetaData = UserMetaData(
                    userEmail = jsonResult.optString("email"),
                    userFirstName = jsonResult.optString("first_name"),
                    userLastName = jsonResult.optString("last_name"),
                    displayName = jsonResult.optString("name"),
                    userThumbnailUri = jsonResult.optJSONObject("picture")
                        ?.optJSONObject("data")
                        ?.optString("url")
                )

                cachedUserMetaData = currentUserMetaData
            } else {
                cachedUserMetaData = null
            }
        }

        // Writing a null value removes that key, so an empty JSON response erases earlier stored
        // details. The name key stores resolvedDisplayName, which the getter later reads back as
        // the display name.
        sharedPreferences.edit {
            putString(USER_EMAIL_METADATA, cachedUserMetaData?.userEmail)
            putString(USER_NAME_METADATA, cachedUserMetaData?.resolvedDisplayName)
            putString(USER_FIRST_NAME_METADATA, cachedUserMetaData?.userFirstName)
            putString(USER_LAST_NAME_METADATA, cachedUserMetaData?.userLastName)
            putString(USER_THUMBNAIL_METADATA, cachedUserMetaData?.userThumbnailUri)
        }

        return cachedUserMetaData
    }

    private val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    private companion object {
        const val SHARED_PREFERENCES_NAME = "FacebookMetaStore"
        const val USER_EMAIL_METADATA = "UserEmailMetadata"
        const val USER_NAME_METADATA = "UserNameMetadata"
        const val USER_FIRST_NAME_METADATA = "UserFirstNameMetadata"
        const val USER_LAST_NAME_METADATA = "UserLastNameMetadata"
        const val USER_THUMBNAIL_METADATA = "UserThumbnailMetadata"
    }

    data class FacebookApi(
        val loginManager: LoginManager,
        val getAccessToken: () -> AccessToken?
    )
}
