/*
 * The test wires a project repository the way the DI factories do and builds the import view model
 * through its factory. It imports a 64 × 48 PNG from the cache directory and polls until the
 * active project's renderer has loaded it. Then it checks that the view state says import finished
 * and that the single stored project is the active one. A second test checks that the gallery's
 * album stream subscribes to the gallery's change subject and leaves it when disposed.
 */
package com.dravelin.pixaloop.imports.view

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravelin.networking.LtNetwork
import com.dravelin.pixaloop.ApplicationConfig
import com.dravelin.pixaloop.ApplicationConfigProvider
import com.dravelin.pixaloop.analytics.AnalyticsEventManager
import com.dravelin.pixaloop.di.DatabaseModule
import com.dravelin.pixaloop.di.DatabaseModule_ProvideAppDatabaseFactory
import com.dravelin.pixaloop.di.DatabaseModule_ProvideProjectDaoFactory
import com.dravelin.pixaloop.di.ProjectsModule
import com.dravelin.pixaloop.di.ProjectsModule_ProvideProjectRepositoryFactory
import com.dravelin.pixaloop.imports.gallery.repository.ImageGalleryRepositoryImpl
import com.dravelin.pixaloop.features.ActiveProject
import com.dravelin.pixaloop.remote_resources.RemoteDownloader
import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer
import com.dravelin.pixaloop.render.active_renderer.LoadingState
import com.dravelin.pixaloop.render.active_renderer.RendererFactory
import com.dravelin.pixaloop.util.NetworkStatusProviderImpl
import com.dravelin.testing.waitUntil
import dagger.internal.DoubleCheck
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The import screen's gallery pick: the view model its factory builds turns the picked
 * photo into a stored project, makes it the active project, whose renderer loads it for the edit
 * screen, and reports the import finished.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoImportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun pickedGalleryPhotoBecomesTheActiveProject() {
        // compareAndSet only installs the config when none is set yet, so in a shared process the
        // first test's config stays and later calls are no-ops.
        ApplicationConfigProvider.appConfigReference.compareAndSet(null, ApplicationConfig("1.0", 1, context.packageName))
        val databaseModule = DatabaseModule(context)
        // DoubleCheck memoizes the provider, so the DAO provider and the repository both get the
        // same database instance.
        val database = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory(databaseModule))
        val dao = DoubleCheck.provider(DatabaseModule_ProvideProjectDaoFactory(databaseModule, database))
        // The lambda serves as the Context provider the repository factory asks for.
        val repository = ProjectsModule_ProvideProjectRepositoryFactory(ProjectsModule(), database, dao) { context }.get()
        // The renderer reads the project's photo alone, no remote asset.
        val activeProject = ActiveProject(context, ActiveRenderer(RendererFactory(context, repository, null)))
        // A dynamic proxy in place of analytics: every method call returns null and records
        // nothing.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEventManager::class.java)) { _, _, _ -> null } as AnalyticsEventManager
        // One network instance serves both the downloader and the factory.
        val network = LtNetwork.LtNetworkImpl(OkHttpClient())
        val factory = ImportViewModelFactory(repository, context, activeProject, analytics, { "installation" },
            RemoteDownloader(network), NetworkStatusProviderImpl(context), network)
        val viewModel = factory.create(ImportViewModel::class.java)

        val photo = File(context.cacheDir, "picked.png")
        // The width 64 written here is what the last assertion expects from the renderer's render
        // size.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val item = AssetItem.fromUri(Uri.fromFile(photo))
        viewModel.importAsset(item.sources[0], item)

        // The loop polls for up to 20 seconds. Idling the main looper runs the work posted to it,
        // and the sleep lets background threads advance. If the deadline passes, the LOADED
        // assertion below fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (activeProject.activeRenderer.loadingState.value != LoadingState.LOADED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(ImportViewModel.ImportViewState.UiAction.IMPORT_FINISHED, viewModel.viewStateLiveData.value!!.action)
        val stored = repository.allProjects.blockingFirst()
        // The project id the active project published must be the only stored id, so the import
        // stored exactly one project and activated that one.
        assertEquals(listOf(activeProject.projectIdSubject.value), stored.map { it.id })
        assertEquals(LoadingState.LOADED, activeProject.activeRenderer.loadingState.value)
        assertEquals(64, activeProject.activeRenderer.renderSize.value!!.get().width)
    }

    @Test
    fun theGalleryAlbumsStopFollowingTheLibraryOnceDisposed() {
        val gallery = ImageGalleryRepositoryImpl(context.contentResolver)
        // The test waits for the first album emission before checking subscriptions.
        val albums = gallery.albums.test().awaitCount(1)
        // The test polls because the change subject may gain its observer only after the first
        // emission has arrived.
        waitUntil { gallery.changeSubject.hasObservers() }
        albums.dispose()
        assertFalse(gallery.changeSubject.hasObservers())
    }
}
