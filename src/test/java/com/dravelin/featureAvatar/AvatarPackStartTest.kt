package com.dravelin.featureAvatar

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateFragmentArgs
import com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroViewModel
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfilesUiModel
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libRemoteConfig.ConfigFile
import com.dravelin.libRemoteConfig.getConfigFileLocation
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.destinationFragment
import com.dravelin.testing.signInByEmail
import com.dravelin.testing.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * An avatar pack from the app's start: a signed-in user picks a pack of the catalogue on the avatar
 * screen; its intro, photo tips, the picker and the gender screen hand the picked selfies and the
 * gender on to the create screen, whose generation is then listed on the results tab; the pack's
 * image opens the image screen, which saves and shares it.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AvatarPackStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun aPackIntroLeadsThroughTipsPickerAndGenderToCreateAndItsResultsOpen() {
        StartApp.launchedBefore(app)
        app.getSharedPreferences("CONSENT_PREF_NAME", 0).edit().putInt("BIPA", 1).commit()
        // The catalogue, as the start's config work fetched it from the config stand-in; its "portrait" is a pack of the avatars stand-in
        waitUntil { listOf(ConfigFile.AvatarPacks, ConfigFile.AvatarCategories).all { it.getConfigFileLocation(app).exists() } }
        // Signed in through the app's own credentials manager; the e-mail screens' window is closed after
        val manager = (app.generatedComponent() as DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl).createUserCredentialsManager()
        val email = signInByEmail(app, manager, "ada@example.com").second
        email.windowManager.removeViewImmediate(email.window.decorView)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val library = MediaStoreImages.install()
        val selfies = listOf(library.add("Camera", MediaStoreImages.portrait()), library.add("Selfies", MediaStoreImages.portrait()))

        // The avatar screen's animations move only as the clock does
        ShadowChoreographer.setPaused(true)
        val main = StartApp.launch(app, StartApp.intentOf(app, "photoleap://aiavatars", null)) as FragmentActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val nav = host.navController
        waitUntil { frames(); "Styles" in Screen.texts() }
        Screen.click("Styles")
        waitUntil { frames(); runCatching { Screen.clickLabelled("Portraits") }.isSuccess }
        assertEquals(R.id.avatarPackIntroFragment, nav.currentDestination?.id)
        // Continue is enabled once the avatars server said the user has no profile yet
        val intro = ViewModelProvider(host.destinationFragment())[AvatarPackIntroViewModel::class.java]
        waitUntil { frames(); intro.conceptProfilesState.value == ConceptProfilesUiModel.None }
        Screen.click(app.getString(R.string.continue_next))
        waitUntil { frames(); nav.currentDestination?.id != R.id.avatarPackIntroFragment }
        assertEquals(R.id.avatarChoosePhotosIntroFragment, nav.currentDestination?.id)
        // The photo tips (terms not yet accepted) lead to the picker
        waitUntil { frames(); app.getString(R.string.general_agree_and_continue) in Screen.texts() }
        Screen.click(app.getString(R.string.general_agree_and_continue))
        waitUntil { frames(); nav.currentDestination?.id == R.id.imagePickerFragment }
        val picker = ViewModelProvider(host.destinationFragment())[ImagePickerViewModel::class.java]
        selfies.forEach { picker.onImageSelected(it) }
        picker.onFinishMultiMode(false)
        waitUntil { frames(); nav.currentDestination?.id == R.id.avatarGenderFragment }
        waitUntil { frames(); app.getString(R.string.avatar_what_best_describes_a_woman) in Screen.texts() }
        Screen.click(app.getString(R.string.avatar_what_best_describes_a_woman))
        frames()
        Screen.click(app.getString(R.string.done))
        waitUntil { frames(); nav.currentDestination?.id == R.id.create_photos }

        val create = AvatarCreateFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(Individual(selfies, ConceptType.WOMAN), create.individual)
        assertEquals("portrait", (create.packGroup as AvatarPackGroup).id)

        // The create screen uploads the selfies and generates; the results tab lists the new pack
        waitUntil(30_000) { frames(); nav.currentDestination?.id == R.id.avatar_root_fragment && "1" in Screen.texts() }
        Screen.click("1")
        // Its grid's first image opens the image screen, which saves and shares it
        waitUntil { frames(); runCatching { Screen.clickLabelled("item_2") }.isSuccess }
        waitUntil { frames(); nav.currentDestination?.id == R.id.imageFragment }
        waitUntil { frames(); Screen.clickLabelled("rightItem"); library.photos.size > 2 }
        Screen.clickLabelled("share")
        waitUntil { frames(); shadowOf(main).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        // Closed as Android closes it: the create screen's compositions would outlive the test in this JVM
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}
