package com.dravelin.featureFaceSwitch

import androidx.navigation.findNavController
import com.dravelin.featureImagePicker.navConductor.DefaultImagePickerFinishConductor
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.MlKitRule
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import com.dravelin.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Face switch from the app's start, on a shared portrait (a skin-coloured disc on grey, a face to
 * the face-detection stand-in): Face switch in the editor's toolbar (its intro and consent first),
 * then a darker face added through "Add face" and the photo picker is switched in by the predict
 * backend's stand-in, which puts the added face's crop in the place of the target's crop; the
 * layer shows it, the rest stays. Keeping it is for paying users: a free user's accept leads to the
 * subscription and leaves the switch uncommitted.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class FaceSwitchToolStartTest {
    @get:Rule
    val mlKit = MlKitRule()
    private lateinit var editor: SharedImageEditor

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() {
        if (::editor.isInitialized) editor.close()
    }

    @Test
    fun aFaceAddedFromTheLibraryIsSwitchedIntoThePortraitAndKeepingItIsForPayingUsers() {
        editor = SharedImageEditor(MediaStoreImages.portrait())
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid
        editor.tap(R.string.editor_tool_face_switch)
        Screen.clickLabelled("startButton")
        editor.frames()
        Screen.clickLabelled("acceptButton")
        editor.until { project.currentReason == SnapshotReason.FACE_SWAP && editor.toolbar.activeToolToolbarFlow.value != null }
        // The tool looks for the photo's faces (the target) while its loading shows, as a user waits it out:
        // a face added before then is not switched in.
        val loading = (editor.app.generatedComponent() as SingletonCImpl).loadingUseCase.get()
        editor.until { !loading.isLoading.value }

        // "Add face" opens the picker; the face picked there is switched in at once.
        val face = MediaStoreImages.install().add("faces", MediaStoreImages.portrait(skin = 0xff8d5524.toInt()))
        val add = editor.tiles().single { it.textRes == R.string.face_switch_face_switch_toolbar_add_item }
        add.onClick(add)
        editor.until { editor.screen().arguments?.getString("key_request") != null }
        val picker = editor.screen()
        DefaultImagePickerFinishConductor(picker.requireArguments().getString("key_request")!!, picker).finishWithUri(face)
        // Face detection and the swap take a while here.
        waitUntil(60_000) { editor.frames(); project.selectedLayer!!.textureUuid != original }

        // The face is now the added one, the background the photo's grey (up to the JPEG on the way to the backend).
        for ((x, y, rgb) in listOf(Triple(200, 200, listOf(0x8d, 0x55, 0x24)), Triple(20, 20, listOf(0x70, 0x70, 0x70)))) {
            val found = editor.rgba(project.selectedLayer!!, x, y).take(3)
            assertTrue("($x, $y) $found", found.zip(rgb).all { (a, b) -> Math.abs(a - b) <= 12 })
        }

        val switched = project.selectedLayer!!.textureUuid
        Screen.clickLabelled("accept")
        val nav = editor.activity.findNavController(R.id.nav_host_fragment)
        editor.until { nav.currentDestination?.id == R.id.subscription_fragment }
        assertEquals(switched, project.selectedLayer!!.textureUuid)
        assertEquals(SnapshotReason.FACE_SWAP, project.currentReason)
    }

    @Test
    fun theOriginalTileTakesASwitchedFaceBack() {
        editor = SharedImageEditor(MediaStoreImages.portrait())
        val project = editor.project
        val original = project.selectedLayer!!.textureUuid
        editor.tap(R.string.editor_tool_face_switch)
        Screen.clickLabelled("startButton")
        editor.frames()
        Screen.clickLabelled("acceptButton")
        editor.until { project.currentReason == SnapshotReason.FACE_SWAP && editor.toolbar.activeToolToolbarFlow.value != null }
        val loading = (editor.app.generatedComponent() as SingletonCImpl).loadingUseCase.get()
        editor.until { !loading.isLoading.value }
        val face = MediaStoreImages.install().add("faces", MediaStoreImages.portrait(skin = 0xff8d5524.toInt()))
        val add = editor.tiles().single { it.textRes == R.string.face_switch_face_switch_toolbar_add_item }
        add.onClick(add)
        editor.until { editor.screen().arguments?.getString("key_request") != null }
        val picker = editor.screen()
        DefaultImagePickerFinishConductor(picker.requireArguments().getString("key_request")!!, picker).finishWithUri(face)
        waitUntil(60_000) { editor.frames(); project.selectedLayer!!.textureUuid != original }
        val switched = project.selectedLayer!!.textureUuid
        editor.until { !loading.isLoading.value }

        // "Original" puts the photo's own face back.
        val originalTile = editor.tiles().single { it.textRes == R.string.face_switch_target_toolbar_original_item }
        originalTile.onClick(originalTile)
        waitUntil(60_000) { editor.frames(); project.selectedLayer!!.textureUuid != switched }
        val found = editor.rgba(project.selectedLayer!!, 200, 200).take(3)
        assertTrue("$found", found.zip(listOf(0xe0, 0xac, 0x8c)).all { (a, b) -> Math.abs(a - b) <= 12 })
    }
}
