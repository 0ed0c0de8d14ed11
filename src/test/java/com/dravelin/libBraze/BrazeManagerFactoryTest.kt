/*
 * Checks that the generated Dagger provider for Braze returns a working manager or the null
 * manager depending on the device's network country. Each call sets the country on the Robolectric
 * telephony shadow and then calls the provider directly with a new module, a signed-out user by
 * default.
 */
package com.dravelin.libBraze

import android.app.Application
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.braze.BrazeManager
import com.dravelin.braze.BrazeManagerImpl
import com.dravelin.braze.NullBrazeManager
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.testing.SignedOut
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Braze as the app's component provides it. */
@RunWith(RobolectricTestRunner::class)
class BrazeManagerFactoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun firebase() {
        // Firebase is initialised only when no app exists yet for this application.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    private fun brazeIn(country: String, credentials: UserCredentialsManagerCoroutines = SignedOut): BrazeManager {
        // Set before the provider is called so it sees this country.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso(country)
        return BrazeModule_ProvideBrazeManagerFactory.provideBrazeManager(
            BrazeModule(), app, credentials, DefaultInstallationIdProvider(app)
        )
    }

    @Test
    fun brazeRunsOnlyInTheCountriesItIsFor() {
        assertTrue(brazeIn("us") is BrazeManagerImpl)
        // In Japan the provider hands back the NullBrazeManager object itself, so identity is
        // checked.
        assertSame(NullBrazeManager, brazeIn("jp"))
    }
}
