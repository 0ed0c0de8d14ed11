package com.dravelin.libBraze

import android.app.Application
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.UserCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.auth.UserMetaData
import com.dravelin.braze.BrazeManager
import com.dravelin.braze.BrazeManagerImpl
import com.dravelin.braze.BrazeUserDataStorage
import com.dravelin.braze.NullBrazeManager
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.testing.SignedOut
import com.dravelin.testing.waitUntil
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 51: Braze as the app's component provides it, and the user attributes it is given. */
@RunWith(RobolectricTestRunner::class)
class BrazeManagerFactoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun firebase() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    private fun brazeIn(country: String, credentials: UserCredentialsManagerCoroutines = SignedOut): BrazeManager {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso(country)
        return BrazeModule_ProvideBrazeManagerFactory.provideBrazeManager(
            BrazeModule(), app, credentials, DefaultInstallationIdProvider(app)
        )
    }

    @Test
    fun brazeRunsOnlyInTheCountriesItIsFor() {
        assertTrue(brazeIn("us") is BrazeManagerImpl)
        assertSame(NullBrazeManager, brazeIn("jp"))
    }

    @Test
    fun theSignedInUserReachesBrazeAsUserAttributes() {
        val signedIn = object : UserCredentialsManagerCoroutines by SignedOut {
            override fun getUserMetaData(provider: AuthenticationService.Provider) =
                UserMetaData("ada@example.com", "Ada", "Lovelace", null, null)
            override fun isLoggedIn() = true
            override fun observeCredentials(): Flow<UserCredentials?> = flowOf(
                FortressCredentials("token", "user-1", AuthenticationService.Provider.EMAIL, true)
            )
        }
        brazeIn("gb", signedIn)

        val sent = BrazeUserDataStorage(app).sharedPreferences
        waitUntil {
            sent.getString("lt_id_key", null) == "user-1" &&
                sent.getString("registered_email_key", null) == "ada@example.com" &&
                sent.getString("registered_last_name_key", null) == "Lovelace"
        }
    }
}
